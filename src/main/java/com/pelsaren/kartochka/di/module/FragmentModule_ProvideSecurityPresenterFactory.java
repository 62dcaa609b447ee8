/*
 * Builds the security settings presenter by handing the module's provide method an API and an
 * RxThread taken from their providers at the moment get() runs. The providers are only stored at
 * construction, so their own scoping, not this class, decides whether those two objects are shared
 * between presenters.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityContract;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the security settings presenter.
 */
public final class FragmentModule_ProvideSecurityPresenterFactory implements Factory<SecurityContract.Presenter> {
  private final FragmentModule module;

  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public FragmentModule_ProvideSecurityPresenterFactory(
      FragmentModule module,
      Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public SecurityContract.Presenter get() {
    // Resolves both dependencies and builds a presenter on every call; nothing is cached here.
    return provideSecurityPresenter(module, apiProvider.get(), rxThreadProvider.get());
  }

  public static FragmentModule_ProvideSecurityPresenterFactory create(
      FragmentModule module,
      Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    // Same as the constructor; it stores the module and providers without calling either.
    return new FragmentModule_ProvideSecurityPresenterFactory(module, apiProvider, rxThreadProvider);
  }

  /** Proxies {@link FragmentModule#provideSecurityPresenter(API, RxThread)}. */
  public static SecurityContract.Presenter provideSecurityPresenter(
      FragmentModule instance, API api, RxThread rxThread) {
    // A null from the module method turns into a NullPointerException carrying this message, so no
    // null presenter is ever injected.
    return Preconditions.checkNotNull(
        instance.provideSecurityPresenter(api, rxThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
