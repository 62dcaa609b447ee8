/*
 * Hands a Scheduler from one RxThreadModule to Dagger on demand. Both get() and the static
 * provideSchedulersIO call the module's provideSchedulersIO afresh each time, and a null result
 * becomes an exception instead of being handed on.
 */
package com.pelsaren.kartochka.di.module;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the @Named("ioThread") scheduler.
 */
public final class RxThreadModule_ProvideSchedulersIOFactory implements Factory<Scheduler> {
  private final RxThreadModule module;

  public RxThreadModule_ProvideSchedulersIOFactory(
      RxThreadModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideSchedulersIO(module);
  }

  public static RxThreadModule_ProvideSchedulersIOFactory create(
      RxThreadModule module) {
    return new RxThreadModule_ProvideSchedulersIOFactory(module);
  }

  /** Proxies {@link RxThreadModule#provideSchedulersIO()}. */
  public static Scheduler provideSchedulersIO(
      RxThreadModule instance) {
    // The message names the rule that was broken: a provider method not marked @Nullable gave
    // null.
    return Preconditions.checkNotNull(
        instance.provideSchedulersIO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
