/*
 * Assembles a BasisSettingsPresenter from an API and an RxThread. get reads both stored Providers
 * and passes their results to newInstance, which calls the constructor with the arguments in that
 * order.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasisSettingsPresenter_Factory implements Factory<BasisSettingsPresenter> {
  private final Provider<API> apiProvider;
  private final Provider<RxThread> rxThreadProvider;

  public BasisSettingsPresenter_Factory(Provider<API> apiProvider, Provider<RxThread> rxThreadProvider) {
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public BasisSettingsPresenter get() {
    return newInstance(apiProvider.get(), rxThreadProvider.get());
  }

  public static BasisSettingsPresenter_Factory create(Provider<API> apiProvider, Provider<RxThread> rxThreadProvider) {
    return new BasisSettingsPresenter_Factory(apiProvider, rxThreadProvider);
  }

  public static BasisSettingsPresenter newInstance(API api, RxThread rxThread) {
    return new BasisSettingsPresenter(api, rxThread);
  }
}
