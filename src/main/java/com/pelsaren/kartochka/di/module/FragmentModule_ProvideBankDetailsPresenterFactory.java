/*
 * Hands out a BankDetailsContract.Presenter by calling FragmentModule.provideBankDetailsPresenter,
 * which takes no inputs. get() routes through the static provideBankDetailsPresenter, so both
 * entry points share the same non-null check.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBankDetailsPresenterFactory implements Factory<BankDetailsContract.Presenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideBankDetailsPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each call reaches the module method again, so any reuse of one
   * presenter instance is up to FragmentModule.
   */
  @Override
  public BankDetailsContract.Presenter get() {
    return provideBankDetailsPresenter(module);
  }

  public static FragmentModule_ProvideBankDetailsPresenterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideBankDetailsPresenterFactory(module);
  }

  public static BankDetailsContract.Presenter provideBankDetailsPresenter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideBankDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
