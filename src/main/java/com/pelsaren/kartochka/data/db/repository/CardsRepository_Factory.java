/*
 * Supplies CardsRepository objects for Dagger by reading a CardDao from the stored Provider on
 * each get() and passing it to newInstance, which always constructs a new repository.
 */
package com.pelsaren.kartochka.data.db.repository;

import com.pelsaren.kartochka.data.db.cards.CardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsRepository_Factory implements Factory<CardsRepository> {
  private final Provider<CardDao> cardDaoProvider;

  public CardsRepository_Factory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public CardsRepository get() {
    return newInstance(cardDaoProvider.get());
  }

  /**
   * create only stores the provider. No DAO is requested until get() runs.
   */
  public static CardsRepository_Factory create(Provider<CardDao> cardDaoProvider) {
    return new CardsRepository_Factory(cardDaoProvider);
  }

  public static CardsRepository newInstance(CardDao cardDao) {
    return new CardsRepository(cardDao);
  }
}
