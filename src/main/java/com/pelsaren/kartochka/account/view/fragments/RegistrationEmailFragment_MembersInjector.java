/*
 * A Dagger MembersInjector for one fragment type: create wraps the given provider, and each
 * injectMembers call asks it for an AccountRepository and passes that on to
 * injectAccountRepository, which writes the field.
 */
package com.pelsaren.kartochka.account.view.fragments;

import com.pelsaren.kartochka.account.interactor.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns RegistrationEmailFragment.accountRepository directly, so that field must stay non-private
 * and non-final.
 */
public final class RegistrationEmailFragment_MembersInjector implements MembersInjector<RegistrationEmailFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RegistrationEmailFragment_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<RegistrationEmailFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RegistrationEmailFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationEmailFragment instance) {
    // Provider.get runs once per injection, so whether fragments share one repository depends on
    // the provider's scope.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Static, so a repository can be set without needing an injector instance.
   */
  public static void injectAccountRepository(RegistrationEmailFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
