/*
 * Gets the card design DAO by resolving the database from dbProvider and passing it to the
 * module's DAO method. Resolution happens on each get(), so whether callers share one database,
 * and so one DAO, depends on how the database binding is scoped.
 */
package com.pelsaren.kartochka.di.module;

import com.norrirel.data.db.model.boards.CardDesignDao;
import com.pelsaren.kartochka.data.db.DataBaseRoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for the card design DAO of the shared database.
 */
public final class RoomModule_ProvidesCardDesignDaoFactory implements Factory<CardDesignDao> {
  private final RoomModule module;

  private final Provider<DataBaseRoom> dbProvider;

  public RoomModule_ProvidesCardDesignDaoFactory(
      RoomModule module,
      Provider<DataBaseRoom> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CardDesignDao get() {
    // The database is resolved first; the module then takes the DAO from it.
    return providesCardDesignDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidesCardDesignDaoFactory create(
      RoomModule module,
      Provider<DataBaseRoom> dbProvider) {
    // Static entry with the constructor's arguments; the database is not touched until get().
    return new RoomModule_ProvidesCardDesignDaoFactory(module, dbProvider);
  }

  /** Proxies {@link RoomModule#providesCardDesignDao(DataBaseRoom)}. */
  public static CardDesignDao providesCardDesignDao(
      RoomModule instance, DataBaseRoom db) {
    // A null DAO fails with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesCardDesignDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
