/*
 * Drives the signed-out screens under Robolectric with native graphics, against StandIn, whose
 * last code sent to each phone the tests read back and type in. Small helpers start
 * AuthorizationActivity, type, click, idle the main looper and read the navigation destination;
 * others enter a phone and fetch its code, reach registration, and check that a sign-in opens the
 * card list. Each test first runs StandIn.start and Session.signedOut, and RxJavaPlugins is reset
 * after each, so a swapped computation scheduler does not leak into the next test.
 */
package com.pelsaren.kartochka.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.view.AuthorizationActivity
import com.pelsaren.kartochka.account.view.WelcomeActivity
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.StandIn
import com.pelsaren.kartochka.testing.okHttpLog
import com.pelsaren.kartochka.testing.showsPrintedPage
import com.pelsaren.kartochka.testing.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Welcome, sign-in by phone code or e-mail, registration and the privacy policy, as a signed-out user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @Before
    fun signedOut() {
        StandIn.start()
        Session.signedOut()
    }

    @After
    fun realClock() = RxJavaPlugins.reset()

    private fun authorization() = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()

    /**
     * Idles the main looper first, so navigation posted by an earlier step has run before the
     * destination is read.
     */
    private fun Activity.destination(): Int {
        shadowOf(Looper.getMainLooper()).idle()
        return findNavController(R.id.navHostFragment).currentDestination!!.id
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.press(id: Int) {
        // Idling right after the click runs whatever the click posted, so the caller sees its
        // result.
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the ten digits after "+7" and presses Done; returns the code the stand-in then sends. */
    private fun Activity.enterPhone(phone: String): String {
        // The code on record before sending, so the wait below can tell a newly sent code from it.
        val before = StandIn.lastCode(phone)
        // The field takes only the digits after +7; Done on the keyboard submits it as a user
        // would.
        findViewById<EditText>(R.id.etNumberAuth).apply { setText(phone.removePrefix("+7")) }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        var code: String? = null
        // each code sent is a new String, even when its digits repeat the last one
        waitFor { StandIn.lastCode(phone).also { code = it } !== before }
        return code!!
    }

    private fun Activity.toRegistration(phone: String = Session.newPhone()) {
        // Typing the right code for this phone must lead to the registration e-mail form, which
        // the wait below requires.
        type(R.id.etInputCode, enterPhone(phone))
        waitFor { destination() == R.id.fragmentRegistrationEmail }
    }

    private fun Activity.fillIn(email: String, password: String, button: Int) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        press(button)
    }

    /** The code screen just after a wrong code was refused with a toast. */
    private fun authorizationAfterAWrongCode() = authorization().apply {
        val code = enterPhone(Session.newPhone())
        // One more than the sent code, kept to four digits, can't match it: 0042 becomes 0043 and
        // 9999 wraps to 0000.
        type(R.id.etInputCode, "%04d".format((code.toInt() + 1) % 10000))
        // Waiting for the error toast makes sure the refusal was handled before the caller checks
        // the screen.
        toast()
    }

    /** Whether the field's shadow, drawn as on screen, is red. */
    private fun Activity.redShadow(id: Int): Boolean {
        val view = findViewById<View>(id)
        // The view is drawn at its laid-out size over white, and one pixel is read halfway into
        // its left padding at mid-height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        val pixel = bitmap.getPixel(view.paddingLeft / 2, view.height / 2)
        // Red only if the red channel beats green by more than 16, so white or gray, with equal
        // channels, never count.
        return Color.red(pixel) > Color.green(pixel) + 16
    }

    private fun Activity.toast() = getString(R.string.text_auth_error_occurred).also { text ->
        waitFor { ShadowToast.getTextOfLatestToast() == text }
    }

    /** Waits for the sign-in to end on the card list, with sign-in gone from the task. */
    private fun Activity.assertSignedInOnCards(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the start it returns, so the first non-null answer is kept.
        waitFor { shadowOf(this).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainScreen::class.java.name, started!!.component!!.className)
        // CLEAR_TASK together with this activity finishing leaves the card list with no sign-in
        // screen beneath it.
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && isFinishing)
        // A sign-in also has to leave the user marked registered with a non-empty access token.
        assertTrue(StorageInfo.registered && StorageInfo.accessToken.isNotEmpty())
        return started!!
    }

    @Test
    fun welcomeOpensPhoneSignInAndCardCreation() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.press(R.id.btnAuth)
        // Starting AuthorizationActivity with the intent Welcome sent proves that intent opens the
        // phone form.
        val auth = shadowOf(welcome).nextStartedActivity
        assertEquals(R.id.fragmentAuthPhone,
            Robolectric.buildActivity(AuthorizationActivity::class.java, auth).setup().get().destination())
        welcome.press(R.id.btnCreateCard)
        assertEquals(CreateCardActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneAndCodeSignInLandsOnTheCardListAndSettingsShowTheNumber() {
        // signUp returns a registered phone; signing out again makes this a sign-in to an existing
        // account.
        val phone = Session.signUp()
        Session.signedOut()
        val activity = authorization()
        val code = activity.enterPhone(phone)
        assertEquals(R.id.fragmentEnteringCode, activity.destination())
        activity.type(R.id.etInputCode, code)
        val main = Robolectric.buildActivity(MainScreen::class.java, activity.assertSignedInOnCards()).setup().get()
        assertEquals(R.id.itemCards, main.destination())
        main.press(R.id.itemSettings)
        assertEquals(R.id.itemSettings, main.destination())
        assertEquals(phone, main.findViewById<TextView>(R.id.tvNumberTelephone).text.toString())
    }

    @Test
    fun resendLinkComesAfterTheCountdownAndSendsANewCode() {
        val clock = TestScheduler()
        // Every computation timer now waits for clock, so the countdown only moves when the test
        // advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = authorization()
        val phone = Session.newPhone()
        val first = activity.enterPhone(phone)
        val link = activity.findViewById<TextView>(R.id.tvRepeatAfter)
        fun after(seconds: Long, text: String) {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, link.text.toString())
        }
        val countdown = activity.getString(R.string.text_re_send_sms) + "\n%d " + activity.getString(R.string.text_seconds)
        after(1, countdown.format(150))
        assertFalse(link.isClickable)
        // The extra 151 seconds bring the total to 152, past the countdown, so the link reads the
        // resend text and is clickable.
        after(151, activity.getString(R.string.text_repeate))
        assertTrue(link.isClickable)
        link.performClick()
        // A new String from StandIn shows the click really sent a new code.
        waitFor { StandIn.lastCode(phone) !== first }
        // The new countdown shows 180 after one second, not the first one's 150.
        after(1, countdown.format(180))
        assertFalse(link.isClickable)
    }

    @Test
    fun unknownNumberRegistersWithAGoodEmailAndPassword() {
        val activity = authorization()
        activity.toRegistration()
        // A bad e-mail reddens only the first shadow; a five-character password then reddens the
        // second and clears the first; a unique address with secret1 registers.
        activity.fillIn("not-an-email", "secret1", R.id.btnRegistration)
        assertTrue(activity.redShadow(R.id.shadowView1))
        activity.fillIn("a@example.com", "12345", R.id.btnRegistration)
        assertTrue(activity.redShadow(R.id.shadowView2) && !activity.redShadow(R.id.shadowView1))
        activity.fillIn("n${System.nanoTime()}@example.com", "secret1", R.id.btnRegistration)
        activity.assertSignedInOnCards()
    }

    @Test
    fun emailSignInLandsOnTheCardListAndAWrongPairIsRefused() {
        // The sign-in below with this address and secret1 succeeds only if signUp registered that
        // pair for the phone.
        val email = "u${Session.signUp().takeLast(9)}@example.com"
        Session.signedOut()
        val activity = authorization()
        activity.press(R.id.btnOtherAuth)
        assertEquals(R.id.fragmentAuthEmail, activity.destination())
        activity.fillIn(email, "wrong-password", R.id.btnAuth)
        activity.toast()
        assertFalse(StorageInfo.registered)
        activity.fillIn(email, "secret1", R.id.btnAuth)
        activity.assertSignedInOnCards()
    }

    @Test
    fun privacyPolicyLinkUnderBothFormsOpensTheReader() {
        // Each form is checked on a new activity, the e-mail one reached through btnOtherAuth.
        for (form in listOf(R.id.fragmentAuthPhone, R.id.fragmentAuthEmail)) {
            val activity = authorization()
            if (form == R.id.fragmentAuthEmail) activity.press(R.id.btnOtherAuth)
            assertEquals(form, activity.destination())
            val text = activity.findViewById<TextView>(R.id.tvPrivatePolice)
            (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
            assertEquals(R.id.fragmentReadPdf, activity.destination())
            assertEquals(activity.getString(R.string.text_police_privace),
                activity.findViewById<TextView>(R.id.title_pdf).text.toString())
            // The path is read from the reader's own back-stack arguments, under the key the
            // reader uses for the file.
            val file = activity.findNavController(R.id.navHostFragment).currentBackStackEntry!!.arguments!!
                .getString("PATCH_ATTACHMENT")!!
            // The policy asset must have been copied out to a real, non-empty file for the reader
            // to open.
            assertTrue(file.endsWith("document/private_police.pdf") && File(file).length() > 0)
            waitFor { showsPrintedPage(activity.findViewById(R.id.pdfView)) }
        }
    }

    @Test
    fun wrongCodeShowsErrorCirclesAndAToastThenClears() {
        val activity = authorizationAfterAWrongCode()
        // The fourth circle takes the error background right after the refusal.
        assertEquals(R.drawable.backgrount_circle_code_error,
            shadowOf(activity.findViewById<ImageView>(R.id.circleCode4).background).createdFromResId)
        // After 400 ms the field is emptied and the screen stays on code entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("", activity.findViewById<EditText>(R.id.etInputCode).text.toString())
        assertEquals(R.id.fragmentEnteringCode, activity.destination())
    }

    @Test
    fun leavingASignInScreenBeforeItsAnswerOrItsClearingIsQuiet() {
        // The test passes if nothing throws when replies or delayed steps land on screens already
        // left.
        val activity = authorizationAfterAWrongCode()
        // back within the 400 ms before the code field is cleared
        activity.onBackPressed()
        assertEquals(R.id.fragmentAuthPhone, activity.destination())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // the e-mail form, left before the refusal of an unknown address arrives
        val log = okHttpLog()
        val email = Robolectric.buildActivity(AuthorizationActivity::class.java).setup()
        email.get().press(R.id.btnOtherAuth)
        email.get().type(R.id.etEmail, "nobody@example.com")
        email.get().type(R.id.etPassword, "secret1")
        email.get().findViewById<View>(R.id.btnAuth).performClick()
        // Destroyed straight after the click, so the answer arrives with no screen to show it.
        email.pause().stop().destroy()
        // OkHttp's logging marks a response with "<-- ".
        waitFor { "<-- " in log }
        Thread.sleep(200) // the answer is logged just before it is posted to the main looper
        // Runs the posted answer against the destroyed activity; any exception there fails the
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shortNumberBadEmailOrShortPasswordTurnsThatShadowRed() {
        val activity = authorization()
        // Nine digits, one short of the ten after +7.
        activity.findViewById<EditText>(R.id.etNumberAuth).apply { setText("900123456") }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(activity.redShadow(R.id.shadowView))
        // A short number keeps the phone form instead of moving on to code entry.
        assertEquals(R.id.fragmentAuthPhone, activity.destination())
        activity.press(R.id.btnOtherAuth)
        activity.fillIn("not-an-email", "secret1", R.id.btnAuth)
        assertTrue(activity.redShadow(R.id.shadowView1))
        activity.fillIn("a@example.com", "12345", R.id.btnAuth)
        assertTrue(activity.redShadow(R.id.shadowView2) && !activity.redShadow(R.id.shadowView1))
    }

    @Test
    fun backFromRegistrationReturnsToThePhoneScreen() {
        val activity = authorization()
        activity.toRegistration()
        // Back from registration skips the code-entry screen.
        activity.onBackPressed()
        assertEquals(R.id.fragmentAuthPhone, activity.destination())
    }
}
