/*
 * Creates an EmailConfirmationPresenter by pulling an API and an RxThread from their providers and
 * passing them to the presenter's constructor. Dagger holds this factory and calls get() whenever
 * the presenter is needed.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailConfirmationPresenter_Factory implements Factory<EmailConfirmationPresenter> {
  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public EmailConfirmationPresenter_Factory(Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public EmailConfirmationPresenter get() {
    // Both providers are asked again on every call, and each call constructs a new presenter.
    return newInstance(apiProvider.get(), rxThreadProvider.get());
  }

  public static EmailConfirmationPresenter_Factory create(Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    return new EmailConfirmationPresenter_Factory(apiProvider, rxThreadProvider);
  }

  /**
   * Builds the presenter from dependencies that have already been resolved, without going through
   * providers.
   */
  public static EmailConfirmationPresenter newInstance(API api, RxThread rxThread) {
    return new EmailConfirmationPresenter(api, rxThread);
  }
}
