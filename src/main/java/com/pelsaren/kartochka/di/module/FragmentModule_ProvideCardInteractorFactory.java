/*
 * Assembles a CardInteractor from four dependencies: the API, the RxThread, the cards repository
 * and the card design repository. The constructor, or create, stores the FragmentModule together
 * with one provider per dependency. Each get() resolves the providers in that order, hands the
 * values to FragmentModule.provideCardInteractor, and fails with a NullPointerException if the
 * module returns null. The static provideCardInteractor runs the same module call and check for
 * callers that already hold the values.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository;
import com.pelsaren.kartochka.data.db.repository.CardsRepository;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideCardInteractorFactory implements Factory<CardInteractor> {
  private final FragmentModule module;

  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  /**
   * Supplies the CardDesignRepository, which the module receives as its fourth argument, after the
   * cards repository.
   */
  private final Provider<CardDesignRepository> cardDesignsProvider;

  public FragmentModule_ProvideCardInteractorFactory(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider, 
      Provider<CardsRepository> cardsRepositoryProvider, 
      Provider<CardDesignRepository> cardDesignsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.cardDesignsProvider = cardDesignsProvider;
  }

  @Override
  public CardInteractor get() {
    // Each provider's get() runs on every call, so providers that build new objects yield fresh
    // dependencies for every interactor requested here.
    return Preconditions.checkNotNull(
        module.provideCardInteractor(
            apiProvider.get(),
            rxThreadProvider.get(),
            cardsRepositoryProvider.get(),
            cardDesignsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideCardInteractorFactory create(
      FragmentModule module,
      Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<CardDesignRepository> cardDesignsProvider) {
    return new FragmentModule_ProvideCardInteractorFactory(
        module, apiProvider, rxThreadProvider, cardsRepositoryProvider, cardDesignsProvider);
  }

  /**
   * Proxies {@link FragmentModule#provideCardInteractor(API, RxThread, CardsRepository,
   * CardDesignRepository)}.
   */
  public static CardInteractor provideCardInteractor(
      FragmentModule instance,
      API api,
      RxThread rxThread,
      CardsRepository cardsRepository,
      CardDesignRepository cardDesigns) {
    // The argument order here mirrors get(), so both paths call the module the same way and apply
    // the same null check.
    return Preconditions.checkNotNull(
        instance.provideCardInteractor(api, rxThread, cardsRepository, cardDesigns),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
