/*
 * Drives the create-card flow step by step: requisites, bank details, contacts, design, then the
 * finish screen. It checks the header texts, the errors under fields, the suggestion lists that
 * fill a form, what CardInfo holds after each Next, and the card the server ends up with. open()
 * launches LaunchActivity, waits for designs in Room, runs the test's kept block, builds the
 * screen the launch chose and clicks its btnCreateCard to reach CreateCardActivity. The view
 * helpers read from that activity, so every test calls open() first. crashesIn wraps the steps
 * where io work waits for releaseIo, and its result must be an empty list of throwables.
 */
package com.pelsaren.kartochka.main.createCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chibatching.kotpref.bulk
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.view.AuthorizationActivity
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.components.carousel.CarouselAdapter
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes
import com.pelsaren.kartochka.launch.view.LaunchActivity
import com.pelsaren.kartochka.main.createCard.fragments.decoration.color.ColorSettingFragment
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.pelsaren.kartochka.testing.Session
import com.pelsaren.kartochka.testing.StandIn
import com.pelsaren.kartochka.testing.crashesIn
import com.pelsaren.kartochka.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The create-card steps, opened as the app opens them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCardTest {

    private lateinit var activity: CreateCardActivity

    @Before
    fun startStandIn() {
        StandIn.start()
    }

    /**
     * Starts the app as the launcher does, waits for the designs it caches, runs [kept] (what
     * CardInfo holds from earlier steps) and opens the steps with the round button of the screen
     * it reaches (MainScreen signed in, Welcome not).
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(kept: () -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Captured the first time it is non-null, because nextStartedActivity takes the intent off
        // the queue.
        var screen: Intent? = null
        waitFor { shadowOf(launch).nextStartedActivity?.also { screen = it } != null }
        val db = Session.database()
        waitFor { db.cardDesignDao().getCardDesigns().isNotEmpty() }
        db.close()
        // Runs only once routing is done and designs are cached, just before the steps open, so
        // the CardInfo values it writes are what the first step shows (see the individual test).
        kept()
        // Built from the intent the launch chose, so signed-in tests start from MainScreen and
        // signed-out tests from Welcome.
        val from = Robolectric.buildActivity(
            Class.forName(screen!!.component!!.className) as Class<Activity>, screen).setup().get()
        from.findViewById<View>(R.id.btnCreateCard).performClick()
        // The intent that btnCreateCard started is used as it is, extras included, to build the
        // activity under test.
        activity = Robolectric.buildActivity(CreateCardActivity::class.java,
            shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The requisites of a company (or of an individual) as the first step stores them. */
    private fun keepRequisites(individual: Boolean = false) = CardInfo.bulk {
        type = if (individual) "individual" else "legal"
        innBusiness = if (individual) "771000000044" else "7710000011"
        fullName = "ООО \"Ромашка\""; shortName = "Ромашка"
        legalAddress = "г Москва, ул Примерная, д 1"; factAddress = legalAddress; postalAddress = "125009"
        okpo = if (individual) "0040000044" else "10000011"
        ogrn = "1157700000011"; kpp = "771001001"; ogrnip = "317774600000044"
        okato = "45286580000"; oktmo = "45382000000"
    }

    /**
     * Requisites plus the bank details and director, with contacts, logo and colour left empty.
     * With these stored, next(2) reaches contacts, next(3) design and next(4) the finish.
     */
    private fun keepCard() {
        keepRequisites()
        CardInfo.bulk {
            nameBank = "АО \"Банк Пример\""; correspondentAccount = "30101810900000000066"
            innBank = "7709000066"; bicBank = "044500066"; paymentBank = "40702810000000000001"
            director = "Иванов И. И."; email = ""; numberPhone = ""; site = ""; logo = ""; colorStyle = ""
        }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun field(id: Int) = view<TextFieldBoxes>(id).editText.text.toString()
    private fun type(id: Int, text: String) = view<TextFieldBoxes>(id).editText.setText(text)
    private fun error(id: Int) =
        view<TextFieldBoxes>(id).findViewById<TextView>(R.id.text_field_boxes_helper).text.toString()
    private fun string(id: Int) = activity.getString(id)
    private fun header() = listOf(text(R.id.tvNumber), text(R.id.tvTitle))
    private fun click(id: Int) {
        view<View>(id).performClick()
        waitFor { true }
    }
    private fun next(times: Int = 1) = repeat(times) { click(R.id.btnNext) }

    /** The rows the suggestion list shows, by their label. */
    private fun rows(list: Int): Map<String, View> = view<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).associateBy { rv.getChildAt(it).findViewById<TextView>(R.id.tvLabel).text.toString() }
            .mapValues { rv.getChildAt(it.value) }
    }

    @Test
    fun requisitesListSuggestionsFillTheFormAndNextStoresThem() {
        Session.signedOut()
        open()
        // The first step's header with nothing kept has no legal-form suffix; compare the header
        // after going back in the bank test.
        assertEquals(listOf(string(R.string.text_number_requisite_details), string(R.string.text_requisite_details)), header())
        // A company name typed into the INN field brings up suggestions, and the test waits for
        // two rows.
        type(R.id.tvINN, "ромашка")
        waitFor { rows(R.id.rvRequisityDetails).size == 2 }
        assertEquals(setOf("ООО \"Ромашка\"", "ООО \"Ромашка-Сервис\""), rows(R.id.rvRequisityDetails).keys)
        rows(R.id.rvRequisityDetails).getValue("ООО \"Ромашка-Сервис\"").performClick()
        assertEquals("5406000033", field(R.id.tvINN))
        assertEquals("630099", field(R.id.tvPostalAddress))
        assertEquals("540601001", field(R.id.tvKPP))
        next()
        // Next stores the OGRN and type of the chosen suggestion, which were not among the fields
        // checked above.
        assertEquals(listOf("5406000033", "1195400000033", "540601001", "legal"),
            listOf(CardInfo.innBusiness, CardInfo.ogrn, CardInfo.kpp, CardInfo.type))
        assertEquals(listOf(string(R.string.text_number_bank_details), string(R.string.text_bank_details)), header())
    }

    @Test
    fun requisitesRulesFollowTheTypeAndTheInnLength() {
        Session.signedOut()
        open { keepRequisites(individual = true) }
        // individual type: OGRNIP is shown, OGRN and KPP are hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.tvOGRNIP, R.id.tvOGRN, R.id.tvKPP).map { view<View>(it).visibility })
        type(R.id.tvOKPO, "00400000")
        next()
        assertEquals(string(R.string.error_number_okpo), error(R.id.tvOKPO))
        type(R.id.tvOKPO, "0040000044")
        type(R.id.tvOGRNIP, "")
        next()
        assertEquals(string(R.string.error_mandatory_filling), error(R.id.tvOGRNIP))
        // Nine INN digits give the number error, and an empty INN gives the mandatory error.
        type(R.id.tvINN, "123456789")
        next()
        assertEquals(string(R.string.error_number_inn), error(R.id.tvINN))
        type(R.id.tvINN, "")
        next()
        assertEquals(string(R.string.error_mandatory_filling), error(R.id.tvINN))
        // A twelve-digit INN triggers a lookup that fills OGRNIP, postal code and OKPO. No Next
        // follows, so the step is still the first.
        type(R.id.tvINN, "166000000055")
        waitFor { field(R.id.tvOGRNIP) == "319169000000055" }
        assertEquals(listOf("420111", "0050000055"), listOf(field(R.id.tvPostalAddress), field(R.id.tvOKPO)))
        assertEquals(string(R.string.text_number_requisite_details), text(R.id.tvNumber))
    }

    @Test
    fun bankDetailsListSuggestionsFillNextStoresAndBackReturns() {
        Session.signedOut()
        open { keepRequisites() }
        next()
        type(R.id.tvNameBank, "банк")
        // The query gives three rows, and one is picked by its label.
        waitFor { rows(R.id.rvBankDetails).size == 3 }
        rows(R.id.rvBankDetails).getValue("ПАО \"Тестбанк\"").performClick()
        assertEquals(listOf("30101810300000000077", "7835000077", "044000077"),
            listOf(R.id.tvCorresponceInvoices, R.id.tvINNBank, R.id.tvBICbank).map { field(it) })
        next()
        // An empty payment account gives the mandatory error, nineteen digits the number error,
        // and twenty digits pass.
        assertEquals(string(R.string.error_mandatory_filling), error(R.id.tvPaymentAccount))
        type(R.id.tvPaymentAccount, "4070281000000000000")
        next()
        assertEquals(string(R.string.error_number_payment_account), error(R.id.tvPaymentAccount))
        type(R.id.tvPaymentAccount, "40702810000000000001")
        next()
        assertEquals(listOf("ПАО \"Тестбанк\"", "044000077", "40702810000000000001"),
            listOf(CardInfo.nameBank, CardInfo.bicBank, CardInfo.paymentBank))
        assertEquals(listOf(string(R.string.text_number_contacts), string(R.string.text_contacts)), header())
        // Back moves one step at a time. Back on the requisites step, the header now carries the
        // legal-form text, because a legal type is stored.
        click(R.id.btnBack)
        assertEquals(listOf(string(R.string.text_number_bank_details), string(R.string.text_bank_details)), header())
        click(R.id.btnBack)
        assertEquals(listOf(string(R.string.text_number_requisite_details),
            string(R.string.text_requisite_details) + " " + string(R.string.text_ooo_oao)), header())
    }

    @Test
    fun contactsRejectAMalformedEmailAndNextStoresThem() {
        Session.signedOut()
        open { keepCard() }
        next(2)
        // A malformed address keeps the flow on the contacts step, with the error under the email
        // field.
        type(R.id.tvEmail, "info@")
        next()
        assertEquals(string(R.string.error_valid_email), error(R.id.tvEmail))
        assertEquals(string(R.string.text_number_contacts), text(R.id.tvNumber))
        type(R.id.tvEmail, "info@romashka.example")
        type(R.id.tvNumberTelephone, "9161234567")
        type(R.id.tvSite, "romashka.example")
        next()
        // The director comes from keepCard and is carried through the contacts Next unchanged.
        assertEquals(listOf("info@romashka.example", "9161234567", "romashka.example", "Иванов И. И."),
            listOf(CardInfo.email, CardInfo.numberPhone, CardInfo.site, CardInfo.director))
        assertEquals(listOf(string(R.string.text_number_decoration), string(R.string.text_decoration)), header())
    }

    @Test
    fun designPicksDesignColourAndRoundLogoAndNextCreatesTheCardOnTheServer() {
        // Signed up, so the design step's Next creates the card on the server.
        Session.signUp()
        open { keepCard() }
        next(3)
        val carousel = view<RecyclerView>(R.id.viewCarousel)
        // Waits until the carousel has more than one design and has laid out at least one row.
        waitFor { (carousel.adapter?.itemCount ?: 0) > 1 && carousel.childCount > 0 }
        val designs = (carousel.adapter as CarouselAdapter).items.toList()
        // Before any pick, CardInfo holds the design at position 1.
        assertEquals(designs[1].id, CardInfo.cardDesign)
        carousel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(designs[0].id, CardInfo.cardDesign)

        click(R.id.rlColor)
        // The colour dialog lives in the nav host fragment's child fragment manager, under
        // ColorSettingFragment.TAG.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.findFragmentByTag(ColorSettingFragment.TAG) as ColorSettingFragment
        // The fourth preset button stores entry 3 of the colour array.
        dialog.requireView().findViewById<View>(R.id.btnColor3).performClick()
        assertEquals(activity.resources.getStringArray(R.array.array_color_project_setting)[3], CardInfo.colorStyle)
        // Hex digits typed into the dialog show on the card's colour label with a leading #.
        dialog.requireView().findViewById<TextView>(R.id.etEditColor).text = "1a2b3c"
        assertEquals("#1a2b3c", text(R.id.tvCardColor))
        dialog.requireView().findViewById<View>(R.id.ivBack).performClick()
        waitFor { !dialog.isAdded }

        click(R.id.llLogoPanel)
        // The logo panel starts an ACTION_PICK for a result. It is answered with a solid-red 60×60
        // PNG written to the cache.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = File(activity.cacheDir, "picked.png")
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { view<ImageView>(R.id.ivIconLogo).drawable != null }
        val logo = (view<ImageView>(R.id.ivIconLogo).drawable as BitmapDrawable).bitmap
        // The corner pixel is fully transparent and the centre (30, 30) opaque, so the shown logo
        // is clipped to a round shape.
        assertEquals(listOf(0, 255), listOf(Color.alpha(logo.getPixel(0, 0)), Color.alpha(logo.getPixel(30, 30))))

        next()
        waitFor { activity.findViewById<ImageView>(R.id.ivCard)?.drawable != null }
        assertEquals(View.GONE, view<View>(R.id.include).visibility)
        // single() fails unless the server holds exactly one card. It must carry the kept INN, the
        // typed colour and the design picked at position 0.
        val card = Session.api.getCards("Bearer " + StorageInfo.accessToken).blockingFirst().data!!.single()
        assertEquals(listOf("7710000011", "#1a2b3c", designs[0].id), listOf(card.inn, card.color, card.cardDesign))
        assertTrue(card.logo!!.isNotEmpty())
        // CardInfo is emptied once the card is created.
        assertEquals("", CardInfo.innBusiness)
    }

    @Test
    fun aSingleCachedDesignIsPickedAndTheCardMadeWithIt() {
        Session.signedOut()
        var only = 0
        open {
            keepCard()
            // Leaves only the first cached design in Room and remembers its id, so the carousel
            // holds one item and no pick is made.
            Session.database().apply { cardDesignDao().run {
                val one = getCardDesigns().first().also { only = it.id }
                deleteAllCardDesign()
                insertCardDesigns(listOf(one))
            } }.close()
        }
        // releaseIo is called only after the final Next. No throwable may escape, and the one
        // design must end up in CardInfo.
        val crashes = crashesIn { releaseIo ->
            next(3)
            waitFor { view<RecyclerView>(R.id.viewCarousel).adapter?.itemCount == 1 }
            next()
            releaseIo()
            waitFor { view<ImageView>(R.id.ivCard).drawable != null }
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(only, CardInfo.cardDesign)
    }

    @Test
    fun backFromTheDesignStepWhileTheCardIsSentKeepsItsData() {
        Session.signUp()
        open { keepCard() }
        next(3)
        // Back is clicked right after Next, before io work is released; CardInfo must keep the
        // requisites.
        val crashes = crashesIn { releaseIo ->
            click(R.id.btnNext)
            click(R.id.btnBack)
            releaseIo()
            waitFor { true }
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("7710000011", CardInfo.innBusiness)
    }

    @Test
    fun aFailedCreateShowsTheErrorAndClearsTheCard() {
        Session.signUp()
        // The access token is replaced after routing, so the create request is sent with a token
        // the server refuses.
        open { keepCard(); StorageInfo.accessToken = "expired" }
        next(4)
        // The list behind (MainScreen) shows its own load error too.
        waitFor { ShadowToast.showedToast(string(R.string.error_occured_adding_card)) }
        // CardInfo is emptied on failure too.
        assertEquals("", CardInfo.innBusiness)
    }

    @Test
    fun finishShowsThePictureSharesItsPdfAndEndsOnTheList() {
        Session.signUp()
        open { keepCard() }
        next(4)
        waitFor { activity.findViewById<ImageView>(R.id.ivCard)?.drawable != null }
        assertEquals(string(R.string.text_go_back_list), text(R.id.btnBackGoList))
        click(R.id.btnShare)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the share intent, whose text is a link; its first four bytes are the
        // PDF header.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("%PDF", String(URL(link).readBytes().copyOf(4)))
        click(R.id.btnBackGoList)
        // The last button starts MainScreen and finishes the create activity.
        assertEquals(MainScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notSignedInDesignGoesToFinishWhoseLastButtonStartsSignInWithTheCardKept() {
        Session.signedOut()
        open { keepCard() }
        next(4)
        waitFor { view<ImageView>(R.id.ivCard).drawable != null }
        assertEquals(View.VISIBLE, view<View>(R.id.tvTitleInfo).visibility)
        assertEquals(string(R.string.text_save), text(R.id.btnBackGoList))
        click(R.id.btnBackGoList)
        // Signed out, the last button starts AuthorizationActivity, marks cardSaved and keeps
        // CardInfo for after sign-in.
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(StorageInfo.cardSaved)
        assertEquals("7710000011", CardInfo.innBusiness)
    }
}
