package com.pelsaren.kartochka.rx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors

class RxThreadTest {

    /** Every server call is made off the main thread and its answer handed back on the main thread. */
    @Test
    fun workRunsOnIoAndResultArrivesOnMain() {
        val main = Executors.newSingleThreadExecutor { Thread(it, "main-test") }
        val rxThread = RxThread(Schedulers.from(main), Schedulers.io())
        val seen = Observable.fromCallable { Thread.currentThread().name }
            .compose(rxThread.applyAsync())
            .map { upstream -> upstream to Thread.currentThread().name }
            .blockingFirst()
        main.shutdown()
        assertTrue(seen.first, seen.first.startsWith("RxCachedThreadScheduler"))
        assertEquals("main-test", seen.second)
    }
}
