/*
 * Feeds the HTTP client and the Moshi instance from their providers into the module's Retrofit
 * method on each get(). The two providers are only stored at construction, so the Retrofit it
 * builds uses whatever client and converter those bindings hold when get() runs.
 */
package com.pelsaren.kartochka.di.module;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for Retrofit, built from the shared client and Moshi.
 */
public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public HttpModule_ProvideRetrofitFactory(
      HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Moshi, matching the module method's parameter order.
    return provideRetrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(
      HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    // Same arguments as the constructor; nothing is resolved until get().
    return new HttpModule_ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider);
  }

  /** Proxies {@link HttpModule#provideRetrofit(OkHttpClient, Moshi)}. */
  public static Retrofit provideRetrofit(
      HttpModule instance, OkHttpClient okHttpClient, Moshi moshi) {
    // A null Retrofit from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
