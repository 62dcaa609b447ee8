/*
 * Has no dependencies: get() calls the module's client method directly and null-checks its result,
 * keeping nothing between calls, so sharing one client depends on caching outside this class.
 */
package com.pelsaren.kartochka.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the OkHttpClient binding; the component wraps it in DoubleCheck.
 */
public final class HttpModule_ProvideHttpLoggingFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideHttpLoggingFactory(
      HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpLogging(module);
  }

  public static HttpModule_ProvideHttpLoggingFactory create(
      HttpModule module) {
    return new HttpModule_ProvideHttpLoggingFactory(module);
  }

  /** Proxies {@link HttpModule#provideHttpLogging()}. */
  public static OkHttpClient provideHttpLogging(
      HttpModule instance) {
    // A null client fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideHttpLogging(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
