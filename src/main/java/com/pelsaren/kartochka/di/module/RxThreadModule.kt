package com.pelsaren.kartochka.di.module

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

/**
 * The two schedulers RxThread takes, under the names of its @Named qualifiers.
 */
@Module
class RxThreadModule {

    @Provides
    @Singleton
    @Named("mainThread")
    fun provideAndroidSchedulers(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    @Named("ioThread")
    fun provideSchedulersIO(): Scheduler = Schedulers.io()
}
