/*
 * Creates a CardsViewModel bound to a CardsRepository. Each get call takes a repository from the
 * stored Provider and builds a new view model through newInstance, so repeated calls yield
 * separate view models even when the provider returns the same repository.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel;

import com.pelsaren.kartochka.data.db.repository.CardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<CardsRepository> repositoryProvider;

  public CardsViewModel_Factory(Provider<CardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CardsViewModel_Factory create(Provider<CardsRepository> repositoryProvider) {
    return new CardsViewModel_Factory(repositoryProvider);
  }

  public static CardsViewModel newInstance(CardsRepository repository) {
    return new CardsViewModel(repository);
  }
}
