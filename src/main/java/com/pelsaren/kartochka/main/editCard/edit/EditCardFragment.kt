/*
 * Edits an existing card held by the hosting EditCardScreen activity. onViewCreated fills the text
 * boxes from that activity's model, shows either the OGRNIP box or the KPP and OGRN boxes
 * depending on the card type, and asks the presenter for the list of designs; those designs arrive
 * in onSuccessCardDesign and fill the carousel. The chosen design id lives in designCardId, which
 * both the adapter tap callback and the carousel position listener update, while setCarouselPanel
 * tints three indicator images to match. A back press runs isDataSaved, which validates the fields
 * in a fixed order and writes them into a copy that replaces the activity model; only then does it
 * send that model to presenter.editCard, and onSuccessEdit stores the returned item and leaves the
 * screen. A logo goes through a gallery pick, onActivityResult and presenter.uploadLogo, and
 * onSuccessUpload shows the returned logo with Glide.
 */
package com.pelsaren.kartochka.main.editCard.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.buildImageBodyPart
import com.pelsaren.kartochka.common.getOrientationImage
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.common.openSite
import com.pelsaren.kartochka.common.rotateImage
import com.pelsaren.kartochka.common.shareText
import com.pelsaren.kartochka.components.hideKeyboard
import com.pelsaren.kartochka.components.setColorComponent
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.carousel.Carousel
import com.pelsaren.kartochka.components.carousel.CarouselListener
import com.pelsaren.kartochka.components.carousel.CarouselView
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.constans.Constants
import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.createCard.fragments.decoration.adapter.SampleAdapter
import com.pelsaren.kartochka.main.createCard.fragments.decoration.color.ColorSettingFragment
import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardContract
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen

import javax.inject.Inject

/**
 * Serves as the presenter's view through EditCardContract.View, as the click listener for the
 * color, logo, share and open-site panels, and as the back-press handler through
 * onBackPressedListener.
 */
class EditCardFragment : Fragment(), View.OnClickListener, onBackPressedListener, EditCardContract.View{


    /**
     * Filled in onAttach from the application's component; any use before onAttach throws because
     * it is lateinit.
     */
    @Inject
    lateinit var presenter: EditCardContract.Presenter

    /**
     * Built on first access, which happens when the Carousel is created in onViewCreated. Tapping
     * a sample stores its id, scrolls the carousel to it and retints the indicators, so a tap and
     * a swipe leave designCardId in the same state.
     */
    private val adapter by lazy {
        SampleAdapter(
            { position, sample ->
                designCardId = sample.id
                view?.findViewById<CarouselView>(R.id.viewCarousel)?.scrollToPosition(position)
                setCarouselPanel(position)
            }
        )
    }

    /**
     * Keeps the designs in the order they were added to the carousel, so carousel index i maps to
     * designItems[i].id in the position listener.
     */
    private var designItems = mutableListOf<CardDesignItem>()
    /**
     * Starts as the card's saved design and changes on each tap or swipe. isDataSaved copies it
     * into the model, and onSuccessCardDesign uses it to scroll to the saved design.
     */
    var designCardId: Int? = null

    lateinit var navController: NavController
    private var carousel: Carousel? = null
    /**
     * Set only on a back press with invalid data and never cleared here, so after one failed
     * attempt every later failed back press leaves the screen.
     */
    private var isClickBack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
        presenter.injectView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // When the activity holds no card, the boxes stay empty, but the editor listeners, the
        // design request, the carousel and the click listeners are still set up below.
        val card = (activity as EditCardScreen).cardItemModel

