/*
 * Builds the networking chain once per AppComponent. An OkHttpClient with a logging interceptor
 * and a Kotlin-aware Moshi feed a Retrofit instance, which generates the API implementation.
 * Dagger orders the steps by parameters: provideApiService needs Retrofit, which needs the client
 * and Moshi.
 */
package com.pelsaren.kartochka.di.module

import android.os.Handler
import android.os.Looper
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The open class and methods let a subclass replace any provider, with that subclass passed to the
 * component builder.
 */
@Module
open class HttpModule {

    @Singleton
    @Provides
    open fun provideHttpLogging(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BASIC level logs only request and response lines, so no token reaches the device log.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
    }

    @Singleton
    @Provides
    open fun provideMoshi(): Moshi {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection. It uses
        // constructor default values for absent JSON fields and fails on nulls for non-null
        // properties.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    open fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Retrofit throws if the base URL path lacks a trailing slash.
        // RxJava2CallAdapterFactory.create() yields synchronous observables, so each call runs on
        // whichever thread subscribes.
        return Retrofit.Builder()
            .baseUrl(URL.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            // Enqueued calls answer on the main thread, as Retrofit does by itself on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    /**
     * Returns a runtime proxy; each API method call builds a request against the shared Retrofit
     * settings.
     */
    @Provides
    @Singleton
    open fun provideApiService(retrofit: Retrofit): API = retrofit.create(API::class.java)
}
