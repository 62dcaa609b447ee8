/*
 * Shows the generated card image inside the EditCardScreen host and lets the user either go on to
 * editing or share the card's file link. The presenter is injected in onAttach, and the fragment
 * registers itself as the presenter's view there. updateCardDesign sends a generation request
 * through the presenter, and the outcome returns through onSuccessGenerate or onErrorGenerate,
 * both of which hide the progress bar. The fragment shares state with its host: it reads
 * cardItemModel and cardId and writes fileUrl, which gates the edit and share buttons. Every path
 * here casts the activity to EditCardScreen, so the fragment assumes that host.
 */
package com.pelsaren.kartochka.main.editCard.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.shareText
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel
import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardContract
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen
import javax.inject.Inject

class OpenCardFragment : Fragment(), View.OnClickListener, OpenCardContract.View {

    /**
     * Filled by component.inject in onAttach, which must run before presenter.injectView.
     */
    @Inject
    lateinit var presenter: OpenCardContract.Presenter

    /**
     * Фрагмент для просмотра карточки
     */

    lateinit var navController: NavController

    /**
     * Injection and view registration happen here, before onViewCreated, because onViewCreated may
     * already call presenter.generateCard through updateCardDesign.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
        presenter.injectView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_open_card,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for onClick, which navigates to the edit screen.
        navController = findNavController()

        requireView().findViewById<CustomButtonDefault>(R.id.btnEdit).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btnShare).setOnClickListener(this)
        // The bar stays visible until a generation result arrives or the 500 ms delay below runs
        // out, whichever comes first.
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        //Установка фейкового таймера для имитации загрузки карты
        requireView().findViewById<ProgressBar>(R.id.progress).postDelayed({
            // The fragment's view may be gone when this delayed action runs; the safe calls then
            // make it do nothing.
            this@OpenCardFragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
        }, 500)
        // Back from the edit screen or the reader the card is already loaded: generate it again.
        (activity as EditCardScreen).run { cardItemModel?.cardDesign?.let { updateCardDesign(cardId, it) } }
    }

    //Обновляем обложку карточки
    fun updateCardDesign(id: Int, cardDesignId: Int) {
        // Called by EditCardScreen.onSuccessCard and onViewCreated; the result comes back through onSuccessGenerate
        // or onErrorGenerate.
        presenter.generateCard(id, cardDesignId)
    }


    override fun onClick(v: View?) {
        when (v?.id!!) {
            R.id.btnEdit -> {
                // Editing opens only after a successful generation, because fileUrl stays null
                // until onSuccessGenerate sets it.
                if (((activity as EditCardScreen).fileUrl) != null)
                    navController.navigate(R.id.action_fragmentOpenCard_to_fragmentEditCard)
            }
            R.id.btnShare -> {
                // Shares the host's fileUrl as plain text; it is set by onSuccessGenerate, and
                // until then there is nothing to share.
                activity.let { it2 ->
                    (it2 as EditCardScreen).fileUrl?.let { requireContext().shareText(it) }
                }
            }
        }
    }

    /**
     * item.pdf becomes the host's fileUrl, which the share button, the edit gate and the host's
     * open and download menu items all use; item.image is drawn into ivCard.
     */
    override fun onSuccessGenerate(item: GenerateDataModel) {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
        if (activity is EditCardScreen) {
            (activity as EditCardScreen).fileUrl = item.pdf
        }
        // requireContext and requireView throw if the fragment has lost its context or view, so
        // this expects the result while the view still exists.
        Glide.with(requireContext())
            .load(
                item.image
            )
            .fitCenter()
            .into(requireView().findViewById<ImageView>(R.id.ivCard))
    }

    /**
     * Only the progress bar changes on failure; fileUrl keeps any earlier value, so edit and share
     * stay inactive if no generation has succeeded yet.
     */
    override fun onErrorGenerate() {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

}
