/*
 * A Dagger MembersInjector for one fragment type: create wraps the provider, and each
 * injectMembers call asks it for an AccountRepository and passes that to injectAccountRepository,
 * which writes the field.
 */
package com.pelsaren.kartochka.account.view.fragments;

import com.pelsaren.kartochka.account.interactor.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AuthPhoneFragment.accountRepository directly, so that field must stay non-private
 * and non-final.
 */
public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AuthPhoneFragment_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<AuthPhoneFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AuthPhoneFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthPhoneFragment instance) {
    // Provider.get runs once per injection, so whether fragments share one repository depends on
    // the provider's scope.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Static, so a repository can be set without an injector instance.
   */
  public static void injectAccountRepository(AuthPhoneFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
