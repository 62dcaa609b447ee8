/*
 * Builds the cards repository from a DAO that cardDaoProvider yields on each get(), through the
 * module's method. This class keeps no instance, so the number of repositories follows the scoping
 * of this binding and of the DAO binding.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.db.cards.CardDao;
import com.pelsaren.kartochka.data.db.repository.CardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for CardsRepository.
 */
public final class RoomModule_ProvidesCardsRepositoryFactory implements Factory<CardsRepository> {
  private final RoomModule module;

  private final Provider<CardDao> cardDaoProvider;

  public RoomModule_ProvidesCardsRepositoryFactory(
      RoomModule module,
      Provider<CardDao> cardDaoProvider) {
    this.module = module;
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public CardsRepository get() {
    // Resolves the DAO first, then returns the repository the module builds from it.
    return providesCardsRepository(module, cardDaoProvider.get());
  }

  public static RoomModule_ProvidesCardsRepositoryFactory create(
      RoomModule module,
      Provider<CardDao> cardDaoProvider) {
    // Same arguments as the constructor; nothing is resolved until get().
    return new RoomModule_ProvidesCardsRepositoryFactory(module, cardDaoProvider);
  }

  /** Proxies {@link RoomModule#providesCardsRepository(CardDao)}. */
  public static CardsRepository providesCardsRepository(
      RoomModule instance, CardDao cardDao) {
    // Rejects a null repository with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.providesCardsRepository(cardDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
