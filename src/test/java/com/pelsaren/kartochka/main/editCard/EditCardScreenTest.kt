/*
 * Tests EditCardScreen on one card of a signed-up user: the generated PDF preview and its sharing,
 * and the popup's open, download, duplicate and delete. It also covers the edit form's checks on
 * back, changes of design, colour and logo, and the errors when the server refuses. open() creates
 * the card through Session.api, puts it into Room by running CardInteractor.getCards as the list
 * does, and caches designs. It then starts the screen with CARD_ID, waiting for fileUrl unless
 * generation is held. Results are read both from the server through api.getCards and from Room
 * with a raw query. The database is opened before each test and closed after, and RxJavaPlugins is
 * reset so a held io scheduler does not carry over.
 */
package com.pelsaren.kartochka.main.editCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrirel.data.db.model.boards.CardDesignBase
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.components.carousel.CarouselView
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes
import com.pelsaren.kartochka.data.api.DownloadApi
import com.pelsaren.kartochka.data.api.ServiceRetrofit
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.db.DataBaseRoom
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository
import com.pelsaren.kartochka.data.db.repository.CardsRepository
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.createCard.fragments.decoration.color.ColorSettingFragment
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import com.pelsaren.kartochka.rx.RxThread
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.showsPrintedPage
import com.pelsaren.kartochka.testing.waitFor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** One card of a signed-in user, opened from the list: preview, popup, edit, design, colour, logo. */
@RunWith(RobolectricTestRunner::class)
class EditCardScreenTest {
    /**
     * Getters rather than stored values, so each use reads the current application, API and token,
     * including the token set by signUp inside open().
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = Session.api
    private val bearer get() = URL.BEARER + StorageInfo.accessToken
    private lateinit var db: DataBaseRoom
    private lateinit var card: CardItemModel
    private lateinit var screen: EditCardScreen

    @Before
    fun openDatabase() {
        db = Session.database()
    }

    @After
    fun closeDatabase() {
        db.close()
        // Undoes the io scheduler handler that open(generated = false) installs.
        RxJavaPlugins.reset()
    }

    /**
     * The values the tests compare against, for example colour #43A047 in the dialog and design 2
     * in the carousel.
     */
    private fun legalCard() = CardItemModel(
        type = "legal", inn = "7701234567", kpp = "770101001", ogrn = "1027700000001", okpo = "12345678",
        title = "Общество «Ромашка»", shortTitle = "ООО «Ромашка»", legalAddress = "Москва, 1",
        actualAddress = "Москва, 2", mailAddress = "101000", oktmo = "45000000", okato = "45000",
        bankTitle = "Банк", bankCorrespondentAccount = "30101810400000000225", bankInn = "7702070139",
        bankBic = "044525225", bankCheckingAccount = "40702810900000000001", management = "Иванов",
        email = "a@b.ru", phone = "9001234567", website = "romashka.ru", cardDesign = 2, color = "#43A047"
    )

    /**
     * A new user's card, created on the stand-in and left in Room by the card list's load, with the
     * designs cached as at start; EditCardScreen opened on it as the list does, its preview ready
     * (with [generated] false, held).
     */
    private fun open(model: CardItemModel = legalCard(), generated: Boolean = true) {
        Session.signUp()
        // The created card, with the id the server assigned, which becomes the screen's CARD_ID.
        card = api.createCard(model, bearer).blockingFirst().data!!
        var listed = false
        // Runs on the main thread and io schedulers; only onSuccessCards sets listed, so waitFor
        // below ends once the list load has stored the card.
        CardInteractor(api, RxThread(AndroidSchedulers.mainThread(), Schedulers.io()),
            CardsRepository(db.cardDao()), CardDesignRepository(db.cardDesignDao())
        ).getCards(object : CardContract.DataState {
            override fun onSuccessCards(items: List<CardItemModel>) { listed = true }
            override fun onErrorCards() {}
        })
        waitFor { listed }
        // The server's designs, stored as id and cover pairs, as the launch caches them.
        db.cardDesignDao().insertCardDesigns(
            api.getCardDesigns(bearer).blockingFirst().data!!.map { CardDesignBase(it.id, it.cover) })
        // the screen's io work, the generation among it, is held when it is not to be waited for
        if (!generated) RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        screen = Robolectric.buildActivity(EditCardScreen::class.java,
            Intent(app, EditCardScreen::class.java).putExtra("CARD_ID", card.id!!)).setup().get()
        // A non-null fileUrl marks the preview as generated.
        if (generated) waitFor { screen.fileUrl != null }
    }

