/*
 * A Dagger MembersInjector for one fragment type: create wraps the provider, and each
 * injectMembers call asks it for an AccountRepository and hands that to injectAccountRepository,
 * which writes the field.
 */
package com.pelsaren.kartochka.account.view.fragments;

import com.pelsaren.kartochka.account.interactor.AccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AuthEmailFragment.accountRepository directly, so that field must stay non-private
 * and non-final.
 */
public final class AuthEmailFragment_MembersInjector implements MembersInjector<AuthEmailFragment> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AuthEmailFragment_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<AuthEmailFragment> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AuthEmailFragment_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthEmailFragment instance) {
    // Provider.get runs once per injection, so whether fragments share one repository depends on
    // the provider's scope.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Static, so a repository can be set without an injector instance.
   */
  public static void injectAccountRepository(AuthEmailFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
