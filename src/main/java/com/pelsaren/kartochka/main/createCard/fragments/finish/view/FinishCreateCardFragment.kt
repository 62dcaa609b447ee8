/*
 * Shows the finished card. When the view is created, it shows a progress bar and asks the
 * presenter to generate the card, using ids from the arguments for registered users or the
 * argument-free call otherwise. Results arrive through the FinishContract.View callbacks, which
 * hide the progress bar, keep the PDF link for sharing and load the card image with Glide. The
 * bottom button either finishes through Navigator or starts authorization in CreateCardActivity.
 */
package com.pelsaren.kartochka.main.createCard.fragments.finish.view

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
import com.pelsaren.kartochka.common.Navigator
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.shareText
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel
import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishContract
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity

import javax.inject.Inject

class FinishCreateCardFragment : Fragment(), View.OnClickListener, FinishContract.View {

    lateinit var navController: NavController

    @Inject
    lateinit var presenter: FinishContract.Presenter

    /**
     * Set only by onSuccessGenerate; while it is null, tapping share does nothing.
     */
    private var pdfUrl: String? = null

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
        return inflater.inflate(R.layout.fragment_finish_create_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        view.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE

        if (StorageInfo.registered) {
            // With no arguments bundle, no generation request is made and the progress bar stays
            // visible.
            arguments?.let {
                presenter.generateCard(
                    it.getInt("CARD_ID"),
                    it.getInt("CARD_DESIGN_ID")
                )
            }
            view.findViewById<CustomButtonDefault>(R.id.btnBackGoList).text =
                getString(R.string.text_go_back_list)
            view.findViewById<CustomTextViewNormal>(R.id.tvTitleInfo).visibility = View.GONE
        } else {
            presenter.generateCard()
            view.findViewById<CustomButtonDefault>(R.id.btnBackGoList).text =
                getString(R.string.text_save)
            view.findViewById<CustomTextViewNormal>(R.id.tvTitleInfo).visibility = View.VISIBLE
        }
        // Both buttons route to onClick, which switches on the view id.
        view.findViewById<CustomButtonDefault>(R.id.btnBackGoList)
            .setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.btnShare).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBackGoList -> {
                val activity = activity as CreateCardActivity
                // Marks the card as saved before leaving, in both the registered and unregistered
                // branches.
                StorageInfo.cardSaved = true

                if(StorageInfo.registered){
                    Navigator.sayNeedFinish(activity = activity)
                } else {
                    activity.onStartAuth()
                }

            }
            R.id.btnShare -> {
                pdfUrl?.let {
                    requireContext().shareText(it)
                }
            }
        }
    }

    override fun onSuccessGenerate(item: GenerateDataModel) {
        // view!! requires the callback to arrive while the fragment's view exists, between
        // onViewCreated and onDestroyView.
        view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE

        pdfUrl = item.pdf

        // Loads item.image into ivCard scaled by fitCenter; Glide is given the context rather than
        // the fragment.
        Glide.with(requireContext())
            .load(item.image)
            .fitCenter()
            .into(view!!.findViewById<ImageView>(R.id.ivCard))
    }

    override fun onErrorGenerate() {
        // Only hides the progress bar; pdfUrl stays null, so share stays inert.
        view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the interactor to stop when the view is destroyed; onViewCreated asks again.
        presenter.unSubscribe()
    }
}