    /**
     * The id of the nav host's current destination; !! fails if there is none.
     */
    private val destination get() = screen.findNavController(R.id.navHostFragment).currentDestination!!.id
    private fun <T : View> find(id: Int) = screen.findViewById<T>(id)
    private fun field(id: Int) = find<TextFieldBoxes>(id)
    private fun errorUnder(id: Int) = field(id).findViewById<TextView>(R.id.text_field_boxes_helper).text.toString()
    private fun serverCard() = api.getCards(bearer).blockingFirst().data!!.single()
    /**
     * Downloads by the last path segment of the URL from STORAGE_URL and returns the raw bytes.
     */
    private fun stored(url: String) = ServiceRetrofit.ServiceGenerator.createService(URL.STORAGE_URL, DownloadApi::class.java)
        .downloadFile(url.substringAfterLast('/')).blockingFirst().bytes()
    /**
     * Reads titles straight from the cards table in the order the query returns them; use closes
     * the cursor.
     */
    private fun roomTitles() = db.query("SELECT title FROM cards", null).use { c ->
        List(c.count) { c.moveToPosition(it); c.getString(0) } }

    /**
     * Positions as the tests use them: 0 browser, 1 download, 2 duplicate, 3 delete. The looper is
     * idled so the popup window exists before its list is read.
     */
    private fun popupItem(position: Int) {
        find<View>(R.id.ivPopupMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(app).latestPopupWindow.contentView as ListView).getChildAt(position).performClick()
    }

    /**
     * Answers the logo pick with an 8×8 PNG from the cache directory.
     */
    private fun pickLogo() {
        find<View>(R.id.llLogoPanel).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    private fun edit() {
        find<View>(R.id.btnEdit).performClick()
        waitFor { destination == R.id.fragmentEditCard }
    }

    @Test
    fun opensTheCardFromRoomByItsIdWithItsHeaderAndAMissingIdGoesBack() {
        open()
        // The header shows the short title without its legal-form prefix, and the type as the
        // legal-form text.
        assertEquals("«Ромашка»", find<TextView>(R.id.tvTitleCompany).text.toString())
        assertEquals(screen.getString(R.string.text_ooo_oao), find<TextView>(R.id.tvType).text.toString())
        // Built without CARD_ID, the screen finishes at once.
        val noId = Robolectric.buildActivity(EditCardScreen::class.java).setup().get()
        assertTrue(noId.isFinishing)
    }

    @Test
    fun previewShowsTheGeneratedPictureAndShareSendsThePdfLink() {
        open()
        // The file behind fileUrl is a PDF, judged by its first four bytes.
        assertEquals("%PDF", String(stored(screen.fileUrl!!).copyOf(4)))
        waitFor { find<ImageView>(R.id.ivCard).drawable != null }
        find<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(screen.fileUrl, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun shareBeforeTheCardIsGeneratedSendsNothing() {
        // Generation is held, so fileUrl stays null and Share starts nothing.
        open(generated = false)
        assertEquals(null, screen.fileUrl)
        find<View>(R.id.btnShare).performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun popupOpensThePdfLinkInTheBrowser() {
        open()
        popupItem(0)
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(screen.fileUrl), view.data)
    }

    @Test
    fun popupDownloadsThePdfAndOpensItInTheReader() {
        open()
        // External storage is set to mounted before the download is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        popupItem(1)
        waitFor { destination == R.id.fragmentReadPdf }
        // The reader receives the saved path as PATCH_ATTACHMENT. The file must sit in public
        // Downloads with the stored bytes and be drawn in pdfView.
        val path = screen.findNavController(R.id.navHostFragment).currentBackStackEntry!!.arguments!!.getString("PATCH_ATTACHMENT")!!
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), File(path).parentFile)
        assertArrayEquals(stored(screen.fileUrl!!), File(path).readBytes())
        waitFor { showsPrintedPage(screen.findViewById(R.id.pdfView)) }
    }

    @Test
    fun popupDownloadWritesThePdfWhileTheMainThreadWaits() {
        open()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The expected bytes are fetched first. The target file is named by the last segment of
        // fileUrl.
        val pdf = stored(screen.fileUrl!!)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            screen.fileUrl!!.substringAfterLast('/'))
        popupItem(1)
        // No turn of the main looper from here: the file must be written off the main thread.
        val end = System.currentTimeMillis() + 15_000
        // Polls for up to 15 000 ms with sleeps instead of waitFor, and stops as soon as the bytes
        // match.
        while (!(file.exists() && file.readBytes().contentEquals(pdf)) && System.currentTimeMillis() < end) Thread.sleep(20)
        // takeIf gives null when the file is missing, so the assertion fails then too.
        assertArrayEquals(pdf, file.takeIf { it.exists() }?.readBytes())
    }

