/*
 * Builds a SecurityPresenter from an API and an RxThread, each taken from its own Provider. create
 * wraps the two providers in a factory; get pulls one value from each and forwards them to
 * newInstance, which alone calls the constructor.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPresenter_Factory implements Factory<SecurityPresenter> {
  private final Provider<API> apiProvider;
  private final Provider<RxThread> rxThreadProvider;

  public SecurityPresenter_Factory(Provider<API> apiProvider, Provider<RxThread> rxThreadProvider) {
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public SecurityPresenter get() {
    return newInstance(apiProvider.get(), rxThreadProvider.get());
  }

  public static SecurityPresenter_Factory create(Provider<API> apiProvider, Provider<RxThread> rxThreadProvider) {
    return new SecurityPresenter_Factory(apiProvider, rxThreadProvider);
  }

  public static SecurityPresenter newInstance(API api, RxThread rxThread) {
    return new SecurityPresenter(api, rxThread);
  }
}
