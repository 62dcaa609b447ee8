/*
 * Has no dependencies: get() calls the module's Moshi method and passes the result through a null
 * check without keeping it.
 */
package com.pelsaren.kartochka.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the Moshi binding.
 */
public final class HttpModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final HttpModule module;

  public HttpModule_ProvideMoshiFactory(
      HttpModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static HttpModule_ProvideMoshiFactory create(
      HttpModule module) {
    return new HttpModule_ProvideMoshiFactory(module);
  }

  /** Proxies {@link HttpModule#provideMoshi()}. */
  public static Moshi provideMoshi(
      HttpModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMoshi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
