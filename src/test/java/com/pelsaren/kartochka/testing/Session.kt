package com.pelsaren.kartochka.testing

import android.os.Looper
import androidx.room.Room
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.db.DataBaseRoom
import com.pelsaren.kartochka.di.module.HttpModule
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * A user of the stand-in for tests that start signed in. Kotpref models keep their values across
 * the tests of one JVM: a test sets every StorageInfo value it relies on.
 */
object Session {
    /** The app's server API, built as HttpModule builds it. */
    val api by lazy {
        HttpModule().run { provideApiService(provideRetrofit(provideHttpLogging(), provideMoshi())) }
    }

    /** The app's Room database (the file RoomModule opens), for tests to read on the main thread. */
    fun database(): DataBaseRoom =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBaseRoom::class.java, "cards.db")
            .allowMainThreadQueries().build()

    fun newPhone() = "+79" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    /** Registers a new user on the stand-in and stores the session as the sign-in screens do. */
    fun signUp(
        phone: String = newPhone(),
        email: String = "u${phone.takeLast(9)}@example.com",
        password: String = "secret1"
    ): String {
        StandIn.start()
        api.sendPhoneCode(phone).execute()
        val token = api.auth(email, password, phone, StandIn.lastCode(phone)).execute().body()!!.data!!.token!!
        StorageInfo.accessToken = token.accessToken!!
        StorageInfo.refreshToken = token.refreshToken!!
        StorageInfo.numberPhone = phone
        StorageInfo.registered = true
        return phone
    }

    /** Signs out locally: no tokens, not registered, no card kept. */
    fun signedOut() {
        StorageInfo.registered = false
        StorageInfo.accessToken = ""
        StorageInfo.refreshToken = ""
        StorageInfo.cardSaved = false
    }
}

/** Runs the main looper (where the app's server answers arrive) until the condition holds. */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/**
 * Runs [test] and returns the crashes in it: exceptions that RxJava could deliver to no one or
 * that ended a thread, either of which ends the app on a device. The app's work on RxJava's io
 * scheduler is held until [test] calls releaseIo, which runs it on another thread, so that its
 * answers then wait on the main looper.
 */
fun crashesIn(test: (releaseIo: () -> Unit) -> Unit): List<Throwable> {
    val io = TestScheduler()
    val crashes = CopyOnWriteArrayList<Throwable>()
    val uncaught = Thread.getDefaultUncaughtExceptionHandler()
    RxJavaPlugins.setIoSchedulerHandler { io }
    RxJavaPlugins.setErrorHandler { crashes += it }
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    try {
        test { thread { io.triggerActions() }.join() }
    } finally {
        RxJavaPlugins.reset()
        Thread.setDefaultUncaughtExceptionHandler(uncaught)
    }
    return crashes.toList()
}
