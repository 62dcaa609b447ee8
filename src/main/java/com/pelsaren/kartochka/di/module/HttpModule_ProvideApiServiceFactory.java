/*
 * Turns a Retrofit instance into the API service through the module's provide method. The Retrofit
 * comes from retrofitProvider on each get(), so the API always uses whatever base address and
 * converters that binding holds.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for the API service that Retrofit creates.
 */
public final class HttpModule_ProvideApiServiceFactory implements Factory<API> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServiceFactory(
      HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    // Builds a new service object on each call; nothing is cached in this factory.
    return provideApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApiServiceFactory create(
      HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideApiService(Retrofit)}. */
  public static API provideApiService(
      HttpModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
