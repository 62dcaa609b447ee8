/*
 * Exercises the Room database that RoomModule builds, through its card DAO and its design
 * repository. JUnit makes a new instance for each test, so each test gets its own module, database
 * and single worker thread, and close() shuts both down afterwards. Writes go through io() on the
 * worker. The card list is a LiveData, which the test polls with awaitValue until it holds the
 * expected list. The designs test deletes and re-inserts in one worker task and reads the result
 * back in order.
 */
package com.pelsaren.kartochka.data.db

import androidx.lifecycle.LiveData
import com.norrirel.data.db.model.boards.CardDesignBase
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.di.module.RoomModule
import com.pelsaren.kartochka.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The database as RoomModule builds it, through the committed DAO implementations. */
@RunWith(RobolectricTestRunner::class)
class DataBaseRoomTest {

    private val module = RoomModule(RuntimeEnvironment.getApplication())
    private val db = module.providesRoomDatabase()
    /**
     * A single thread, so blocks handed to io() run one at a time, in the order they were
     * submitted.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        // shutdown lets work already submitted finish but accepts no new tasks; the database is
        // closed only after that.
        worker.shutdown()
        db.close()
    }

    /** Room refuses the main thread, so the calls run on a worker as the app's interactors do. */
    private fun <T> io(block: () -> T): T = worker.submit(Callable(block)).get()

    /**
     * The value is checked until matches accepts it, with 5000 as the limit given to waitFor. A
     * null value never counts, because null?.let gives null, which is not == true.
     */
    private fun <T> LiveData<T>.awaitValue(matches: (T) -> Boolean): T {
        waitFor(5000) { value?.let(matches) == true }
        return value!!
    }

    @Test
    fun cardIsInsertedListedUpdatedAndDeleted() {
        val dao = module.providesCardsDao(db)
        // The empty observeForever keeps the LiveData active. Room only runs a LiveData query
        // while it has an active observer, so without it the value would stay unset.
        val cards = dao.getCards().apply { observeForever { } }
        // Waiting for the empty list first means the initial query has been delivered before
        // anything is inserted.
        cards.awaitValue { it.isEmpty() }

        val card = CardBase(7, title = "ООО Ромашка", inn = "7701234567", logo = null, cardDesignId = 2)
        io { dao.insertCard(card) }
        // The comparison relies on CardBase equality, so the listed row must match every field of
        // the inserted card, including the null logo.
        cards.awaitValue { it == listOf(card) }

        val edited = card.copy(title = "ООО Лютик", cardDesignId = 3)
        io { dao.updateCard(edited) }
        cards.awaitValue { it == listOf(edited) }
        // blockingFirst waits on the worker for the first emission of the single-card query, which
        // must already show the edit.
        assertEquals(edited, io { dao.getCardItem(7).blockingFirst() })

        io { dao.deleteCard(7) }
        cards.awaitValue { it.isEmpty() }
    }

    @Test
    fun designsAreReplacedAsLaunchLoadsThem() {
        val designs = module.providesCardDesignRepository(module.providesCardDesignDao(db))
        // Seeds two designs, so the replacement below has both a row to drop (1) and a row to
        // overwrite (2).
        io { designs.insertCardDesigns(listOf(CardDesignBase(1, "a.png"), CardDesignBase(2, "b.png"))) }

        val fresh = listOf(CardDesignBase(2, "c.png"), CardDesignBase(3, null))
        // Both calls run in one worker task, back to back, so nothing reads the table between the
        // delete and the insert.
        io {
            designs.deleteAllCardDesign()
            designs.insertCardDesigns(fresh)
        }
        // Expects exactly the fresh list in that order: design 1 gone, 2 with its new cover, 3
        // with a null cover.
        assertEquals(fresh, io { designs.getCardDesigns() })
    }
}
