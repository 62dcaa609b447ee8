/*
 * Exercises the Settings tab of MainScreen and its sub-screens for a user registered before each
 * test with a known phone, an e-mail and the password secret1. openSettings starts the activity,
 * waits for the profile load to fill StorageInfo.userEmail and then taps the Settings tab. tap
 * clears the last toast and idles the looper, so toast() waits only for a message caused by that
 * tap. Each test types values, presses a button and waits for the toast, then checks the
 * destination through at() and the server's state through the API with the current bearer token.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.view.WelcomeActivity
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.launch.view.LaunchActivity
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.StandIn
import com.pelsaren.kartochka.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Settings tab of a signed-in user's MainScreen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val api get() = Session.api
    /**
     * JUnit makes a new instance for each test, so each test gets its own random number and user.
     */
    private val phone = Session.newPhone()
    /**
     * Passed to signUp so the tests know the address, and openSettings waits for exactly this
     * value.
     */
    private val email = "s${phone.takeLast(9)}@example.com"
    /**
     * A getter, so each use takes the token stored at that moment.
     */
    private val bearer get() = URL.BEARER + StorageInfo.accessToken

    @Before
    fun signUp() {
        // The password defaults to secret1, and the password tests rely on that.
        Session.signUp(phone, email)
    }

    /** Starts MainScreen, waits for the profile it loads and switches to Settings by the bottom navigation. */
    private fun openSettings(): MainScreen {
        // Cleared so the wait can pass only after this screen's own profile load.
        StorageInfo.userEmail = ""
        val screen = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        waitFor { StorageInfo.userEmail == email }
        screen.tap(R.id.itemSettings)
        return screen
    }

    private fun MainScreen.tap(id: Int) {
        // Reset before the click, so a toast from an earlier tap cannot satisfy the next wait.
        ShadowToast.reset()
        findViewById<View>(id).performClick()
        // Idling runs the click and the main-thread work it posted; server answers may come later,
        // which is why toast() polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainScreen.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainScreen.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The current destination id tells which settings screen is showing.
     */
    private fun MainScreen.at() = navController.currentDestination!!.id
    /**
     * Phone texts are compared by their digits alone, so the formatting of the shown number does
     * not matter.
     */
    private fun digits(text: String) = text.filter(Char::isDigit)

    private fun toast(id: Int) =
        waitFor { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(id) }

    @Test
    fun settingsShowNameEmailUnconfirmedAndPhoneFromTheProfile() {
        // The name is set on the server before the screen starts, so the screen must take it from
        // the profile.
        api.changeUserName(lastName = "Petrov", firstName = "Ivan", token = bearer).blockingFirst()
        // The stored flag is set true, yet the label must show, so its visibility does not follow
        // this flag.
        StorageInfo.hasVerifiedEmail = true
        val screen = openSettings()
        assertEquals("Ivan Petrov", screen.text(R.id.tvFullName))
        assertEquals(email, screen.text(R.id.tvEmail))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvEmailNotConfirmed).visibility)
        assertEquals(digits(phone), digits(screen.text(R.id.tvNumberTelephone)))
    }

    @Test
    fun signOutEndsTheSessionClearsItAndOpensWelcome() {
        val screen = openSettings()
        // Captured before sign-out clears the token, to check that the server no longer accepts
        // it.
        val ended = bearer
        screen.tap(R.id.tvExit)
        waitFor { screen.isFinishing }
        assertEquals(WelcomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(StorageInfo.registered)
        assertEquals(listOf("", "", "", ""),
            StorageInfo.run { listOf(accessToken, refreshToken, userEmail, firstName) })
        // The server must refuse the old token, so sign-out ends the session there as well as
        // locally.
        assertTrue(runCatching { api.getDataProfile(ended).blockingFirst() }.isFailure)
        // A fresh LaunchActivity goes on to Welcome now that registered is false.
        val next = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { shadowOf(next).nextStartedActivity?.component?.className == WelcomeActivity::class.java.name }
    }

    @Test
    fun changeNameSavesItAndReturnsToSettingsShowingIt() {
        val screen = openSettings()
        screen.tap(R.id.tvBasisSettings)
        screen.type(R.id.etFirstName, "Anna")
        screen.type(R.id.etLastName, "Orlova")
        screen.tap(R.id.btnSave)
        toast(R.string.text_success_change)
        // After saving, the screen returns to the Settings tab.
        assertEquals(R.id.itemSettings, screen.at())
        assertEquals("Anna Orlova", screen.text(R.id.tvFullName))
        // The name is checked in three places: stored locally, shown on screen and held by the
        // server.
        assertEquals("Anna" to "Orlova", StorageInfo.firstName to StorageInfo.lastName)
        val profile = api.getDataProfile(bearer).blockingFirst().data!!
        assertEquals("Anna" to "Orlova", profile.firstName to profile.lastName)
    }

    /**
     * Each call overwrites all three fields, saves, and waits for the given toast.
     */
    private fun MainScreen.savePassword(old: String, new: String, confirmation: String, toast: Int) {
        type(R.id.passwordOld, old)
        type(R.id.passwordNew, new)
        type(R.id.passwordConfirmation, confirmation)
        tap(R.id.btnSave)
        toast(toast)
    }

    /**
     * Signs in by e-mail with no phone or code; a success of false means the password was refused.
     */
    private fun signsIn(password: String) = api.auth(email, password, null, null).execute().body()!!.success!!

    @Test
    fun changePasswordWithTheRightOldOneLetsTheNewOneSignIn() {
        val screen = openSettings()
        screen.tap(R.id.tvSecurity)
        screen.savePassword("secret1", "better2", "better2", R.string.text_success_change)
        assertEquals(R.id.itemSettings, screen.at())
        assertTrue(signsIn("better2"))
        assertFalse(signsIn("secret1"))
    }

    @Test
    fun passwordChecksAndAWrongOldPasswordShowTheirToastsAndChangeNothing() {
        val screen = openSettings()
        screen.tap(R.id.tvSecurity)
        // A short old password gets the same length toast as a short new one.
        screen.savePassword("short", "better2", "better2", R.string.text_error_lenght_new_password)
        screen.savePassword("secret1", "short", "short", R.string.text_error_lenght_new_password)
        screen.savePassword("secret1", "better2", "better3", R.string.text_error_confirmation_password)
        // This case passes the length and match checks, so the refusal comes from the wrong old
        // password.
        screen.savePassword("wrong11", "better2", "better2", R.string.text_error_change_password)
        // Every failure leaves the Security screen open.
        assertEquals(R.id.itemSecurity, screen.at())
        // The original password still works, so nothing was changed.
        assertTrue(signsIn("secret1"))
    }

    @Test
    fun confirmEmailSendsTheLinkAndOnceOpenedSettingsShowItConfirmed() {
        val screen = openSettings()
        screen.tap(R.id.tvEmailItem)
        screen.tap(R.id.btnSend)
        toast(R.string.text_success_send_confirmed_message)
        assertEquals(R.id.itemSettings, screen.at())
        // Opening the link, as the user would, confirms the e-mail on the server.
        java.net.URL(StandIn.lastConfirmationLink(email)!!).readText()
        // The new screen loads the profile again, so it sees the confirmation.
        val next = openSettings()
        assertEquals(View.GONE, next.findViewById<View>(R.id.tvEmailNotConfirmed).visibility)
        assertTrue(next.findViewById<TextView>(R.id.tvEmailItem).compoundDrawables.all { it == null })
    }

    @Test
    fun changePhoneNeedsTenDigitsThenTheCodeSentChangesTheNumber() {
        val screen = openSettings()
        screen.tap(R.id.tvNumberTelephone)
        // Nine digits, one short of the ten the format check needs.
        screen.type(R.id.etNumberPhone, "912345678")
        screen.tap(R.id.btnSend)
        toast(R.string.text_error_wrong_number_format)
        val newPhone = Session.newPhone()
        // drop(2) removes "+7" from the 12-character number, leaving ten digits that start with 9.
        screen.type(R.id.etNumberPhone, newPhone.drop(2))
        screen.tap(R.id.btnSend)
        // An accepted number goes straight to the code screen.
        assertEquals(R.id.fragmentEnteringCode, screen.at())
        waitFor { StandIn.lastCode(newPhone) != null }
        screen.type(R.id.etInputCode, StandIn.lastCode(newPhone)!!)
        // Typing the code is enough to submit it, with no button tap.
        toast(R.string.text_update_number)
        assertEquals(R.id.itemSettings, screen.at())
        assertEquals(digits(newPhone), digits(StorageInfo.numberPhone))
        assertEquals(digits(newPhone), digits(api.getDataProfile(bearer).blockingFirst().data!!.phone!!))
        assertEquals(digits(newPhone), digits(screen.text(R.id.tvNumberTelephone)))
    }

    /** The server refuses every change of a session it has ended: each screen shows its error and keeps what is stored. */
    @Test
    fun withAnEndedSessionChangesShowTheirErrorsAndSignOutStillSignsOut() {
        val screen = openSettings()
        // Ends the session on the server only, while StorageInfo still holds the token.
        api.signOut(bearer).blockingFirst()
        screen.tap(R.id.tvBasisSettings)
        screen.type(R.id.etFirstName, "New")
        screen.tap(R.id.btnSave)
        toast(R.string.text_error_change_user_name)
        assertEquals(R.id.fragmentBasisSettings, screen.at())
        // Stays empty, because the refused change is not stored locally.
        assertEquals("", StorageInfo.firstName)
        screen.tap(R.id.ivBack)

        screen.tap(R.id.tvEmailItem)
        screen.tap(R.id.btnSend)
        toast(R.string.text_error_send_confirmed_message)
        assertEquals(R.id.fragmentConfirmationEmail, screen.at())
        screen.tap(R.id.ivBack)

        screen.tap(R.id.tvNumberTelephone)
        val newPhone = Session.newPhone()
        screen.type(R.id.etNumberPhone, newPhone.drop(2))
        screen.tap(R.id.btnSend)
        // The code is still sent for the new number even though the session has ended.
        waitFor { StandIn.lastCode(newPhone) != null }
        screen.type(R.id.etInputCode, StandIn.lastCode(newPhone)!!)
        toast(R.string.text_error_update_number)
        assertEquals(R.id.fragmentChangeNumberPhone, screen.at())
        // The stored number is still the one registered with.
        assertEquals(digits(phone), digits(StorageInfo.numberPhone))
        screen.tap(R.id.ivBack)

        screen.tap(R.id.tvExit)
        // Sign-out still finishes the screen and clears registered, even though the session was
        // already ended on the server.
        waitFor { screen.isFinishing }
        assertFalse(StorageInfo.registered)
    }
}
