/*
 * Sets the presenter field on an EmailConfirmationFragment for Dagger. injectMembers takes one
 * presenter from the provider and hands it to injectPresenter, which assigns the field directly.
 * That direct assignment only compiles because the fragment's presenter field is not private.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.view;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmationFragment_MembersInjector implements MembersInjector<EmailConfirmationFragment> {
  private final Provider<EmailConfirmationContract.Presenter> presenterProvider;

  public EmailConfirmationFragment_MembersInjector(
      Provider<EmailConfirmationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailConfirmationFragment> create(
      Provider<EmailConfirmationContract.Presenter> presenterProvider) {
    return new EmailConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailConfirmationFragment instance) {
    // Until this runs, the fragment's presenter keeps whatever value it had before.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can inject a presenter it already holds without a provider.
   */
  public static void injectPresenter(EmailConfirmationFragment instance,
      EmailConfirmationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
