/*
 * Fills a SecurityFragment's presenter field for Dagger. injectMembers pulls one
 * SecurityContract.Presenter from the provider and passes it to injectPresenter, which writes the
 * field directly.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.view;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityFragment_MembersInjector implements MembersInjector<SecurityFragment> {
  private final Provider<SecurityContract.Presenter> presenterProvider;

  public SecurityFragment_MembersInjector(Provider<SecurityContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityFragment> create(
      Provider<SecurityContract.Presenter> presenterProvider) {
    return new SecurityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityFragment instance) {
    // One provider call per injection, so injecting the same fragment twice replaces its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point for callers that already hold a presenter.
   */
  public static void injectPresenter(SecurityFragment instance,
      SecurityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
