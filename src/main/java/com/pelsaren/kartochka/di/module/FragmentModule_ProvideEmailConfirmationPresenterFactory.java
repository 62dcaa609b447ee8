/*
 * Builds an EmailConfirmationContract.Presenter from an API and an RxThread, both held as injected
 * providers and resolved in that order whenever get() runs. The two values go to
 * FragmentModule.provideEmailConfirmationPresenter, and a null return ends in a
 * NullPointerException rather than reaching the caller. The static
 * provideEmailConfirmationPresenter offers the same module call and check for callers that already
 * have both values.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEmailConfirmationPresenterFactory implements Factory<EmailConfirmationContract.Presenter> {
  private final FragmentModule module;

  /**
   * Queried once per get() call, before the RxThread provider, because Java evaluates the module
   * call's arguments left to right.
   */
  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public FragmentModule_ProvideEmailConfirmationPresenterFactory(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public EmailConfirmationContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideEmailConfirmationPresenter(apiProvider.get(), rxThreadProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideEmailConfirmationPresenterFactory create(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider) {
    return new FragmentModule_ProvideEmailConfirmationPresenterFactory(module, apiProvider, rxThreadProvider);
  }

  /** Proxies {@link FragmentModule#provideEmailConfirmationPresenter(API, RxThread)}. */
  public static EmailConfirmationContract.Presenter provideEmailConfirmationPresenter(
      FragmentModule instance, API api, RxThread rxThread) {
    return Preconditions.checkNotNull(
        instance.provideEmailConfirmationPresenter(api, rxThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
