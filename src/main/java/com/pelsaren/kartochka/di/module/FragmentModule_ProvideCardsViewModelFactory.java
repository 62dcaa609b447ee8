/*
 * Supplies a CardsViewModel by pulling a CardsRepository from its provider and passing it to
 * FragmentModule.provideCardsViewModel. Both get() and the static provideCardsViewModel reject a
 * null result with the same message. Callers of either path therefore receive a non-null view
 * model or an exception.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.db.repository.CardsRepository;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCardsViewModelFactory implements Factory<CardsViewModel> {
  private final FragmentModule module;

  private final Provider<CardsRepository> repositoryProvider;

  public FragmentModule_ProvideCardsViewModelFactory(
      FragmentModule module, 
      Provider<CardsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardsViewModel get() {
    // The repository provider is queried once per call, before the module method runs; this class
    // keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.provideCardsViewModel(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideCardsViewModelFactory create(
      FragmentModule module, 
      Provider<CardsRepository> repositoryProvider) {
    return new FragmentModule_ProvideCardsViewModelFactory(module, repositoryProvider);
  }

  /** Proxies {@link FragmentModule#provideCardsViewModel(CardsRepository)}. */
  public static CardsViewModel provideCardsViewModel(
      FragmentModule instance, CardsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideCardsViewModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
