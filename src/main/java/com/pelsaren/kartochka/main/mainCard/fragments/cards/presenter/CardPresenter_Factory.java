/*
 * Produces CardPresenter objects from a CardInteractor Provider. Each get call asks the provider
 * once and passes the result to newInstance, the only place in this class that invokes the
 * CardPresenter constructor.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter;

import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPresenter_Factory implements Factory<CardPresenter> {
  private final Provider<CardInteractor> interactorProvider;

  public CardPresenter_Factory(Provider<CardInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CardPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static CardPresenter_Factory create(Provider<CardInteractor> interactorProvider) {
    return new CardPresenter_Factory(interactorProvider);
  }

  public static CardPresenter newInstance(CardInteractor interactor) {
    return new CardPresenter(interactor);
  }
}
