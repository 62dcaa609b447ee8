/*
 * Provides a CardContract.Presenter built by FragmentModule.provideCardPresenter from a
 * CardInteractor taken from an injected provider. The interactor is fetched on every get(), so the
 * presenter receives whatever that provider returns at that moment. A null presenter from the
 * module ends in a NullPointerException with the fixed message.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCardPresenterFactory implements Factory<CardContract.Presenter> {
  private final FragmentModule module;

  /**
   * Resolved lazily inside get(); the factory never touches the interactor when it is constructed.
   */
  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideCardPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CardContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideCardPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideCardPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideCardPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideCardPresenter(CardInteractor)}. */
  public static CardContract.Presenter provideCardPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideCardPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
