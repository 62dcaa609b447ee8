/*
 * Supplies a ChangeNumberPhoneFragment with a presenter typed as
 * EmailConfirmationContract.Presenter, a contract from another package. Each injectMembers call
 * requests one presenter from the Provider passed to the constructor or to create, and writes it
 * through injectPresenter.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.changeNumber;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNumberPhoneFragment_MembersInjector implements MembersInjector<ChangeNumberPhoneFragment> {
  private final Provider<EmailConfirmationContract.Presenter> presenterProvider;

  public ChangeNumberPhoneFragment_MembersInjector(Provider<EmailConfirmationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeNumberPhoneFragment> create(Provider<EmailConfirmationContract.Presenter> presenterProvider) {
    return new ChangeNumberPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeNumberPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain assignment with no checks, so a null presenter is stored. The fragment's
   * presenter field must be declared with this Presenter type or a supertype of it.
   */
  public static void injectPresenter(ChangeNumberPhoneFragment instance,
      EmailConfirmationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
