package com.pelsaren.kartochka.main.mainCard.fragments.cards.view;

import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<CardsViewModel> cardsViewModelProvider;
  private final Provider<CardContract.Presenter> presenterProvider;

  public CardsFragment_MembersInjector(Provider<CardsViewModel> cardsViewModelProvider, Provider<CardContract.Presenter> presenterProvider) {
    this.cardsViewModelProvider = cardsViewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsFragment> create(Provider<CardsViewModel> cardsViewModelProvider, Provider<CardContract.Presenter> presenterProvider) {
    return new CardsFragment_MembersInjector(cardsViewModelProvider, presenterProvider);
  }

  /**
   * The view model is set before the presenter. If presenterProvider.get() throws, cardsViewModel
   * is already assigned and the fragment is left partly injected.
   */
  @Override
  public void injectMembers(CardsFragment instance) {
    injectCardsViewModel(instance, cardsViewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so cardsViewModel must not be private; renaming it means updating
   * this setter.
   */
  public static void injectCardsViewModel(CardsFragment instance, CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }

  public static void injectPresenter(CardsFragment instance, CardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
