package com.pelsaren.kartochka.data.api

import com.pelsaren.kartochka.di.module.HttpModule

class ServiceRetrofit {

    /**
     * Builds a service for another base address from the Retrofit that HttpModule builds for API:
     * logging client, Moshi with Kotlin support, RxJava 2 calls.
     */
    object ServiceGenerator {

        fun <S> createService(baseUrl: String, serviceClass: Class<S>): S = HttpModule().run {
            provideRetrofit(provideHttpLogging(), provideMoshi()).newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(serviceClass)
        }
    }
}
