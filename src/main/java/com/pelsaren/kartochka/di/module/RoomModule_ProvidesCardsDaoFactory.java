/*
 * Gets the cards DAO by resolving the database from dbProvider and handing it to the module's DAO
 * method on each get(); whether callers share a DAO depends on the database binding's scope.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.db.DataBaseRoom;
import com.pelsaren.kartochka.data.db.cards.CardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for the cards DAO of the shared database.
 */
public final class RoomModule_ProvidesCardsDaoFactory implements Factory<CardDao> {
  private final RoomModule module;

  private final Provider<DataBaseRoom> dbProvider;

  public RoomModule_ProvidesCardsDaoFactory(
      RoomModule module,
      Provider<DataBaseRoom> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CardDao get() {
    // Resolves the database, then asks the module for its cards DAO.
    return providesCardsDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesCardsDaoFactory create(
      RoomModule module,
      Provider<DataBaseRoom> dbProvider) {
    // Stores the module and provider; the database is not opened here.
    return new RoomModule_ProvidesCardsDaoFactory(module, dbProvider);
  }

  /** Proxies {@link RoomModule#providesCardsDao(DataBaseRoom)}. */
  public static CardDao providesCardsDao(
      RoomModule instance, DataBaseRoom db) {
    // A null DAO fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesCardsDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
