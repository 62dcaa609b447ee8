/*
 * Wraps the card design DAO in a repository through the module's method. On each get() it resolves
 * the DAO first and then lets the module build the repository around it; this class keeps no
 * instance, so repositories are shared only if the binding is scoped elsewhere.
 */
package com.pelsaren.kartochka.di.module;

import com.norrirel.data.db.model.boards.CardDesignDao;
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for CardDesignRepository.
 */
public final class RoomModule_ProvidesCardDesignRepositoryFactory implements Factory<CardDesignRepository> {
  private final RoomModule module;

  private final Provider<CardDesignDao> cardDesignDaoProvider;

  public RoomModule_ProvidesCardDesignRepositoryFactory(
      RoomModule module,
      Provider<CardDesignDao> cardDesignDaoProvider) {
    this.module = module;
    this.cardDesignDaoProvider = cardDesignDaoProvider;
  }

  @Override
  public CardDesignRepository get() {
    // Pulls the DAO on each call and returns what the module builds from it.
    return providesCardDesignRepository(module, cardDesignDaoProvider.get());
  }

  public static RoomModule_ProvidesCardDesignRepositoryFactory create(
      RoomModule module,
      Provider<CardDesignDao> cardDesignDaoProvider) {
    // Same as the constructor; the DAO provider is stored, not called.
    return new RoomModule_ProvidesCardDesignRepositoryFactory(module, cardDesignDaoProvider);
  }

  /** Proxies {@link RoomModule#providesCardDesignRepository(CardDesignDao)}. */
  public static CardDesignRepository providesCardDesignRepository(
      RoomModule instance, CardDesignDao cardDesignDao) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesCardDesignRepository(cardDesignDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
