/*
 * Hands out a RequisityDetailsContract.Presenter from
 * FragmentModule.provideRequisityDetailsPresenter, which takes no inputs, so the factory holds
 * only the module. get() and the static provideRequisityDetailsPresenter both call the module and
 * throw a NullPointerException when it returns null.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisityDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideRequisityDetailsPresenterFactory implements Factory<RequisityDetailsContract.Presenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideRequisityDetailsPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public RequisityDetailsContract.Presenter get() {
    // Each call invokes the module again; nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideRequisityDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideRequisityDetailsPresenterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideRequisityDetailsPresenterFactory(module);
  }

  /** Proxies {@link FragmentModule#provideRequisityDetailsPresenter()}. */
  public static RequisityDetailsContract.Presenter provideRequisityDetailsPresenter(
      FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequisityDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