    @Test
    fun popupDuplicatesTheCardAsACopy() {
        open()
        popupItem(2)
        // The screen finishes after duplicating. Server and Room both list the original, then the
        // title with the copy text appended.
        waitFor { screen.isFinishing }
        val copy = card.title + screen.getString(R.string.text_copy)
        assertEquals(listOf(card.title, copy), api.getCards(bearer).blockingFirst().data!!.map { it.title })
        assertEquals(listOf(card.title, copy), roomTitles())
    }

    @Test
    fun popupDeletesTheCard() {
        open()
        popupItem(3)
        waitFor { screen.isFinishing }
        assertEquals(0, api.getCards(bearer).blockingFirst().data!!.size)
        assertEquals(0, roomTitles().size)
    }

    @Test
    fun editFillsTheFieldsAndBackShowsTheFirstErrorElseSaves() {
        open()
        edit()
        assertEquals(card.inn, field(R.id.tvINN).editText.text.toString())
        assertEquals(card.bankCheckingAccount, field(R.id.tvPaymentAccount).editText.text.toString())
        // The phone is read through rawText, the field's unformatted text.
        assertEquals(card.phone, field(R.id.tvNumberTelephone).editText.rawText.toString())
        field(R.id.tvOKTMO).editText.setText("")
        field(R.id.tvBICbank).editText.setText("")
        // With OKTMO and BIC both empty, back shows only the first error, under OKTMO; the BIC
        // helper stays empty.
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.error_mandatory_filling), errorUnder(R.id.tvOKTMO))
        assertEquals("", errorUnder(R.id.tvBICbank))
        field(R.id.tvOKTMO).editText.setText("46000000")
        field(R.id.tvBICbank).editText.setText("044525000")
        field(R.id.tvFullName).editText.setText("Общество «Лютик»")
        val preview = screen.fileUrl
        // Valid data: back saves and returns to the preview, which is generated again with a new
        // fileUrl, and the server and Room get the new title.
        screen.onBackPressed()
        waitFor { destination == R.id.fragmentOpenCard && screen.fileUrl != preview && find<ImageView>(R.id.ivCard).drawable != null }
        assertEquals("Общество «Лютик»", serverCard().title)
        assertEquals("46000000", serverCard().oktmo)
        assertEquals(listOf("Общество «Лютик»"), roomTitles())
    }

    @Test
    fun carouselShowsTheCardsDesignAndSavesANewPick() {
        open()
        edit()
        val carousel = find<CarouselView>(R.id.viewCarousel)
        waitFor { carousel.adapter!!.itemCount == 3 }
        val lm = carousel.layoutManager as LinearLayoutManager
        // The carousel opens on the card's design, at position cardDesign - 1. Picking position 2
        // is then saved as design 3.
        waitFor { lm.findFirstCompletelyVisibleItemPosition() == card.cardDesign!! - 1 }
        carousel.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        screen.onBackPressed()
        waitFor { destination == R.id.fragmentOpenCard }
        assertEquals(3, serverCard().cardDesign)
    }

    @Test
    fun colourDialogOpensWithTheCardsColourAndANewOneIsSaved() {
        open()
        edit()
        find<View>(R.id.rlColor).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
            .findFragmentByTag(ColorSettingFragment.TAG)!!
        val code = dialog.requireView().findViewById<TextView>(R.id.etEditColor)
        // The dialog shows the card's colour without its leading #.
        assertEquals("43A047", code.text.toString())
        code.text = "123456"
        assertEquals("#123456", find<TextView>(R.id.tvCardColor).text.toString())
        screen.onBackPressed()
        waitFor { destination == R.id.fragmentOpenCard }
        assertEquals("#123456", serverCard().color)
    }

    @Test
    fun individualCardShowsItsTypeAndOgrnipAndItsOkpoNeedsTenDigits() {
        // CardInfo.type is emptied before the screen opens; the checks below expect the individual
        // type from the card itself.
        CardInfo.type = ""
        // apply changes the fields of the built model before it is sent, making it an individual
        // card without KPP or OGRN.
        open(legalCard().apply { type = "individual"; shortTitle = "ИП Иванов"; kpp = null; ogrn = null; ogrnip = "304770000000001" })
        assertEquals("Иванов", find<TextView>(R.id.tvTitleCompany).text.toString())
        assertEquals(screen.getString(R.string.text_ip), find<TextView>(R.id.tvType).text.toString())
        edit()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.tvKPP, R.id.tvOGRN, R.id.tvOGRNIP).map { field(it).visibility })
        screen.onBackPressed()
        // The card's eight-digit OKPO fails for an individual, so back stays on the form. After
        // the fix the empty OGRNIP fails, and the server keeps the old OKPO.
        assertEquals(screen.getString(R.string.error_number_okpo), errorUnder(R.id.tvOKPO))
        field(R.id.tvOKPO).editText.setText("0123456789")
        field(R.id.tvOGRNIP).editText.setText("")
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.error_mandatory_filling), errorUnder(R.id.tvOGRNIP))
        assertEquals("12345678", serverCard().okpo)
    }

    @Test
    fun aSecondBackWithInvalidDataLeavesWithoutSaving() {
        open()
        edit()
        field(R.id.tvINN).editText.setText("770123")
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.error_number_inn), errorUnder(R.id.tvINN))
        // A second back after an error leaves the form without saving, so the server keeps the
        // original INN.
        screen.onBackPressed()
        waitFor { destination == R.id.fragmentOpenCard }
        assertEquals(card.inn, serverCard().inn)
    }

    @Test
    fun aSecondBackWithAnEmptyKppLeavesTheCardAsItWas() {
        open()
        edit()
        field(R.id.tvFullName).editText.setText("Общество «Лютик»")
        field(R.id.tvOGRN).editText.setText("1027700000002")
        field(R.id.tvKPP).editText.setText("")
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.error_mandatory_filling), errorUnder(R.id.tvKPP))
        // Leaving this way drops every edit, the valid ones too; opening the form again shows the
        // original title and OGRN.
        screen.onBackPressed()
        waitFor { destination == R.id.fragmentOpenCard }
        edit()
        assertEquals(listOf(card.title, card.ogrn), listOf(R.id.tvFullName, R.id.tvOGRN).map { field(it).editText.text.toString() })
    }

    @Test
    fun deleteAndEditRefusedByTheServerShowTheirErrorsAndStay() {
        open()
        // The card is deleted on the server behind the screen. The popup delete then shows its
        // error and Room keeps the card, and saving the edit shows its error and stays on the
        // form.
        api.deleteCard(card.id!!, bearer).blockingFirst()
        popupItem(3)
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_occured_delete_card) }
        assertEquals(listOf(card.title), roomTitles())
        edit()
        screen.onBackPressed()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_edit_card) }
        assertEquals(R.id.fragmentEditCard, destination)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aNewLogoUploadsAtOnce() {
        open()
        edit()
        // The logo is uploaded right after the pick, without leaving the form.
        pickLogo()
        waitFor { serverCard().logo != null }
        waitFor { find<View>(R.id.ivIconLogo).visibility == View.VISIBLE }
    }

    @Test
    fun aLogoTheServerRefusesShowsItsError() {
        open()
        edit()
        // The card is deleted on the server first, so the logo upload is refused and its error
        // toast appears.
        api.deleteCard(card.id!!, bearer).blockingFirst()
        pickLogo()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_occured_upload_logo_card) }
    }
}
