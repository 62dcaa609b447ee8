/*
 * Drives MainScreen under Robolectric for a user that signIn registers before each test, with
 * cards seeded on the server through Session.api and in the Room cache through Session.database.
 * Each test starts the activity with start() and then polls with waitFor, which idles the main
 * looper until the rows read back by rows() match. pull() sends touch events to the refresh
 * layout, and refreshEnded() reads the list's offset. settle() gives late LiveData deliveries a
 * fixed second to land, and crashesIn holds io work so an answer can arrive after the list is
 * gone.
 */
package com.pelsaren.kartochka.main.mainCard

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.encodeBase64
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.StandIn
import com.pelsaren.kartochka.testing.crashesIn
import com.pelsaren.kartochka.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen and its cards list for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * A getter, so each use reads Session.api, which is built lazily on first use.
     */
    private val api get() = Session.api
    /**
     * Set by signIn before every test; the first test derives the profile e-mail from its last
     * nine digits.
     */
    private lateinit var phone: String

    @Before
    fun signIn() {
        // Registers a user with a random number and stores its tokens, so serverCard and
        // serverCards act for that user alone.
        phone = Session.signUp()
        // Kotpref values outlive a test, so this is reset; when true, MainScreen creates a card
        // from CardInfo on start, as the last test shows.
        StorageInfo.cardSaved = false
    }

    /**
     * Creates the card through the API and blocks for the answer; the !! fails the test if the
     * answer has no data, and the returned id is what the edit-screen test compares.
     */
    private fun serverCard(title: String, shortTitle: String, inn: String) = api.createCard(
        CardItemModel(title = title, shortTitle = shortTitle, inn = inn), URL.BEARER + StorageInfo.accessToken
    ).blockingFirst().data!!

    /**
     * Reads the user's cards back from the server, so the last test can check that a card saved
     * before sign-in reached it.
     */
    private fun serverCards() = api.getCards(URL.BEARER + StorageInfo.accessToken).blockingFirst().data!!

    /**
     * Each call opens a new handle on the same database file, so callers close it after use.
     */
    private fun cache() = Session.database()

    /** The app's card cache in Room, read through its DAO. */
    private fun cached(): List<CardBase> {
        val db = cache()
        // Room's LiveData loads only while it has an active observer, hence the empty one.
        val cards = db.cardDao().getCards().apply { observeForever { } }
        // The query runs off the main thread, and waitFor idles the looper until the value is
        // posted.
        waitFor { cards.value != null }
        return cards.value!!.also { db.close() }
    }

    private fun start() = Robolectric.buildActivity(MainScreen::class.java).setup().get()

    /** What each row of the list shows: "short title / INN". */
    private fun MainScreen.rows(): List<String> {
        // Reads only the laid-out child views, in on-screen order, so a card scrolled out of view
        // would be missing.
        val list = findViewById<RecyclerView>(R.id.rvCards)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.tvTitle)!!.text} / ${it.findViewById<TextView>(R.id.tvINN)!!.text}"
        }
    }

    /** A finger pulls the list down and lets go. */
    private fun MainScreen.pull() {
        val layout = findViewById<View>(R.id.srlRefresh)!!
        // The down time and every event time share one timestamp, and all four events are
        // dispatched synchronously.
        val time = SystemClock.uptimeMillis()
        // Drags from y 10 to 600, 590 pixels down, before ACTION_UP releases it;
        // pullReloadsFromServerOrRefiltersWithQuery relies on this starting a refresh.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 600f,
            MotionEvent.ACTION_UP to 600f).forEach { (action, y) ->
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0))
        }
    }

    /** Room's LiveData may hand a loaded list over once more (which shows every card): lets it arrive. */
    private fun settle() {
        // This is a fixed one-second window, and waitFor keeps idling the main looper meanwhile,
        // so anything queued in that time is applied before the test goes on.
        val quiet = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > quiet }
    }

    /**
     * A zero translation is taken to mean the refresh has finished and the list is back at rest.
     */
    private fun MainScreen.refreshEnded() = findViewById<View>(R.id.rvCards)!!.translationY == 0f

    @Test
    fun mainScreenLoadsProfileSwitchesTabsAndOpensCardCreation() {
        // Cleared first, so the wait below can pass only once MainScreen has loaded the profile
        // and stored its e-mail.
        StorageInfo.userEmail = ""
        val screen = start()
        // This is the address Session.signUp builds by default from the last nine digits of the
        // phone.
        waitFor { StorageInfo.userEmail == "u${phone.takeLast(9)}@example.com" }
        val navController = screen.findNavController(R.id.navHostFragment)
        screen.findViewById<View>(R.id.itemSettings)!!.performClick()
        // Waits for both the destination and the settings view, so the tab's view exists before
        // switching back.
        waitFor { navController.currentDestination?.id == R.id.itemSettings && screen.findViewById<View>(R.id.tvExit) != null }
        screen.findViewById<View>(R.id.itemCards)!!.performClick()
        waitFor { screen.findViewById<View>(R.id.rvCards) != null }
        screen.findViewById<View>(R.id.btnCreateCard)!!.performClick()
        // Only the intent is checked, because Robolectric records started activities without
        // launching them.
        assertEquals(CreateCardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun listShowsServerCardsAndCachesThem() {
        // The server does not have this cached card, so its absence afterwards from the list and
        // the cache shows that the server's list replaces the cache.
        cache().apply { cardDao().insertCard(CardBase(999, shortTitle = "Old", inn = "1")) }.close()
        serverCard("Romashka LLC", "Romashka", "7701234567")
        val screen = start()
        waitFor { screen.rows() == listOf("Romashka / 7701234567") }
        assertEquals(listOf("Romashka"), cached().map { it.shortTitle })
    }

    @Test
    fun failedLoadKeepsCachedCardsShowsErrorAndEndsRefresh() {
        // This card is in the cache only, and the bad token below makes the server load fail.
        cache().apply { cardDao().insertCard(CardBase(999, shortTitle = "Kept", inn = "1")) }.close()
        StorageInfo.accessToken = "expired"
        val error = RuntimeEnvironment.getApplication().getString(R.string.error_load_cards)
        val screen = start()
        waitFor { screen.rows() == listOf("Kept / 1") && ShadowToast.getTextOfLatestToast() == error }
        // The reset makes the next wait need a fresh toast from the pull's failure rather than the
        // one from start.
        ShadowToast.reset()
        screen.pull()
        waitFor { ShadowToast.getTextOfLatestToast() == error && screen.refreshEnded() }
    }

    @Test
    fun pullReloadsFromServerOrRefiltersWithQuery() {
        serverCard("Romashka LLC", "Romashka", "7701234567")
        val screen = start()
        waitFor { screen.rows().size == 1 }
        // Added after the first load, so only a reload from the server can show it.
        serverCard("Vasilek LLC", "Vasilek", "7707654321")
        screen.pull()
        waitFor { screen.rows() == listOf("Romashka / 7701234567", "Vasilek / 7707654321") && screen.refreshEnded() }
        // Lets a late repeat of the full list arrive before the query is typed; arriving later, it
        // would show every card.
        settle()
        screen.findViewById<EditText>(R.id.etSearch)!!.setText("vasil")
        // This card also matches "vasil", so its absence after the pull shows the pull refilters
        // the loaded cards instead of fetching.
        serverCard("Vasilek Two LLC", "Vasilek Two", "7700000002")
        screen.pull()
        waitFor { screen.refreshEnded() && screen.rows() == listOf("Vasilek / 7707654321") }
    }

    @Test
    fun searchFiltersByTitleIgnoringCaseAndBackRestoresList() {
        serverCard("Romashka LLC", "Romashka", "7701234567")
        serverCard("Vasilek LLC", "Vasilek", "7707654321")
        val screen = start()
        waitFor { screen.rows().size == 2 }
        settle()
        val bar = screen.findViewById<View>(R.id.searchtoolbar)!!
        screen.findViewById<View>(R.id.ivSearchCard)!!.performClick()
        assertEquals(View.VISIBLE, bar.visibility)
        // Neither the mixed case nor "llc" occurs in the short title "Romashka", so the match is
        // on the full title, ignoring case.
        screen.findViewById<EditText>(R.id.etSearch)!!.setText("romASHKA llc")
        waitFor { screen.rows() == listOf("Romashka / 7701234567") }
        screen.findViewById<View>(R.id.ivBack)!!.performClick()
        // Back hides the bar as INVISIBLE, not GONE, restores both cards and clears the query.
        waitFor { screen.rows().size == 2 && bar.visibility == View.INVISIBLE }
        assertEquals("", screen.findViewById<EditText>(R.id.etSearch)!!.text.toString())
    }

    @Test
    fun aLoadAnsweredAfterTheListIsLeftForSettingsEndsQuietly() {
        serverCard("Romashka LLC", "Romashka", "7701234567")
        // Holding io work keeps the cards request unanswered until the tab has changed.
        val crashes = crashesIn { releaseIo ->
            val screen = start()
            screen.findViewById<View>(R.id.itemSettings)!!.performClick()
            // The list's view goes once its exit animation has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Runs the held request, whose answer is posted to the main looper after the list view
            // is gone.
            releaseIo()
            // Even an always-true condition idles the looper once, which delivers that answer.
            waitFor { true }
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun tapOnCardOpensItsEditScreen() {
        val card = serverCard("Romashka LLC", "Romashka", "7701234567")
        val screen = start()
        waitFor { screen.rows().size == 1 }
        screen.findViewById<RecyclerView>(R.id.rvCards)!!.getChildAt(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(EditCardScreen::class.java.name, started.component!!.className)
        // With -1 as the default, a missing extra fails the comparison with the server id.
        assertEquals(card.id, started.getIntExtra("CARD_ID", -1))
    }

    @Test
    fun cardSavedBeforeSignInIsCreatedWithLogoAndListed() {
        // CardInfo holds a card filled in before sign-in, and with cardSaved true MainScreen sends
        // it to the server on start.
        CardInfo.innBusiness = "7709999999"
        CardInfo.fullName = "Guest Company LLC"
        CardInfo.shortName = "Guest Company"
        // An 8x8 blank bitmap is enough to give the card a logo.
        CardInfo.logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).encodeBase64()
        StorageInfo.cardSaved = true
        val screen = start()
        // Waits until the row shows and the single cached card has a logo.
        waitFor { screen.rows() == listOf("Guest Company / 7709999999") && cached().singleOrNull()?.logo != null }
        val card = serverCards().single()
        assertEquals("Guest Company LLC", card.title)
        // The cached logo must equal the one the server stored.
        assertEquals(card.logo, cached().single().logo)
        assertFalse(StorageInfo.cardSaved)
    }
}
