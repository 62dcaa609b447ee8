/*
 * Sets the presenter of a BankDetailsFragment from the Provider given to the constructor or to
 * create. Each injectMembers call takes one presenter from that provider and assigns it through
 * the static injectPresenter, which overwrites whatever presenter the fragment already held.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails;

import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns BankDetailsFragment.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class BankDetailsFragment_MembersInjector implements MembersInjector<BankDetailsFragment> {
  private final Provider<BankDetailsContract.Presenter> presenterProvider;

  public BankDetailsFragment_MembersInjector(Provider<BankDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankDetailsFragment> create(
      Provider<BankDetailsContract.Presenter> presenterProvider) {
    return new BankDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankDetailsFragment instance) {
    // Calling this again on the same fragment gives it whatever the provider returns now,
    // replacing the old presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BankDetailsFragment instance,
      BankDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
