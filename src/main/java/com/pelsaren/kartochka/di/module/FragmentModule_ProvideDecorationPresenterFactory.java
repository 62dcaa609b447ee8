/*
 * Produces a DecorationContract.Presenter from a CardInteractor, which it reads from an injected
 * provider each time get() is called and hands to FragmentModule.provideDecorationPresenter. The
 * static provideDecorationPresenter repeats the module call and null check for a caller that
 * already holds an interactor. create is a static shorthand for the constructor.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideDecorationPresenterFactory implements Factory<DecorationContract.Presenter> {
  private final FragmentModule module;

  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideDecorationPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DecorationContract.Presenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideDecorationPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideDecorationPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideDecorationPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideDecorationPresenter(CardInteractor)}. */
  public static DecorationContract.Presenter provideDecorationPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideDecorationPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
