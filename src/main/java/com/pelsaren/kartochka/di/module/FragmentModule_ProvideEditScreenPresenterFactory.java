/*
 * Gives the dependency graph an EditScreenContract.Presenter built by
 * FragmentModule.provideEditScreenPresenter from a CardInteractor. The constructor, or create,
 * stores the module and an interactor provider. get() fetches the interactor, calls the module and
 * throws a NullPointerException if the presenter is null. The static provideEditScreenPresenter
 * does the same with an interactor passed in.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.editCard.presenter.EditScreenContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEditScreenPresenterFactory implements Factory<EditScreenContract.Presenter> {
  private final FragmentModule module;

  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideEditScreenPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EditScreenContract.Presenter get() {
    // Every call reaches the module again, so whether callers share one presenter depends on the
    // module and on any scoping around this factory.
    return Preconditions.checkNotNull(
        module.provideEditScreenPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideEditScreenPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideEditScreenPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideEditScreenPresenter(CardInteractor)}. */
  public static EditScreenContract.Presenter provideEditScreenPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideEditScreenPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
