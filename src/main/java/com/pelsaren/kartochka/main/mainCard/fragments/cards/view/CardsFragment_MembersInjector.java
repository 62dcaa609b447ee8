package com.pelsaren.kartochka.main.mainCard.fragments.cards.view;

import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<CardsViewModel> tasksViewModelProvider;
  private final Provider<CardContract.Presenter> presenterProvider;

  public CardsFragment_MembersInjector(Provider<CardsViewModel> tasksViewModelProvider, Provider<CardContract.Presenter> presenterProvider) {
    this.tasksViewModelProvider = tasksViewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsFragment> create(Provider<CardsViewModel> tasksViewModelProvider, Provider<CardContract.Presenter> presenterProvider) {
    return new CardsFragment_MembersInjector(tasksViewModelProvider, presenterProvider);
  }

  /**
   * The view model is set before the presenter. If presenterProvider.get() throws, tasksViewModel
   * is already assigned and the fragment is left partly injected.
   */
  @Override
  public void injectMembers(CardsFragment instance) {
    injectTasksViewModel(instance, tasksViewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so tasksViewModel must not be private; renaming it means updating
   * this setter.
   */
  public static void injectTasksViewModel(CardsFragment instance, CardsViewModel tasksViewModel) {
    instance.tasksViewModel = tasksViewModel;
  }

  public static void injectPresenter(CardsFragment instance, CardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
