/*
 * Provides a MainScreenContract.Presenter built by FragmentModule.provideMainScreenPresenter from
 * an API and an RxThread, drawn from injected providers when asked. get() fetches both values on
 * each call and checks the result. The static provideMainScreenPresenter performs the same module
 * call and null check for callers that already hold the values, and create simply wraps the
 * constructor.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenContract;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideMainScreenPresenterFactory implements Factory<MainScreenContract.Presenter> {
  private final FragmentModule module;

  /**
   * Providers are stored instead of values, so nothing is resolved until the first get() call.
   */
  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public FragmentModule_ProvideMainScreenPresenterFactory(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public MainScreenContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideMainScreenPresenter(apiProvider.get(), rxThreadProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideMainScreenPresenterFactory create(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    return new FragmentModule_ProvideMainScreenPresenterFactory(module, apiProvider, rxThreadProvider);
  }

  /** Proxies {@link FragmentModule#provideMainScreenPresenter(API, RxThread)}. */
  public static MainScreenContract.Presenter provideMainScreenPresenter(
      FragmentModule instance, API api, RxThread rxThread) {
    return Preconditions.checkNotNull(
        instance.provideMainScreenPresenter(api, rxThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
