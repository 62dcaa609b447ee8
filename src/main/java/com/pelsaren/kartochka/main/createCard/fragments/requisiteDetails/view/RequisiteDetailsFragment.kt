/*
 * Collects and checks a company's requisites in one step of card creation, with suggestions looked
 * up from the INN. Text typed into the INN field goes to the presenter, and the matches come back
 * through onSuccessData. A match whose INN equals the typed INN fills the form at once; otherwise
 * the matches are listed, and tapping one fills the form through setSuggestionText. Values already
 * saved in CardInfo are put back into the fields when the view is created. Next runs isDataSaved,
 * which writes the fields back to CardInfo, and only then moves on to bank details.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chibatching.kotpref.bulk
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.components.hideKeyboard
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.data.model.dadata.SuggestionModel
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.adapter.RequisityDetailsAdapter
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisityDetailsContract
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import kotlinx.android.synthetic.main.fragment_requisite_details.*
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the contract's View, so the presenter's lookup results arrive in onSuccessData and
 * onErrorData, and as the click listener for btnNext.
 */
class RequisiteDetailsFragment : Fragment(), RequisityDetailsContract.View, View.OnClickListener {

    /**
     * Filled in onAttach, so it must not be touched before the fragment is attached.
     */
    @Inject
    lateinit var presenter: RequisityDetailsContract.Presenter

    lateinit var navController: NavController

