/*
 * Checks where the app's launcher activity sends the user: WelcomeActivity when signed out or when
 * the refresh token is not known, MainScreen when signed up. The signed-up case also checks that
 * the refresh token was replaced, that no token appears in the OkHttp log, and that designs end up
 * cached in Room. StandIn.start() runs before each test, and the Session call in each test sets up
 * storage before launch(). launch() resolves the launcher intent from the package manager, builds
 * that activity through setup(), and polls its shadow for the first activity it starts.
 */
package com.pelsaren.kartochka.launch

import android.app.Activity
import android.content.Intent
import com.pelsaren.kartochka.account.view.WelcomeActivity
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.StandIn
import com.pelsaren.kartochka.testing.okHttpLog
import com.pelsaren.kartochka.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start routing, through the launcher activity the manifest names. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Before
    fun startStandIn() {
        StandIn.start()
    }

    /** Launches the app as the launcher does and returns the screen LaunchActivity opens. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): String {
        val app = RuntimeEnvironment.getApplication()
        // Taken from the package manager, so the test follows whatever the manifest names as
        // launcher; !! fails the test if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent
        ).setup().get()
        var started: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured into
        // started on the first non-null read rather than read a second time.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started!!.component!!.className
    }

    @Test
    fun newUserReachesWelcome() {
        Session.signedOut()
        assertEquals(WelcomeActivity::class.java.name, launch())
    }

    @Test
    fun signedInUserReachesMainScreenAfterTheRefreshAndDesignsAreCached() {
        Session.signUp()
        // The refresh token is captured before launch, so the assertion below can prove it
        // changed.
        val refreshToken = StorageInfo.refreshToken
        // The log is searched below for the old refresh token and for both tokens that are current
        // after launch.
        val log = okHttpLog()
        assertEquals(MainScreen::class.java.name, launch())
        assertNotEquals(refreshToken, StorageInfo.refreshToken)
        // no token reaches the device log
        assertFalse(listOf(refreshToken, StorageInfo.refreshToken, StorageInfo.accessToken).any { it in log })
        val db = Session.database()
        // A separate handle on the database is polled until the launch has written designs, then
        // closed.
        waitFor { db.cardDesignDao().getCardDesigns().isNotEmpty() }
        db.close()
    }

    @Test
    fun unknownRefreshTokenLeadsToWelcome() {
        Session.signedOut()
        // registered is set after signedOut, so the launch goes on to use the refresh token; an
        // unknown token is expected to end on Welcome.
        StorageInfo.registered = true
        StorageInfo.refreshToken = "unknown"
        assertEquals(WelcomeActivity::class.java.name, launch())
    }
}
