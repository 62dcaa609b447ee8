/*
 * Creates a MainScreenPresenter by taking an API and an RxThread from their providers and passing
 * them to the presenter's constructor, in that order, on every get() call.
 */
package com.pelsaren.kartochka.main.mainCard.presenter;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public MainScreenPresenter_Factory(Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public MainScreenPresenter get() {
    // Both providers are queried on every call, and a new presenter is constructed each time.
    return newInstance(apiProvider.get(), rxThreadProvider.get());
  }

  public static MainScreenPresenter_Factory create(Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    return new MainScreenPresenter_Factory(apiProvider, rxThreadProvider);
  }

  /**
   * Builds the presenter directly from dependencies the caller has already resolved.
   */
  public static MainScreenPresenter newInstance(API api, RxThread rxThread) {
    return new MainScreenPresenter(api, rxThread);
  }
}
