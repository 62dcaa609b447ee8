/*
 * Collects a bank's name, correspondent account, INN, BIC and payment account as one step of card
 * creation. Typing in the name field sends a whitespace-collapsed query to the injected presenter.
 * Results come back through onSuccessData and either fill the fields at once, on an exact name
 * match, or fill the suggestion list, where a tap fills them too. Stored CardInfo values prefill
 * the form when a bank INN is saved. Next validates the fields in order, writes them to CardInfo
 * in one bulk edit and moves on to contacts.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.components.hideKeyboard
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.data.model.dadata.BankSuggestionModel
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.adapter.BankDetailsAdapter
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsContract
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import kotlinx.android.synthetic.main.fragment_bank_details.*
import javax.inject.Inject

class BankDetailsFragment : Fragment(), BankDetailsContract.View, View.OnClickListener {

    lateinit var navController: NavController

    /**
     * Backing list for the adapter; onSuccessData clears and refills this same instance and then
     * notifies the adapter.
     */
    private val items = mutableListOf<BankSuggestionModel>()
    /**
     * Created on first use in configurationRecyclerView; tapping a row passes that suggestion to
     * setSuggestionText.
     */
    private val adapter: BankDetailsAdapter by lazy {
        BankDetailsAdapter(
            items
        ) { setSuggestionText(it) }
    }

    /**
     * Set only by onSuccessData just before it applies an exact match, and cleared by the next
     * name change the watcher sees.
     */
    private var isBlockInn = false

    @Inject
    lateinit var presenter: BankDetailsContract.Presenter

    /**
     * Injection and view binding happen here, before onViewCreated attaches the watcher that calls
     * the presenter.
     */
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
        return inflater.inflate(R.layout.fragment_bank_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // Bulk edit of the stored card data; cancelled if anything fails
        CardInfo.beginBulkEdit()
        try {
            // Prefill runs only when a bank INN is stored; the other four fields are copied as
            // stored, even if empty.
            if (!TextUtils.isEmpty(CardInfo.innBank)) {
                tvNameBank.editText.setText(CardInfo.nameBank)
                tvNameBank.activate()

                tvCorresponceInvoices.editText.setText(CardInfo.correspondentAccount)
                tvCorresponceInvoices.activate()

                tvINNBank.editText.setText(CardInfo.innBank)
                tvINNBank.activate()

                tvBICbank.editText.setText(CardInfo.bicBank)
                tvBICbank.activate()

                tvPaymentAccount.editText.setText(CardInfo.paymentBank)
                tvPaymentAccount.activate()
            }
        } catch (e: Exception) {
            CardInfo.cancelBulkEdit()
            throw e
        }
        CardInfo.commitBulkEdit()

        // Only these two fields hide the keyboard on Done.
        tvCorresponceInvoices.editText.setOnEditorActionListener(onEditorActionListener)
        tvPaymentAccount.editText.setOnEditorActionListener(onEditorActionListener)

        btnNext.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        // The watcher is attached after the prefill above, so restoring a saved name does not
        // start a lookup.
        tvNameBank.editText.addTextChangedListener(watcherTextBank)
        tvNameBank.editText.onFocusChangeListener = onFocusListener

        configurationRecyclerView()
    }

    /**
     * Besides navigating, updates the step number and title shown by the hosting activity.
     */
    private fun navigateContactFragment() {
        navController.navigate(R.id.action_fragmentBankDetails_to_fragmentContacts)

        (activity as CreateCardActivity).findViewById<CustomTextViewDimeBold>(R.id.tvNumber).text =
            getString(R.string.text_number_contacts)
        activity!!.findViewById<CustomTextViewDimeBold>(R.id.tvTitle).text =
            getString(R.string.text_contacts)
    }

    private fun configurationRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        rvBankDetails.layoutManager = layoutManager
        rvBankDetails.adapter = adapter
    }

    /**
     * Hides the suggestion list whenever the name field loses focus.
     */
    val onFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) scrollView.visibility = View.GONE
    }

    val onEditorActionListener =
        TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity?.hideKeyboard()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

    val watcherTextBank: TextWatcher = object : TextWatcher {
        override fun onTextChanged(inputText: CharSequence, start: Int, before: Int, count: Int) {
            // isBlockInn is set on an exact match, so the name's rewrite with that match skips one
            // lookup and clears the flag instead.
            if (!isBlockInn) {
                // An empty name hides the list, but the lookup below still runs with an empty
                // query.
                if (TextUtils.isEmpty(inputText)) scrollView.visibility = View.GONE
                // Runs of whitespace become one space and the ends are trimmed of characters up to
                // a space, so "  Bank   of  X " is sent as "Bank of X".
                val text = inputText.replace("[\\s]+".toRegex(), " ").trim { it <= ' ' }
                presenter.getDataBank(text)
            } else {
                isBlockInn = false
            }
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    /**
     * Errors are ignored, so the list and its visibility stay as they were.
     */
    override fun onErrorData() {}

    override fun onSuccessData(suggestionModel: List<BankSuggestionModel>) {
        // An empty result also leaves the current list and its visibility unchanged.
        if (suggestionModel.isNotEmpty()) {

            // If a suggestion's value equals the typed name exactly, its fields are filled and the
            // list is not shown. The flag is set first, so it swallows the name's rewrite.
            suggestionModel.forEach {
                // Compares with the raw field text, not the normalized query, so "Bank  X" with
                // two spaces does not match a value "Bank X".
                if (it.value.toString() == tvNameBank.editText.text.toString()) {
                    isBlockInn = true
                    setSuggestionText(it)
                    return
                }
            }

            // Reached only when no value matched exactly; the full result replaces the shown list.
            items.clear()
            items.addAll(suggestionModel)
            adapter.notifyDataSetChanged()
            scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Checks stop at the first failure, so only one field shows an error at a time. Minimum
     * lengths are 20 for the correspondent and payment accounts and 10 for the INN; BIC must only
     * be non-empty. For example, an INN "12345" passes the empty check but fails the length check.
     */
    fun isDataSaved(): Boolean {
        if (TextUtils.isEmpty(tvNameBank.editText.text)) {
            tvNameBank.setError(getString(R.string.error_mandatory_filling), false)
            return false
        } else if (TextUtils.isEmpty(tvCorresponceInvoices.editText.text)) {
            tvCorresponceInvoices.setError(getString(R.string.error_mandatory_filling), false)
            return false
        } else if (tvCorresponceInvoices.editText.text.length < 20) {
            tvCorresponceInvoices.setError(getString(R.string.error_number_corresponce), false)
            return false
        } else if (TextUtils.isEmpty(tvINNBank.editText.text)) {
            tvINNBank.setError(getString(R.string.error_mandatory_filling), false)
            return false
        } else if (tvINNBank.editText.text.length < 10) {
            tvINNBank.setError(getString(R.string.error_number_inn), false)
            return false
        } else if (TextUtils.isEmpty(tvBICbank.editText.text)) {
            tvBICbank.setError(getString(R.string.error_mandatory_filling), false)
            return false
        } else if (TextUtils.isEmpty(tvPaymentAccount.editText.text)) {
            tvPaymentAccount.setError(getString(R.string.error_mandatory_filling), false)
            return false
        } else if (tvPaymentAccount.editText.text.length < 20) {
            tvPaymentAccount.setError(getString(R.string.error_number_payment_account), false)
            return false
        }

        // CardInfo is written only after every check above has passed.
        CardInfo.beginBulkEdit()
        try {
            CardInfo.nameBank = tvNameBank.editText.text.toString()
            CardInfo.correspondentAccount = tvCorresponceInvoices.editText.text.toString()
            CardInfo.innBank = tvINNBank.editText.text.toString()
            CardInfo.bicBank = tvBICbank.editText.text.toString()
            CardInfo.paymentBank = tvPaymentAccount.editText.text.toString()
        } catch (e: Exception) {
            CardInfo.cancelBulkEdit()
            throw e
        }
        CardInfo.commitBulkEdit()

        return true
    }

    /**
     * The payment account is not part of a suggestion and stays as typed. Setting the name fires
     * the watcher: after an exact match the flag swallows it, but after a list tap a new lookup
     * runs.
     */
    fun setSuggestionText(suggestionModel: BankSuggestionModel) {
        tvNameBank.editText.setText(suggestionModel.value)
        tvCorresponceInvoices.editText.setText(suggestionModel.data.correspondent_account)
        tvINNBank.editText.setText(suggestionModel.data.inn)
        tvBICbank.editText.setText(suggestionModel.data.bic)
        // Hidden here as well because a tap or an exact match leaves no further choice to show.
        scrollView.visibility = View.GONE
    }

    /**
     * Unsubscribing here stops the presenter from delivering results to a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.hideKeyboard()
        presenter.unSubscribe()
    }

    /**
     * Next proceeds only when isDataSaved both validates and stores the fields.
     */
    override fun onClick(item: View) {
        when (item.id) {
            R.id.btnNext -> {
                if (isDataSaved()) {
                    activity?.hideKeyboard()
                    navigateContactFragment()
                }
            }

            R.id.btnBack -> {
                // Back saves nothing; it pops this screen and restores the previous step's number
                // and title.
                navController.popBackStack()

                (activity as CreateCardActivity).findViewById<CustomTextViewDimeBold>(R.id.tvNumber).text =
                    getString(R.string.text_number_requisite_details)
                // The title suffix depends on CardInfo.type: "individual" selects text_ip and any
                // other value selects text_ooo_oao.
                activity!!.findViewById<CustomTextViewDimeBold>(R.id.tvTitle).text =
                    "${getString(R.string.text_requisite_details)} ${
                        if (CardInfo.type == "individual") getString(R.string.text_ip) else getString(
                            R.string.text_ooo_oao
                        )
                    }"
            }
        }
    }
}
