/*
 * Creates an EditCardContract.Presenter by passing a CardInteractor from its provider to
 * FragmentModule.provideEditCardPresenter. Requests go through get(), which resolves the
 * interactor on each call, while the static method takes an interactor supplied by the caller.
 * Both paths refuse a null presenter.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideEditCardPresenterFactory implements Factory<EditCardContract.Presenter> {
  private final FragmentModule module;

  /**
   * Kept as a provider so the interactor is requested only when a presenter is, once per get()
   * call.
   */
  private final Provider<CardInteractor> interactorProvider;

  public FragmentModule_ProvideEditCardPresenterFactory(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EditCardContract.Presenter get() {
    // No result is cached here, so repeated calls reach the module again.
    return Preconditions.checkNotNull(
        module.provideEditCardPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideEditCardPresenterFactory create(
      FragmentModule module, 
      Provider<CardInteractor> interactorProvider) {
    return new FragmentModule_ProvideEditCardPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideEditCardPresenter(CardInteractor)}. */
  public static EditCardContract.Presenter provideEditCardPresenter(
      FragmentModule instance, CardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.provideEditCardPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
