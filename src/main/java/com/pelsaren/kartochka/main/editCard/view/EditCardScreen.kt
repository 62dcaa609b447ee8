/*
 * Hosts the card navigation graph and holds the card state its fragments share: cardId from the
 * intent, cardItemModel and fileUrl. On creation it asks the presenter for the card. onSuccessCard
 * stores the card, fills the header and tells any OpenCardFragment in the nav host to generate the
 * design. The popup menu starts the open, download, duplicate and delete actions. The presenter
 * callbacks handle the results: a successful duplicate or delete finishes the activity, a download
 * opens the PDF reader, and each error shows a toast. A back press is offered first to fragments
 * that implement onBackPressedListener.
 */
package com.pelsaren.kartochka.main.editCard.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.common.openSite
import com.pelsaren.kartochka.components.getCompanyName
import com.pelsaren.kartochka.components.initPopupMenu
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.editCard.presenter.EditScreenContract
import com.pelsaren.kartochka.main.editCard.share.OpenCardFragment
import javax.inject.Inject

/**
 * активити для экрана редактирования карточки
 */

class EditCardScreen : AppCompatActivity(), View.OnClickListener, EditScreenContract.View {
    /**
     * Injected in onCreate before injectView and getCardItem use it.
     */
    @Inject
    lateinit var presenter: EditScreenContract.Presenter

    lateinit var navController: NavController
    private var listPopupWindow: ListPopupWindow? = null

    /**
     * Read by OpenCardFragment for cardDesign; replaced by the loaded card in onSuccessCard.
     */
    var cardItemModel: CardItemModel? = null
    var cardId = -1
    /**
     * Assigned only by OpenCardFragment.onSuccessGenerate; until then the open, download, share
     * and edit actions do nothing.
     */
    var fileUrl: String? = null


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just the first start.
        overridePendingTransition(R.anim.anim_open_fade_in_up, R.anim.anim_default)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppStart).component.inject(this)
        presenter.injectView(this)

        // -1 is the value when the intent carries no CARD_ID extra.
        cardId = intent.getIntExtra("CARD_ID", -1)
        // A placeholder built from cardId alone, held until onSuccessCard supplies the full card.
        cardItemModel = CardItemModel(cardId)
        if (cardId < 0) {
            onBackPressed()
        }

        // The result returns through onSuccessCard or onErrorCard.
        presenter.getCardItem(cardId)

        setContentView(R.layout.activity_edit_card)
        // navHostFragment lives in the layout, so this lookup has to follow setContentView.
        navController = findNavController(R.id.navHostFragment)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPopupMenu).setOnClickListener(this)
    }


    /**
     * A type of "individual" shows text_ip, and any other type, including null, shows
     * text_ooo_oao; the company line is left unchanged while shortTitle is null.
     */
    fun setTitleHeader() {
        cardItemModel?.shortTitle?.let {
            findViewById<CustomTextViewDimeBold>(R.id.tvTitleCompany).text = getCompanyName(it)
        }
        findViewById<CustomTextViewDimeBold>(R.id.tvType).text =
            getString(if (cardItemModel?.type == "individual") R.string.text_ip else R.string.text_ooo_oao)
    }


    //Инициализация попап-меню
    fun initPopupMenu() {
        // The popup is rebuilt on each menu tap, and the callback receives the tapped position
        // from 0 to 3.
        listPopupWindow = findViewById<ImageView>(R.id.ivPopupMenu).initPopupMenu(this) {
            when (it) {
                // открыть файл карточки
                0 -> {
                    fileUrl?.let { it1 ->
                        openSite(it1)
                    }
                }

                // скачать карточку
                1 -> {
                    fileUrl?.let {
                        presenter.downloadCard(it)
                    }
                }

                // дублировать карточку
                2 -> {
                    // Changes the held model in place: id is cleared and the text_copy string is
                    // appended to the title, so a title "Card" is sent as "Card" followed by that
                    // suffix.
                    cardItemModel?.apply {
                        id = null
                        title += getString(R.string.text_copy)
                        presenter.dublicateCard(this)
                    }
                }
                // удалить карточку
                3 -> {
                    // Uses the cardId from the intent, not the id in cardItemModel.
                    presenter.deleteCard(cardId)
                }
            }
        }
        listPopupWindow?.show()

    }

    override fun onClick(v: View?) {
        when (v?.id!!) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.ivPopupMenu -> {
                initPopupMenu()
            }
        }
    }

    override fun onBackPressed() {
        // Each listener's result overwrites flag, so only the last listener fragment in the list
        // decides whether the press is consumed.
        var flag = false
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.let {
            it.childFragmentManager.fragments.forEach { fragment ->
                if (fragment is onBackPressedListener)
                    flag = fragment.onBackPressed()
            }
        }
        // The default back handling runs only when no listener consumed the press.
        if (!flag)
            super.onBackPressed()
    }

    /**
     * The returned model is ignored; the activity just closes.
     */
    override fun onSuccessDublicate(cardItemModel: CardItemModel) {
        finish()
    }

    override fun onErrorDublicate() {
        Toast.makeText(
            this,
            getString(R.string.error_occured_dublicate_card),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onSuccessDelete() {
        finish()
    }

    override fun onErrorDelete() {
        Toast.makeText(
            this,
            getString(R.string.error_occured_delete_card),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onSuccessDownload(patch: String) {
        Toast.makeText(
            this,
            getString(R.string.text_success_download) + patch,
            Toast.LENGTH_LONG
        ).show()
        // Closes the popup and opens the reader, passing the downloaded path under
        // "PATCH_ATTACHMENT".
        listPopupWindow?.dismiss()
        navController.navigate(
            R.id.fragmentReadPdf, bundleOf("PATCH_ATTACHMENT" to patch)

        )

    }

    override fun onErrorDownload() {
        Toast.makeText(
            this,
            getString(R.string.error_occured_download_card),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onSuccessCard(item: CardItemModel) {
        cardItemModel = item
        setTitleHeader()

        // The nav host must exist, and item.id and item.cardDesign must not be null. Only an
        // OpenCardFragment currently in the nav host refreshes here; otherwise
        // OpenCardFragment.onViewCreated later uses the stored cardDesign.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.let {
            it.childFragmentManager.fragments.forEach { fragment ->
                if (fragment is OpenCardFragment)
                    fragment.updateCardDesign(item.id!!, item.cardDesign!!)
            }
        }
    }

    override fun onErrorCard() {
        // Leaves the screen first; the toast still shows because it uses the activity as its
        // context.
        onBackPressed()
        Toast.makeText(
            this,
            getString(R.string.error_occured_download_card),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, matching injectView in onCreate.
        presenter.unSubscribe()
    }

    companion object {
        /**
         * Holds the Class object, not a string name.
         */
        val TAG = EditCardScreen::class.java
    }
}
