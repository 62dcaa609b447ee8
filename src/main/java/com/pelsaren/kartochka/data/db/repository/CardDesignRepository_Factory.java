/*
 * Builds CardDesignRepository objects for Dagger. get() asks the held Provider for a CardDesignDao
 * on each call and passes it to newInstance, so every call returns a new repository built around
 * whatever DAO the provider supplies.
 */
package com.pelsaren.kartochka.data.db.repository;

import com.norrirel.data.db.model.boards.CardDesignDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDesignRepository_Factory implements Factory<CardDesignRepository> {
  private final Provider<CardDesignDao> cardDesignDaoProvider;

  public CardDesignRepository_Factory(Provider<CardDesignDao> cardDesignDaoProvider) {
    this.cardDesignDaoProvider = cardDesignDaoProvider;
  }

  @Override
  public CardDesignRepository get() {
    // The DAO is fetched again on every get(), so any reuse of a single DAO instance depends on
    // the provider, not on this class.
    return newInstance(cardDesignDaoProvider.get());
  }

  public static CardDesignRepository_Factory create(
      Provider<CardDesignDao> cardDesignDaoProvider) {
    return new CardDesignRepository_Factory(cardDesignDaoProvider);
  }

  public static CardDesignRepository newInstance(CardDesignDao cardDesignDao) {
    return new CardDesignRepository(cardDesignDao);
  }
}
