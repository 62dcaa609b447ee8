/*
 * Supplies a FinishContract.Presenter by handing a CardInteractor, taken from its provider on each
 * request, to FragmentModule.provideFinishPresenter. get() and the static provideFinishPresenter
 * differ only in where the interactor comes from. Both reject a null presenter with the same
 * message.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideFinishPresenterFactory implements Factory<FinishContract.Presenter> {
  private final FragmentModule module;

  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideFinishPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FinishContract.Presenter get() {
    // The provider is asked first, then the module, and only a non-null presenter is returned; a
    // null one raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFinishPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideFinishPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideFinishPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideFinishPresenter(CardInteractor)}. */
  public static FinishContract.Presenter provideFinishPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideFinishPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
