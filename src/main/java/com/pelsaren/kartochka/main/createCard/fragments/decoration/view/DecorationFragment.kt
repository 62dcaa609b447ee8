/*
 * Runs the decoration step of card creation, where the user picks a card colour, a logo from the
 * gallery and a design from a carousel, with each choice written to the shared CardInfo object.
 * The presenter is injected in onAttach, and onViewCreated builds the carousel before asking it
 * for designs, which come back through onSuccessCardDesign. On Next, a registered user's card is
 * appended through the presenter. A successful append then either navigates straight away or first
 * uploads the stored logo. An unregistered user goes straight to the finish screen with no ids.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.buildImageBodyPart
import com.pelsaren.kartochka.common.clearCardData
import com.pelsaren.kartochka.common.decodeBitmap
import com.pelsaren.kartochka.common.encodeBase64
import com.pelsaren.kartochka.common.getOrientationImage
import com.pelsaren.kartochka.common.rotateImage
import com.pelsaren.kartochka.components.setColorComponent
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.carousel.Carousel
import com.pelsaren.kartochka.components.carousel.CarouselListener
import com.pelsaren.kartochka.components.carousel.CarouselView
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.constans.Constants
import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.createCard.fragments.decoration.adapter.SampleAdapter
import com.pelsaren.kartochka.main.createCard.fragments.decoration.color.ColorSettingFragment
import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationContract
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import java.io.IOException
import javax.inject.Inject

class DecorationFragment : Fragment(), View.OnClickListener, DecorationContract.View {

    /**
     * Assigned in onViewCreated and used by Back and by every forward navigation, so clicks must
     * not arrive before the view is created.
     */
    lateinit var navController: NavController

    /**
     * Filled by the component in onAttach; injectView then hands this fragment to it so results
     * can come back through the View callbacks.
     */
    @Inject
    lateinit var presenter: DecorationContract.Presenter

    /**
     * Built in onViewCreated before presenter.getCardDesign is called, because onSuccessCardDesign
     * adds each design to it.
     */
    lateinit var carousel: Carousel
    /**
     * Kept in the same order as the carousel's items, so a carousel position can be used directly
     * as an index here.
     */
    private val designItems: MutableList<CardDesignItem> = mutableListOf()
    /**
     * A tapped sample stores its design id, scrolls the carousel to it and updates the indicator
     * panel. Being lazy, it is first created when onViewCreated passes it to the Carousel.
     */
    private val adapter by lazy {
        SampleAdapter { index, sampleModel ->
            CardInfo.cardDesign = sampleModel.id
            requireView().findViewById<CarouselView>(R.id.viewCarousel).scrollToPosition(index)
            setCarouselPanel(index)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
        presenter.injectView(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_decoration, container, false)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        view.findViewById<CustomButtonDefault>(R.id.btnNext).setOnClickListener(this)
        view.findViewById<CustomButtonDefault>(R.id.btnBack).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.rlColor).setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.llLogoPanel).setOnClickListener(this)

        // An empty colour falls back to the default string resource with "#" added, and is written
        // back so later code, such as the colour dialog's "#" stripping, always finds a value.
        val colorCard = if (TextUtils.isEmpty(CardInfo.colorStyle)) {
            "#" + getString(R.string.text_default_color)
        } else {
            CardInfo.colorStyle
        }
        CardInfo.colorStyle = colorCard
        setColorComponent(view.findViewById(R.id.ivCardColor), this.requireContext(), colorCard)
        view.findViewById<CustomTextViewNormal>(R.id.tvCardColor).text = colorCard
        // With no stored logo the panel shows the upload prompt, the folder icon and a grey dotted
        // background; otherwise uploadListener redraws the stored logo and switches the panel to
        // its active look.
        if (TextUtils.isEmpty(CardInfo.logo)) {
            view.findViewById<ImageView>(R.id.ivIconLogo).visibility = View.GONE
            view.findViewById<CustomTextViewNormal>(R.id.tvUploadImage).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivFolder).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.llLogoPanel)
                .background = resources.getDrawable(R.drawable.background_dotted_gray)
        } else {
            uploadListener(CardInfo.logo)
        }

        carousel = Carousel(this.requireContext(), view.findViewById(R.id.viewCarousel), adapter).apply {
            setOrientation(RecyclerView.HORIZONTAL, false)
            scaleView(true)
            addCarouselListener(object : CarouselListener {
                override fun onScroll(dx: Int, dy: Int) {}
                // The position indexes designItems, which relies on it being filled in the same
                // order as carousel.add is called.
                override fun onPositionChange(position: Int) {
                    CardInfo.cardDesign = designItems[position].id
                    setCarouselPanel(position)
                }
            })
        }
        // Requested only after the carousel exists, since the answer is added to it.
        presenter.getCardDesign()
    }

    /**
     * Tints the three indicator images: the one whose index equals position gets
     * text_color_default and the others get the grey colour. For example, position 1 highlights
     * ivCarousel2 only, while a position of 3 or more leaves all three grey.
     */
    private fun setCarouselPanel(position: Int) {
        for (i in 0..2) {
            val imageView = when (i) {
                0 -> {
                    view?.findViewById<ImageView>(R.id.ivCarousel1)
                }
                1 -> {
                    view?.findViewById<ImageView>(R.id.ivCarousel2)
                }
                else -> {
                    view?.findViewById<ImageView>(R.id.ivCarousel3)
                }
            }
            // view is null once the fragment's view is gone, and then nothing is tinted.
            if (imageView != null) {
                val drawable = imageView.getDrawable()
                drawable.setColorFilter(ContextCompat.getColor(
                        requireContext(),
                        if (i == position) {
                            R.color.text_color_default
                        } else {
                            R.color.color_gray_carousel
                        }
                ), PorterDuff.Mode.SRC_ATOP)
                imageView.setImageDrawable(drawable)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {
        when (v?.id!!) {
            R.id.btnBack -> {
                // Besides going back, resets the activity's step number and title to the contacts
                // step that is returned to.
                navController.popBackStack()
                (activity as CreateCardActivity).apply {
                    findViewById<CustomTextViewDimeBold>(R.id.tvNumber)
                        .text = getString(R.string.text_number_contacts)
                    findViewById<CustomTextViewDimeBold>(R.id.tvTitle)
                        .text = getString(R.string.text_contacts)
                }
            }
            R.id.btnNext -> {
                // For a registered user, the append result arrives in onSuccessAppend or
                // onErrorAppend. Otherwise the flow navigates at once without card or design ids.
                if (StorageInfo.registered) presenter.appentCard() else onNextNavigate()
            }
            R.id.llLogoPanel -> {
                // Opens the gallery; the chosen image comes back in onActivityResult under
                // REQUEST_CODE_UPLOAD.
                val intent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, Constants.REQUEST_CODE_UPLOAD)
            }
            R.id.rlColor -> {
                // The dialog gets the colour without "#", so "#FF0000" is passed as "FF0000". Its
                // listener's value gets "#" put back before being stored and shown.
                val fragment = ColorSettingFragment.getInstance(
                        Bundle().apply {
                            putString("COLOR_CARD", CardInfo.colorStyle.replace("#",""))
                        }
                )
                fragment.applyListener { selectColor ->
                    val colorCard = "#$selectColor"
                    CardInfo.colorStyle = colorCard
                    setColorComponent(
                            requireView().findViewById(R.id.ivCardColor),
                            fragment.requireContext(),
                            colorCard
                    )
                    requireView().findViewById<CustomTextViewNormal>(R.id.tvCardColor).text = colorCard
                }
                fragment.show(parentFragmentManager, ColorSettingFragment.TAG)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent leaves the logo and panel untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                Constants.REQUEST_CODE_UPLOAD -> {
                    val selectImage: Uri = data.data!!
                    // The image is rotated by its own orientation first. If that yields null,
                    // CardInfo.logo keeps its earlier value, but uploadListener is still called
                    // with it.
                    val downImage =
                            rotateImage(
                                    this.requireContext(),
                                    selectImage,
                                    getOrientationImage(requireContext(), selectImage)
                            )
                    if (downImage != null) {
                        // The logo is kept as a Base64 string, which uploadListener and
                        // onSuccessAppend decode back to a bitmap.
                        CardInfo.logo = downImage.encodeBase64()
                    }
                    uploadListener(CardInfo.logo)
                }
            }
        }
    }

    /**
     * When the logo is non-empty, any earlier Glide load on the icon is cleared, then the decoded
     * bitmap is loaded fitted and circle-cropped. The panel is switched to its active look even
     * when the logo is empty.
     */
    private fun uploadListener(logo: String) {
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(requireContext())
                    .clear(requireView().findViewById<ImageView>(R.id.ivIconLogo))
            val request = Glide.with(this.requireContext())
                    .load(decodeBitmap(logo))
                    .fitCenter()
                    .circleCrop()
            request.into(requireView().findViewById<ImageView>(R.id.ivIconLogo))
        }
        requireView().findViewById<ConstraintLayout>(R.id.llLogoPanel)
            .background = resources.getDrawable(R.drawable.background_dotted_active)
        requireView().findViewById<CustomTextViewNormal>(R.id.tvUploadImage).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivFolder).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivIconLogo).visibility = View.VISIBLE
    }

    /**
     * Without a logo, navigation happens at once with the new card's id and design. Otherwise the
     * logo is sent as a part named "logo", and navigation waits for onSuccessUploadLogo or
     * onErrorUploadLogo. clearCardData runs after the part has been built, so the logo has already
     * been decoded by then.
     */
    @Throws(IOException::class)
    override fun onSuccessAppend(cardItemModel: CardItemModel) {
        if (TextUtils.isEmpty(CardInfo.logo)) onNextNavigate(cardItemModel.id, cardItemModel.cardDesign)
        else presenter.uploadLogoCard(
            cardItemModel.id!!,
            buildImageBodyPart(
                "logo",
                decodeBitmap(CardInfo.logo)
            )
        )
        clearCardData()
    }

    /**
     * Both ids are null on the unregistered path and after a failed logo upload. The activity's
     * include view is hidden once the finish screen is shown.
     */
    private fun onNextNavigate(carId: Int? = null, cardDesignId: Int? = null) {
        navController.navigate(
                R.id.action_fragmentDecoration_to_fragmentFinishCreateCard,
                bundleOf("CARD_DESIGN_ID" to cardDesignId, "CARD_ID" to carId)
        )
        (activity as CreateCardActivity).findViewById<View>(R.id.include).visibility = View.GONE
    }

    /**
     * Clears the entered card data on failure too, then reports the error.
     */
    override fun onErrorAppend() {
        clearCardData()
        Toast.makeText(context, getString(R.string.error_occured_adding_card), Toast.LENGTH_LONG).show()
    }

    /**
     * Designs go into designItems and the carousel in the same order, which keeps carousel
     * positions and list indexes aligned.
     */
    override fun onSuccessCardDesign(items: List<CardDesignItem>) {
        designItems.addAll(items)
        items.forEach {
            carousel.add(it)
        }

        // Starts on the second design, or on the first when it is the only one (an empty list
        // goes to onErrorCardDesign); it is scrolled to and highlighted before its id is stored
        // as the current design.
        val position = if (items.size > 1) 1 else 0
        requireView().findViewById<CarouselView>(R.id.viewCarousel).scrollToPosition(position)
        setCarouselPanel(position)
        CardInfo.cardDesign = items[position].id
    }

    override fun onErrorCardDesign() {
        Toast.makeText(context, getString(R.string.error_occured_load_design_card), Toast.LENGTH_LONG).show()
    }

    /**
     * Forwards the ids reported after the logo upload, so the finish screen receives the appended
     * card.
     */
    override fun onSuccessUploadLogo(carId: Int, cardDesignId: Int) {
        onNextNavigate(carId, cardDesignId)
    }

    /**
     * A failed logo upload still moves to the finish screen, but without card or design ids.
     */
    override fun onErrorUploadLogo() {
        onNextNavigate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the design, append and logo requests still running, whose answers need this
        // view; onViewCreated asks for the designs again.
        presenter.unSubscribe()
    }
}
