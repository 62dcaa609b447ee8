/*
 * Supplies an OpenCardContract.Presenter by resolving a CardInteractor from its provider and
 * passing it to FragmentModule.provideOpenCardPresenter. The same module call and null check are
 * reachable statically through provideOpenCardPresenter, for a caller that already holds an
 * interactor.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideOpenCardPresenterFactory implements Factory<OpenCardContract.Presenter> {
  private final FragmentModule module;

  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideOpenCardPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OpenCardContract.Presenter get() {
    // A null presenter from the module raises a NullPointerException with this message; each call
    // repeats the interactor lookup and the module call.
    return Preconditions.checkNotNull(
        module.provideOpenCardPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideOpenCardPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideOpenCardPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideOpenCardPresenter(CardInteractor)}. */
  public static OpenCardContract.Presenter provideOpenCardPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideOpenCardPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
