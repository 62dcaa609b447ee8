/*
 * Runs the phone-number sign-in screen. The number is taken from a masked field when the
 * keyboard's Done action fires, and only numbers longer than nine characters are accepted. An
 * accepted number is prefixed with +7, stored in StorageInfo and passed to the code-entry screen.
 * A shorter one turns the shadow red, and the shared text watcher clears it on the next edit. The
 * screen also opens the bundled privacy-policy PDF, can swap itself for the email sign-in screen,
 * and focuses the field with the keyboard shown on each resume.
 */
package com.pelsaren.kartochka.account.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.interactor.AccountRepository
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.setTextColorBlue
import com.pelsaren.kartochka.common.setTextColorGray
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.masked.MaskedEditText
import com.pelsaren.kartochka.components.setColorShadowAuth
import com.pelsaren.kartochka.components.textView.CustomSpannableTextView
import com.pelsaren.kartochka.main.editCard.readPDF.FileUtils
import com.loopeer.shadow.ShadowView
import com.mpt.android.stv.Slice
import com.mpt.android.stv.SpannableTextView
import com.mpt.android.stv.callback.OnTextClick
import javax.inject.Inject

class AuthPhoneFragment : Fragment(), View.OnClickListener {

    companion object {
        val TAG: Class<AuthPhoneFragment> = AuthPhoneFragment::class.java
    }

    @Inject
    lateinit var accountRepository: AccountRepository

    lateinit var navController: NavController

    /**
     * Assigned to the link only after onViewCreated has set navController, so navigation cannot
     * reach the lateinit field early.
     */
    val transitionPrivatePolice = object : OnTextClick {
        override fun onTextClick(view: View?, slice: Slice?) {
            val file = FileUtils.fileFromAsset(requireContext(), "document/private_police.pdf")
            navController.navigate(
                    R.id.fragmentReadPdf,
                    bundleOf("PATCH_ATTACHMENT" to file.path.toString(), "TITLE_PDF" to getString(R.string.text_police_privace))
            )
        }
    }

    /**
     * Only IME_ACTION_DONE is handled. Returning true tells the editor the action was consumed,
     * and every other path returns false so the default editor handling still applies.
     */
    val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val numberPhone = requireView().findViewById<MaskedEditText>(R.id.etNumberAuth)
                        .rawText.toString()
                // The length must be at least ten. For example, rawText 9123456789 has ten
                // characters and becomes +79123456789, while 912345678 has nine and only sets the
                // error shadow.
                if (numberPhone.length > 9) {
                    val newNumberPhone = "+7$numberPhone"
                    StorageInfo.numberPhone = newNumberPhone
                    navController.navigate(
                            R.id.fragmentEnteringCode,
                            bundleOf("NUMBER_PHONE" to newNumberPhone)
                    )
                    return true
                } else {
                    requireView()
                            .findViewById<ShadowView>(R.id.shadowView)
                            .setColorShadowAuth(requireContext(), true)
                }
            }
            return false
        }
    }

    /**
     * One instance serves the single field. It looks up the shadow through requireView on each
     * change, so it relies on the view still existing while text changes.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            requireView()
                    .findViewById<ShadowView>(R.id.shadowView)
                    .setColorShadowAuth(requireContext(), false)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_auth_phone, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        requireView().findViewById<LinearLayout>(R.id.llHeader)
                .visibility = when (StorageInfo.cardSaved) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
        setTextPrivatyPolice()
        requireView().findViewById<MaskedEditText>(R.id.etNumberAuth)
                .setOnEditorActionListener(onEditorActionListener)
        requireView().findViewById<MaskedEditText>(R.id.etNumberAuth)
                .apply {
                    addTextChangedListener(textWatcher)
                }
        requireView().findViewById<CustomButtonDefault>(R.id.btnOtherAuth)
                .setOnClickListener(this@AuthPhoneFragment)
    }

    fun setTextPrivatyPolice() {
        requireView().findViewById<CustomSpannableTextView>(R.id.tvPrivatePolice)
                .apply { reset() }
        requireView().findViewById<SpannableTextView>(R.id.tvPrivatePolice)
                .setTextColorGray(getString(R.string.tv_private_police) + '\n')
        requireView().findViewById<SpannableTextView>(R.id.tvPrivatePolice)
                .setTextColorBlue(getString(R.string.title_privacy_policy), transitionPrivatePolice)
        requireView().findViewById<CustomSpannableTextView>(R.id.tvPrivatePolice)
                .display()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested only if the field actually took focus. SHOW_IMPLICIT asks the
        // system to show it without forcing it.
        if (requireView().findViewById<MaskedEditText>(R.id.etNumberAuth).requestFocus()) {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?;
            imm!!.showSoftInput(requireView().findViewById<MaskedEditText>(R.id.etNumberAuth), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnOtherAuth -> {
                // The same pop-then-navigate order as on the email screen, so the two sign-in
                // screens replace each other on the back stack.
                navController.popBackStack()
                navController.navigate(R.id.fragmentAuthEmail)
            }
        }
    }

    override fun onDestroy() {
        accountRepository.unSubscribe()
        super.onDestroy()
    }
}
