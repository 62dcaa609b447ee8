/*
 * Builds a BasisSettingsContract.Presenter from an API and an RxThread, which it pulls from
 * injected providers at request time and passes to FragmentModule.provideBasisSettingsPresenter.
 * The instance path get() and the static provideBasisSettingsPresenter both wrap the module call
 * in the same non-null check. The static form lets a caller pass in dependencies it has already
 * resolved.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsContract;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideBasisSettingsPresenterFactory implements Factory<BasisSettingsContract.Presenter> {
  private final FragmentModule module;

  /**
   * Dependencies are held as providers rather than values, so they are resolved only when a
   * presenter is requested, not when this factory is built.
   */
  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public FragmentModule_ProvideBasisSettingsPresenterFactory(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public BasisSettingsContract.Presenter get() {
    // The API is fetched before the RxThread, because Java evaluates these arguments left to
    // right, and both are fetched again on every call.
    return Preconditions.checkNotNull(
        module.provideBasisSettingsPresenter(apiProvider.get(), rxThreadProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideBasisSettingsPresenterFactory create(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    return new FragmentModule_ProvideBasisSettingsPresenterFactory(module, apiProvider, rxThreadProvider);
  }

  /** Proxies {@link FragmentModule#provideBasisSettingsPresenter(API, RxThread)}. */
  public static BasisSettingsContract.Presenter provideBasisSettingsPresenter(
      FragmentModule instance, API api, RxThread rxThread) {
    return Preconditions.checkNotNull(
        instance.provideBasisSettingsPresenter(api, rxThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