        if (card != null) {
            view?.findViewById<TextFieldBoxes>(R.id.tvINN)
                ?.setTitleComponent(card.inn)

            view?.findViewById<TextFieldBoxes>(R.id.tvFullName)
                ?.setTitleComponent(card.title)

            view?.findViewById<TextFieldBoxes>(R.id.tvAbbreviatedName)
                ?.setTitleComponent(card.shortTitle)

            view?.findViewById<TextFieldBoxes>(R.id.tvLegalAddress)
                ?.setTitleComponent(card.legalAddress)

            view?.findViewById<TextFieldBoxes>(R.id.tvActualAddress)
                ?.setTitleComponent(card.actualAddress)

            view?.findViewById<TextFieldBoxes>(R.id.tvPostalAddress)
                ?.setTitleComponent(card.mailAddress)

            view?.findViewById<TextFieldBoxes>(R.id.tvOKPO)
                ?.setTitleComponent(card.okpo)

            view?.findViewById<TextFieldBoxes>(R.id.tvOKTMO)
                ?.setTitleComponent(card.oktmo)

            view?.findViewById<TextFieldBoxes>(R.id.tvOKATO)
                ?.setTitleComponent(card.okato)

            // Only the exact string "individual" selects the OGRNIP box. Any other type, including
            // null, shows KPP and OGRN.
            if (card.type == "individual") {
                view?.findViewById<TextFieldBoxes>(R.id.tvKPP)?.visibility = View.GONE
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRN)?.visibility = View.GONE
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRNIP)?.visibility = View.VISIBLE
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRNIP)?.setTitleComponent(card.ogrnip)
            } else {
                view?.findViewById<TextFieldBoxes>(R.id.tvKPP)?.visibility = View.VISIBLE
                view?.findViewById<TextFieldBoxes>(R.id.tvKPP)?.setTitleComponent(card.kpp)
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRNIP)?.visibility = View.GONE
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRN)?.visibility = View.VISIBLE
                view?.findViewById<TextFieldBoxes>(R.id.tvOGRN)?.setTitleComponent(card.ogrn)
            }

            view?.findViewById<TextFieldBoxes>(R.id.tvNameBank)
                ?.setTitleComponent(card.bankTitle)

            view?.findViewById<TextFieldBoxes>(R.id.tvCorresponceInvoices)
                ?.setTitleComponent(card.bankCorrespondentAccount)

            view?.findViewById<TextFieldBoxes>(R.id.tvINNBank)
                ?.setTitleComponent(card.bankInn)

            view?.findViewById<TextFieldBoxes>(R.id.tvBICbank)
                ?.setTitleComponent(card.bankBic)

            view?.findViewById<TextFieldBoxes>(R.id.tvPaymentAccount)
                ?.setTitleComponent(card.bankCheckingAccount)

            view?.findViewById<TextFieldBoxes>(R.id.tvDirector)
                ?.setTitleComponent(card.management)

            view?.findViewById<TextFieldBoxes>(R.id.tvEmail)
                ?.setTitleComponent(card.email)

            view?.findViewById<TextFieldBoxes>(R.id.tvNumberTelephone)
                ?.setTitleComponent(card.phone)

            view?.findViewById<TextFieldBoxes>(R.id.tvSite)
                ?.setTitleComponent(card.website)

            // Without a saved color this is "#" plus the default color resource. The same string
            // goes into tvCardColor, which isDataSaved later reads back into the model.
            val color = card.color ?: "#" + getString(R.string.text_default_color)
            setColorComponent(view?.findViewById(R.id.ivCardColor)!!, requireContext(), color)
            view?.findViewById<CustomTextViewNormal>(R.id.tvCardColor)?.text = color

            designCardId = card.cardDesign

            // TextUtils.isEmpty is true for both null and "", so either shows the dotted gray
            // upload placeholder; in the else branch the logo is therefore non-null and the !!
            // holds.
            if (TextUtils.isEmpty(card.logo)) {
                view?.findViewById<ImageView>(R.id.ivIconLogo)?.visibility = View.GONE
                view?.findViewById<CustomTextViewNormal>(R.id.tvUploadImage)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.ivFolder)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.llLogoPanel)?.background = resources.getDrawable(
                    R.drawable.background_dotted_gray)
            } else
                uploadLogoCard(card.logo!!)
        }

        // On these three boxes the Done action hides the keyboard through onEditorActionListener.
        view?.findViewById<TextFieldBoxes>(R.id.tvCorresponceInvoices)?.editText?.setOnEditorActionListener(onEditorActionListener)
        view?.findViewById<TextFieldBoxes>(R.id.tvPaymentAccount)?.editText?.setOnEditorActionListener(onEditorActionListener)
        view?.findViewById<TextFieldBoxes>(R.id.tvNumberTelephone)?.editText?.setOnEditorActionListener(onEditorActionListener)

        // The result comes back in onSuccessCardDesign or onErrorCardDesign. The carousel built
        // just below is reached there through the nullable carousel field.
        presenter.getCardDesign()

        carousel = Carousel(requireContext(), requireView().findViewById(R.id.viewCarousel), adapter).apply {
            setOrientation(RecyclerView.HORIZONTAL, false)
            scaleView(true)
            addCarouselListener(
                object : CarouselListener {
                    override fun onScroll(dx: Int, dy: Int) {}
                    // Relies on designItems holding the same items in the same order as the
                    // carousel, since the index is used directly as a list position.
                    override fun onPositionChange(index: Int) {
                        designCardId = designItems[index].id
                        setCarouselPanel(index)
                    }
                }
            )
        }

        // All four views share onClick, which tells them apart by view id.
        view?.findViewById<RelativeLayout>(R.id.rlColor)?.setOnClickListener(this)
        view?.findViewById<ConstraintLayout>(R.id.llLogoPanel)?.setOnClickListener(this)
        view?.findViewById<LinearLayout>(R.id.btnShare)?.setOnClickListener(this)
        view?.findViewById<CustomButtonDefault>(R.id.btnOpenSite)?.setOnClickListener(this)
    }

    /**
     * A null title leaves the box empty and inactive. A non-null title, even an empty one, sets
     * the text and calls activate.
     */
    private fun TextFieldBoxes.setTitleComponent(title: String?) {
        title?.let {
            editText.setText(it)
            activate()
        }
    }

    /**
     * Walks the three indicator images and tints the one whose index equals position with
     * text_color_default and the other two gray. For example, position 1 colors ivCarousel2 and
     * grays ivCarousel1 and ivCarousel3; a position below 0 or above 2 leaves all three gray.
     */
    fun setCarouselPanel(position: Int) {
        for (i in 0..2) {
            val viewCarousel = view?.findViewById<ImageView>(
                when (i) {
                    0 -> R.id.ivCarousel1
                    1 -> R.id.ivCarousel2
                    else -> R.id.ivCarousel3
                }
            )
            viewCarousel?.apply {
                val drawable = this.drawable
                drawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        if (i == position) R.color.text_color_default else R.color.color_gray_carousel
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
                setImageDrawable(drawable)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == Constants.REQUEST_CODE_UPLOAD) {
            val selectedImage: Uri = data.data!!
            // The picked image is rotated according to the orientation read from its URI before
            // upload. A null bitmap means nothing is sent.
            val bitmap: Bitmap? = rotateImage(
                requireContext(),
                selectedImage ,getOrientationImage(requireContext(), selectedImage))

            bitmap?.let { image ->
                (activity as EditCardScreen).cardItemModel?.let{
                    // The upload needs the card's id, so a card without an id sends nothing. The
                    // multipart part is named "logo".
                    it.id?.let{ id ->
                        presenter.uploadLogo(
                            id,
                            buildImageBodyPart("logo", image)
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears any pending Glide request on the logo view first, then loads the logo string
     * fit-centered and circle-cropped. It also swaps the panel from the dotted gray placeholder to
     * the active background, hiding the upload hint and folder icon. It is called both for the
     * saved logo and after a successful upload.
     */
    private fun uploadLogoCard(logo: String){
        val requestManager = Glide.with(this.requireContext())
        requestManager.clear(requireView().findViewById<ImageView>(R.id.ivIconLogo))

        Glide.with(this.requireContext())
            .load(logo)
            .fitCenter()
            .circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.ivIconLogo))

        view?.findViewById<ConstraintLayout>(R.id.llLogoPanel)?.background = resources.getDrawable(R.drawable.background_dotted_active)
        view?.findViewById<CustomTextViewNormal>(R.id.tvUploadImage)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.ivFolder)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.ivIconLogo)?.visibility = View.VISIBLE
    }

    /**
     * Checks the boxes from top to bottom and returns false at the first failure, marking only
     * that box. The minimum lengths are 10 for INN and bank INN, 6 for the postal address and
     * OKTMO, and 20 for both accounts. For example, an INN of "12345" has length 5, below 10, so
     * it gets error_number_inn and no later box is checked. When the activity holds no model, the
     * checks still run, nothing is written and true is returned.
     */
    private fun isDataSaved(): Boolean {

        val tvINN = requireView().findViewById<TextFieldBoxes>(R.id.tvINN)
        if (TextUtils.isEmpty(tvINN.editText.text)) {
            tvINN.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvINN.editText.text.length < 10) {
            tvINN.setError(getString(R.string.error_number_inn), true)
            return false
        }

        val tvFullName = requireView().findViewById<TextFieldBoxes>(R.id.tvFullName)
        if (TextUtils.isEmpty(tvFullName.editText.text)) {
            tvFullName.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvAbbreviatedName = requireView().findViewById<TextFieldBoxes>(R.id.tvAbbreviatedName)
        if (TextUtils.isEmpty(tvAbbreviatedName.editText.text)) {
            tvAbbreviatedName.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvLegalAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvLegalAddress)
        if (TextUtils.isEmpty(tvLegalAddress.editText.text)) {
            tvLegalAddress.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvActualAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvActualAddress)
        if (TextUtils.isEmpty(tvActualAddress.editText.text)) {
            tvActualAddress.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvPostalAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvPostalAddress)
        if (TextUtils.isEmpty(tvPostalAddress.editText.text)) {
            tvPostalAddress.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvPostalAddress.editText.text.length < 6) {
            tvPostalAddress.setError(getString(R.string.error_number_postal), true)
            return false
        }

        val tvOKPO = requireView().findViewById<TextFieldBoxes>(R.id.tvOKPO)
        if (TextUtils.isEmpty(tvOKPO.editText.text)) {
            tvOKPO.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvOKPO.editText.text.length < if ((activity as EditCardScreen).cardItemModel?.type == "individual") 10 else 8) {
            tvOKPO.setError(getString(R.string.error_number_okpo), true)
            return false
        }

        val tvOKTMO = requireView().findViewById<TextFieldBoxes>(R.id.tvOKTMO)
        if (TextUtils.isEmpty(tvOKTMO.editText.text)) {
            tvOKTMO.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvOKTMO.editText.text.length < 6) {
            tvOKTMO.setError(getString(R.string.error_number_oktmo), true)
            return false
        }

        // The bank name and BIC are only checked for presence. OKATO, director, email, phone and
        // site are not checked at all but are still copied below.
        val tvNameBank = requireView().findViewById<TextFieldBoxes>(R.id.tvNameBank)
        if (TextUtils.isEmpty(tvNameBank.editText.text)) {
            tvNameBank.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvCorresponceInvoices =
            requireView().findViewById<TextFieldBoxes>(R.id.tvCorresponceInvoices)
        if (TextUtils.isEmpty(tvCorresponceInvoices.editText.text)) {
            tvCorresponceInvoices.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvCorresponceInvoices.editText.text.length < 20) {
            tvCorresponceInvoices.setError(getString(R.string.error_number_corresponce), true)
            return false
        }

        val tvINNBank = requireView().findViewById<TextFieldBoxes>(R.id.tvINNBank)
        if (TextUtils.isEmpty(tvINNBank.editText.text)) {
            tvINNBank.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvINNBank.editText.text.length < 10) {
            tvINNBank.setError(getString(R.string.error_number_inn), true)
            return false
        }

        val tvBICbank = requireView().findViewById<TextFieldBoxes>(R.id.tvBICbank)
        if (TextUtils.isEmpty(tvBICbank.editText.text)) {
            tvBICbank.setError(getString(R.string.error_mandatory_filling), true)
            return false
        }

        val tvPaymentAccount = requireView().findViewById<TextFieldBoxes>(R.id.tvPaymentAccount)
        if (TextUtils.isEmpty(tvPaymentAccount.editText.text)) {
            tvPaymentAccount.setError(getString(R.string.error_mandatory_filling), true)
            return false
        } else if (tvPaymentAccount.editText.text.length < 20) {
            tvPaymentAccount.setError(getString(R.string.error_number_payment_account), true)
            return false
        }

        // The fields are written into a copy of the model, which replaces the activity's model
        // only when the OGRNIP, OGRN and KPP checks below pass, so leaving unsaved keeps it whole.
        val activity = activity as EditCardScreen
        activity.cardItemModel?.copy()?.let {
            it.inn = requireView().findViewById<TextFieldBoxes>(R.id.tvINN).editText.text.toString()
            it.title = requireView().findViewById<TextFieldBoxes>(R.id.tvFullName).editText.text.toString()
            it.shortTitle = requireView().findViewById<TextFieldBoxes>(R.id.tvAbbreviatedName).editText.text.toString()
            it.legalAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvLegalAddress).editText.text.toString()
            it.actualAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvActualAddress).editText.text.toString()
            it.mailAddress = requireView().findViewById<TextFieldBoxes>(R.id.tvPostalAddress).editText.text.toString()
            it.okpo = requireView().findViewById<TextFieldBoxes>(R.id.tvOKPO).editText.text.toString()
            it.oktmo = requireView().findViewById<TextFieldBoxes>(R.id.tvOKTMO).editText.text.toString()
            it.okato = requireView().findViewById<TextFieldBoxes>(R.id.tvOKATO).editText.text.toString()
            // The type decides which registration fields survive: an individual card gets null
            // OGRN and KPP, and any other type gets a null OGRNIP.
            if (it.type == "individual") {
                it.ogrn = null
                it.kpp = null
                requireView().findViewById<TextFieldBoxes>(R.id.tvOGRNIP).apply {
                    if (TextUtils.isEmpty(this.editText.text)) {
                        // The OGRNIP, OGRN and KPP checks run only after the copy has been partly
                        // filled. See the note above the model update.
                        this.setError(getString(R.string.error_mandatory_filling), false)
                        return false
                    }
                    it.ogrnip = this.editText.text.toString()
                }
            } else {
                it.ogrnip = null
                requireView().findViewById<TextFieldBoxes>(R.id.tvOGRN).apply {
                    if (TextUtils.isEmpty(this.editText.text)) {
                        this.setError(getString(R.string.error_mandatory_filling), false)
                        return false
                    }
                    it.ogrn = this.editText.text.toString()
                }
                requireView().findViewById<TextFieldBoxes>(R.id.tvKPP).apply {
                    if (TextUtils.isEmpty(this.editText.text)) {
                        this.setError(getString(R.string.error_mandatory_filling), false)
                        return false
                    }
                    it.kpp = this.editText.text.toString()
                }
            }
            it.bankTitle = requireView().findViewById<TextFieldBoxes>(R.id.tvNameBank).editText.text.toString()
            it.bankCorrespondentAccount = requireView().findViewById<TextFieldBoxes>(R.id.tvCorresponceInvoices).editText.text.toString()
            it.bankInn = requireView().findViewById<TextFieldBoxes>(R.id.tvINNBank).editText.text.toString()
            it.bankBic = requireView().findViewById<TextFieldBoxes>(R.id.tvBICbank).editText.text.toString()
            it.bankCheckingAccount = requireView().findViewById<TextFieldBoxes>(R.id.tvPaymentAccount).editText.text.toString()
            // The color comes from the displayed label rather than the model, because both
            // onViewCreated and the color dialog update only that label.
            it.color = requireView().findViewById<CustomTextViewNormal>(R.id.tvCardColor).text.toString()
            // This can be null when the card had no design and none was picked.
            it.cardDesign = designCardId
            it.management = requireView().findViewById<TextFieldBoxes>(R.id.tvDirector).editText.text.toString()
            it.email = requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).editText.text.toString()
            // The phone is read through rawText, while every other box is read through text.
            it.phone = requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).editText.rawText.toString()
            it.website = requireView().findViewById<TextFieldBoxes>(R.id.tvSite).editText.text.toString()
            activity.cardItemModel = it
        }

        // This runs whether or not the activity held a model.
        activity.setTitleHeader()

        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //Изменить цвет карты
            R.id.rlColor -> {
                val card = (activity as EditCardScreen).cardItemModel
                // The '#' is removed before the color goes to the dialog, and the listener puts it
                // back. For example, "#1A2B3C" is sent as "1A2B3C", and a reply of "1A2B3C" is
                // shown as "#1A2B3C".
                val arguments = bundleOf("COLOR_CARD" to card?.color?.replace("#", ""))
                val colorFragment = ColorSettingFragment.getInstance(arguments)
                colorFragment.applyListener { colorCard ->
                    val color = "#${colorCard}"
                    // Only the swatch and the label change here; the model receives the color when
                    // isDataSaved copies the label.
                    setColorComponent(
                        view?.findViewById(R.id.ivCardColor)!!,
                        colorFragment.requireContext(),
                        color
                    )

                    view?.findViewById<CustomTextViewNormal>(R.id.tvCardColor)?.text = color
                }
                colorFragment.show(parentFragmentManager,ColorSettingFragment.TAG)
            }
            //Редактировать логотип
            R.id.llLogoPanel -> {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // The picked image returns to onActivityResult, which acts only on this request
                // code.
                startActivityForResult(intent, Constants.REQUEST_CODE_UPLOAD)
            }
            //Открыть сайт
            R.id.btnOpenSite -> {
                (activity as EditCardScreen).fileUrl?.let { fileUrl ->
                    requireContext().openSite(
                        fileUrl
                    )
                }
            }
            //Поделиться
            R.id.btnShare -> {
                (activity as EditCardScreen).fileUrl?.let { fileUrl ->
                    requireContext().shareText(
                        fileUrl
                    )
                }
            }
        }
    }

    // With invalid data the first back press is absorbed; the second one leaves without saving
    override fun onBackPressed(): Boolean {
        // On valid data the model is sent, and the screen stays until onSuccessEdit pops it; on
        // failure onErrorEdit shows only a toast. Returning true in every branch marks the press
        // as handled.
        if (isDataSaved()) {
            (activity as EditCardScreen).cardItemModel?.let {
                presenter.editCard(it)
            }
        } else if (isClickBack) {
            navController.popBackStack()
        } else
            isClickBack = true

        return true
    }

    /**
     * Returns true only for the Done action, which marks it as handled; any other action returns
     * false so default handling goes on.
     */
    val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity?.hideKeyboard()
            true
        } else {
            false
        }
    }

    /**
     * Replaces the locally built copy with the item the presenter returned, then leaves the
     * screen.
     */
    override fun onSuccessEdit(item: CardItemModel) {
        if(activity is EditCardScreen){
            (activity as EditCardScreen).cardItemModel = item
        }

        navController.popBackStack()
    }

    override fun onErrorEdit() {
        Toast.makeText(requireContext(), getString(R.string.error_edit_card),
            Toast.LENGTH_LONG).show()
    }

    /**
     * Appends to designItems, then clears and refills the carousel. When an item's id equals
     * designCardId, it scrolls there and tints that indicator. For example, with designCardId 7
     * and ids [3, 7, 9], index 1 is scrolled to and ivCarousel2 is tinted.
     */
    override fun onSuccessCardDesign(items: List<CardDesignItem>) {
        designItems.addAll(items)
        carousel?.clear()

        items.forEachIndexed { index, cardDesignItem ->
            carousel?.add(cardDesignItem)
            if (designCardId != null && designCardId == cardDesignItem.id) {
                view?.findViewById<CarouselView>(R.id.viewCarousel)
                    ?.scrollToPosition(index)
                setCarouselPanel(index)
            }
        }
    }

    /**
     * The screen needs the designs, so a failure to load them shows a toast and leaves.
     */
    override fun onErrorCardDesign() {
        Toast.makeText(requireContext(), getString(R.string.error_occured_download_card),
            Toast.LENGTH_LONG).show()
        navController.popBackStack()
    }

    /**
     * Only the returned logo is shown; cardDesignId is not used, and the card model is not changed
     * here.
     */
    override fun onSuccessUpload(logo: String, cardDesignId: Int) {
        uploadLogoCard(logo)
    }

    override fun onErrorUpload() {
        Toast.makeText(requireContext(), getString(R.string.error_occured_upload_logo_card),
            Toast.LENGTH_LONG).show()
    }
}