    /**
     * Shared with the adapter. onSuccessData refills it in place and then calls
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<SuggestionModel>()

    /**
     * Built on first access in configurationRecyclerView. Tapping a row hands that suggestion to
     * setSuggestionText.
     */
    private val adapter: RequisityDetailsAdapter by lazy {
        RequisityDetailsAdapter(items, this::setSuggestionText)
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
        return inflater.inflate(R.layout.fragment_requisite_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // Restores the form only when an INN was saved before. With an empty INN the fields keep
        // their layout defaults and groupParams keeps its default visibility.
        CardInfo.bulk {
            if (!TextUtils.isEmpty(innBusiness)) {
                groupParams.isVisible = true
                tvINN.editText.setText(innBusiness)
                tvINN.activate()
                tvOKATO.editText.setText(okato)
                tvOKATO.activate()

                tvFullName.editText.setText(fullName)
                tvFullName.activate()
                tvAbbreviatedName.editText.setText(shortName)
                tvAbbreviatedName.activate()
                tvLegalAddress.editText.setText(legalAddress)
                tvLegalAddress.activate()
                tvActualAddress.editText.setText(factAddress)
                tvActualAddress.activate()
                tvPostalAddress.editText.setText(postalAddress)
                tvPostalAddress.activate()
                tvOKPO.editText.setText(okpo)
                tvOKPO.activate()

                // "individual" shows OGRNIP and hides KPP and OGRN. Any other type, including an
                // empty one, shows KPP and OGRN instead.
                if (type == "individual") {
                    tvKPP.isVisible = false
                    tvOGRN.isVisible = false
                    tvOGRNIP.isVisible = true
                    tvOGRNIP.editText.setText(ogrnip)
                    tvOGRNIP.activate()
                } else {
                    tvKPP.isVisible = true
                    tvKPP.editText.setText(kpp)
                    tvKPP.activate()
                    tvOGRNIP.isVisible = false
                    tvOGRN.isVisible = true
                    tvOGRN.editText.setText(ogrn)
                    tvOGRN.activate()
                }

                tvOKTMO.editText.setText(oktmo)
                tvOKTMO.activate()
            }
        }

        // The watcher is added after the restore above, so putting the saved INN back does not
        // start a lookup.
        tvINN.editText.addTextChangedListener(watcherTextInn)
        tvINN.editText.onFocusChangeListener = onFocusListener

        btnNext.setOnClickListener(this)

        configurationRecyclerView()
    }

    /**
     * After navigating, updates the step number and title shown by the host activity, which must
     * be a CreateCardActivity.
     */
    private fun navigateBankDetails() {
        navController.navigate(R.id.action_fragmentRequisiteDetails_to_fragmentBankDetails)
        (activity as CreateCardActivity).findViewById<CustomTextViewDimeBold>(R.id.tvNumber).text =
            getString(R.string.text_number_bank_details)
        (activity as CreateCardActivity).findViewById<CustomTextViewDimeBold>(R.id.tvTitle).text =
            getString(R.string.text_bank_details)
    }

    private fun configurationRecyclerView() {
        rvRequisityDetails.layoutManager = LinearLayoutManager(context)
        rvRequisityDetails.adapter = adapter
    }

    /**
     * Animates only when the group goes from hidden to visible, so repeated lookup results do not
     * replay the animation.
     */
    fun showGropParams() {
        if (groupParams.visibility != View.VISIBLE) {
            groupParams.isVisible = true
            groupParams.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_up))
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, marking only that field. For
     * example, the INN "123456789" is not empty but has 9 characters, fewer than 10, so
     * error_number_inn is shown and false is returned. OKPO needs at least 10 characters for
     * "individual" and at least 8 for any other type.
     */
    fun isDataSaved(): Boolean {

        // Taken from CardInfo, which setSuggestionText updates, so it follows the last chosen
        // suggestion.
        val type = CardInfo.type

        if (TextUtils.isEmpty(tvINN.editText.text)) {
            tvINN.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (tvINN.editText.text.length < 10) {
            tvINN.setError(getString(R.string.error_number_inn), false)
            return false
        }
        if (TextUtils.isEmpty(tvFullName.editText.text)) {
            tvFullName.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (TextUtils.isEmpty(tvAbbreviatedName.editText.text)) {
            tvAbbreviatedName.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (TextUtils.isEmpty(tvLegalAddress.editText.text)) {
            tvLegalAddress.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }

        if (TextUtils.isEmpty(tvActualAddress.editText.text)) {
            tvActualAddress.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (TextUtils.isEmpty(tvPostalAddress.editText.text)) {
            tvPostalAddress.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (tvPostalAddress.editText.text.length < 6) {
            tvPostalAddress.setError(getString(R.string.error_number_postal), false)
            return false
        }
        if (TextUtils.isEmpty(tvOKPO.editText.text)) {
            tvOKPO.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (tvOKPO.editText.text.length < if (CardInfo.type != "individual") 8 else 10) {
            tvOKPO.setError(getString(R.string.error_number_okpo), false)
            return false
        }
        if (TextUtils.isEmpty(tvOKTMO.editText.text)) {
            tvOKTMO.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }
        if (tvOKTMO.editText.text.length < 6) {
            tvOKTMO.setError(getString(R.string.error_number_oktmo), false)
            return false
        }

        if (type == "individual") {
            // Only one of OGRN and OGRNIP is kept for the current type; the other is cleared, and
            // so is KPP, which individuals lack.
            CardInfo.ogrn = ""
            CardInfo.kpp = ""
            // The type-specific values (OGRN, KPP, OGRNIP) are written to CardInfo as soon as they
            // pass. A later OKATO failure therefore leaves them stored, while the fields in the
            // bulk block below are not.
            if (TextUtils.isEmpty(tvOGRNIP.editText.text)) {
                tvOGRNIP.setError(getString(R.string.error_mandatory_filling), false)
                return false
            }
            CardInfo.ogrnip = tvOGRNIP.editText.text.toString()
        } else {
            CardInfo.ogrnip = ""
            if (TextUtils.isEmpty(tvOGRN.editText.text)) {
                tvOGRN.setError(getString(R.string.error_mandatory_filling), false)
                return false
            }
            CardInfo.ogrn = tvOGRN.editText.text.toString()

            if (TextUtils.isEmpty(tvKPP.editText.text)) {
                tvKPP.setError(getString(R.string.error_mandatory_filling), false)
                return false
            }
            CardInfo.kpp = tvKPP.editText.text.toString()
        }

        if (TextUtils.isEmpty(tvOKATO.editText.text)) {
            tvOKATO.setError(getString(R.string.error_mandatory_filling), false)
            return false
        }

        // Writes the remaining fields in one bulk block, only after every check has passed.
        CardInfo.bulk {
            innBusiness = tvINN.editText.text.toString()
            fullName = tvFullName.editText.text.toString()
            shortName = tvAbbreviatedName.editText.text.toString()
            legalAddress = tvLegalAddress.editText.text.toString()
            factAddress = tvActualAddress.editText.text.toString()
            postalAddress = tvPostalAddress.editText.text.toString()
            okpo = tvOKPO.editText.text.toString()
            okato = tvOKATO.editText.text.toString()
            oktmo = tvOKTMO.editText.text.toString()
        }

        return true
    }

    /**
     * Hides the group without an animation, unlike showGropParams.
     */
    fun goneGropParams() {
        if (groupParams.visibility == View.VISIBLE) {
            groupParams.isVisible = false
        }
    }

    // When set, the next INN text change is ignored instead of triggering a lookup
    var isBlockInn = false

    /**
     * Sends the normalized INN text to the presenter on each change. An empty field also hides the
     * list and the parameter group, but the empty query is still sent.
     */
    val watcherTextInn = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isBlockInn) {
                    if (TextUtils.isEmpty(s)) {
                        scrollView.isVisible = false
                        goneGropParams()

                    }
                    // Runs of whitespace become one space, and characters up to ' ' are trimmed
                    // from both ends. For example, "  77  07 " becomes "77 07".
                    presenter.getDataPart(s.replace("\\s+".toRegex(), " ").trim { it <= ' ' })
                } else isBlockInn = false
        }
    }

    /**
     * Hides the suggestion list when the INN field loses focus.
     */
    val onFocusListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if(!hasFocus) scrollView.isVisible = false
        }
    }

    /**
     * Fills the form from one suggestion. The name and address blocks are skipped when they are
     * null, but inn must be non-null because of inn!!.
     */
    fun setSuggestionText(suggestionModel: SuggestionModel) {
        suggestionModel.data.apply {
            name?.apply {
                tvFullName.editText.setText(full_with_opf)
                tvAbbreviatedName.editText.setText(short_with_opf)
            }

            address?.apply {
                tvLegalAddress.editText.setText(value)
                tvActualAddress.editText.setText(unrestricted_value)
                tvPostalAddress.editText.setText(data?.postal_code)
            }
            // This setText goes through watcherTextInn. Unless isBlockInn is set, it sends a
            // lookup for the chosen INN.
            tvINN.editText.setText(inn)
            // Puts the cursor at the end of the new INN.
            tvINN.editText.setSelection(inn!!.length)
            tvOKPO.editText.setText(okpo)
            // The type is lowercased before it is compared, so "INDIVIDUAL" matches as well. For
            // individuals the suggestion's ogrn value goes into the OGRNIP field.
            when (type.toString().lowercase(Locale.getDefault())) {
                "individual" -> {
                    tvOGRNIP.editText.setText(ogrn)
                    tvOGRNIP.isVisible = true
                    tvOGRN.isVisible = false
                    tvKPP.isVisible = false
                }
                else -> {
                    tvKPP.editText.setText(kpp)
                    tvKPP.isVisible = true
                    tvOGRN.editText.setText(ogrn)
                    tvOGRN.isVisible = true
                    tvOGRNIP.isVisible = false
                }
            }
            tvOKATO.editText.setText(okato)
            tvOKTMO.editText.setText(oktmo)

            // Stored so that isDataSaved applies the checks for the same type the form now shows.
            CardInfo.type = type.toString().lowercase(Locale.getDefault())
        }
        scrollView.isVisible = false
    }

    /**
     * An empty list changes nothing: the current suggestions and visibility stay as they are.
     */
    override fun onSuccessData(suggestionModel: List<SuggestionModel>) {
        if (!suggestionModel.isNullOrEmpty()) {

            showGropParams()

            for (index in suggestionModel.indices) {
                // Compares the string forms. An INN of null becomes "null" and so never matches
                // typed digits.
                if (suggestionModel[index].data.inn.toString() == tvINN.editText.text.toString()) {
                    // Set before setSuggestionText rewrites the INN field, so the flag swallows
                    // that rewrite and the user's next INN change is looked up.
                    isBlockInn = true
                    setSuggestionText(suggestionModel[index])
                    return
                }
            }

            // With no exact match, the list is replaced by all results and shown for the user to
            // pick from.
            items.clear()
            items.addAll(suggestionModel)
            adapter.notifyDataSetChanged()

            scrollView.isVisible = true
        }
    }

    /**
     * Lookup failures are ignored; the form and list stay as they are.
     */
    override fun onErrorData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.hideKeyboard()
        // Lets the presenter drop its pending work once the fragment is destroyed.
        presenter.unSubscribe()
    }

    override fun onClick(v: View?) {
        // Only btnNext is handled. It moves on only when isDataSaved accepts and stores the form.
        when (v?.id!!) {
            R.id.btnNext -> {
                if (isDataSaved()) {
                    activity?.hideKeyboard()
                    navigateBankDetails()
                }
            }
        }
    }
}
