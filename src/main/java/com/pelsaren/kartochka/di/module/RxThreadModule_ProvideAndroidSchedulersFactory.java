/*
 * Yields the main-thread scheduler through the module's provide method and keeps nothing itself;
 * the module marks that method @Singleton, so the component holds one scheduler for every
 * injection.
 */
package com.pelsaren.kartochka.di.module;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the @Named("mainThread") scheduler.
 */
public final class RxThreadModule_ProvideAndroidSchedulersFactory implements Factory<Scheduler> {
  private final RxThreadModule module;

  public RxThreadModule_ProvideAndroidSchedulersFactory(
      RxThreadModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Calls the module each time; caching belongs to the component's scoped wrapper.
    return provideAndroidSchedulers(module);
  }

  public static RxThreadModule_ProvideAndroidSchedulersFactory create(
      RxThreadModule module) {
    return new RxThreadModule_ProvideAndroidSchedulersFactory(module);
  }

  /** Proxies {@link RxThreadModule#provideAndroidSchedulers()}. */
  public static Scheduler provideAndroidSchedulers(
      RxThreadModule instance) {
    // A null from the module would throw here with this message instead of reaching RxThread.
    return Preconditions.checkNotNull(
        instance.provideAndroidSchedulers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
