/*
 * Supplies a transformer that subscribes upstream work on the scheduler named ioThread and
 * delivers results on the one named mainThread, keeping that work off the subscriber's thread.
 */
package com.pelsaren.kartochka.rx

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

class RxThread @Inject constructor(
    @param:Named("mainThread") private val mainSchedulers: Scheduler,
    @param:Named("ioThread") private val ioScheduler: Scheduler,
) {

    fun <T> applyAsync(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(ioScheduler)
                .observeOn(mainSchedulers)
        }
    }

}
