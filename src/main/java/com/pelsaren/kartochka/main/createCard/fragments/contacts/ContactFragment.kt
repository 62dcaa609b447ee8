/*
 * Shows the contacts step of card creation. When the view is created, it fills the director,
 * email, phone and site fields from the stored CardInfo. On Next, it validates the email, writes
 * the four fields back in one bulk edit, hides the keyboard and moves to the decoration step. Back
 * pops the navigation stack instead. Both directions rewrite the host activity's step number and
 * title, so the host must be a CreateCardActivity or the cast throws.
 */
package com.pelsaren.kartochka.main.createCard.fragments.contacts

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.chibatching.kotpref.bulk
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.invalidEmail
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes
import com.pelsaren.kartochka.components.hideKeyboard
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity

class ContactFragment : Fragment(), View.OnClickListener {
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        CardInfo.bulk {
            requireView().findViewById<TextFieldBoxes>(R.id.tvDirector).editText.setText(
                CardInfo.director
            )
            requireView().findViewById<TextFieldBoxes>(R.id.tvDirector).activate()

            requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).editText.setText(
                CardInfo.email
            )
            requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).activate()

            requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).editText.setText(
                CardInfo.numberPhone
            )
            requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).activate()

            requireView().findViewById<TextFieldBoxes>(R.id.tvSite).editText.setText(
                CardInfo.site
            )
            requireView().findViewById<TextFieldBoxes>(R.id.tvSite).activate()
        }
        // Only the phone field gets this listener, so pressing Done there just closes the keyboard
        // and does not move to the next step.
        requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).editText.setOnEditorActionListener(onEditorActionListener)
        requireView().findViewById<CustomButtonDefault>(R.id.btnNext).setOnClickListener(this)
        requireView().findViewById<CustomButtonDefault>(R.id.btnBack).setOnClickListener(this)
    }

    /**
     * Consumes only the Done action, after hiding the keyboard; returning false for any other
     * action leaves the default editor handling in place.
     */
    val onEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity?.hideKeyboard()
                return@OnEditorActionListener true
            }
            false
        }

    /**
     * Navigates first and then sets the header to the decoration step's number and title, keeping
     * the header in step with the shown screen.
     */
    private fun navigateDecorationFragment() {
        navController.navigate(R.id.action_fragmentContacts_to_fragmentDecoration)
        (activity as CreateCardActivity).apply {
            findViewById<CustomTextViewDimeBold>(R.id.tvNumber).text =
                getString(R.string.text_number_decoration)
            findViewById<CustomTextViewDimeBold>(R.id.tvTitle).text =
                getString(R.string.text_decoration)
        }
    }

    /**
     * Returns false only when the email is non-empty and invalidEmail rejects it. Because email is
     * checked first, an invalid email returns before director, phone and site are read. Otherwise
     * every empty field is stored as an empty string and true is returned.
     */
    fun isDataSaved(): Boolean {
        CardInfo.bulk {
            // For example, a blank email box stores an empty string and skips validation entirely,
            // so an empty email is accepted.
            email = if (TextUtils.isEmpty(requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).editText.text)) {
                ""
            } else {
                with(requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).editText.text.toString()) {
                    // When invalidEmail returns true, the field shows the error and the method stops
                    // there.
                    if (invalidEmail(this)) {
                        requireView().findViewById<TextFieldBoxes>(R.id.tvEmail).setError(
                            getString(R.string.error_valid_email),
                            false
                        )
                        return false
                    } else {
                        this
                    }
                }
            }

            director =
                if (TextUtils.isEmpty(requireView().findViewById<TextFieldBoxes>(R.id.tvDirector).editText.text)) {
                    ""
                } else {
                    requireView().findViewById<TextFieldBoxes>(R.id.tvDirector).editText.text.toString()
                }

            numberPhone =
                if (TextUtils.isEmpty(requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).editText.rawText)) {
                    ""
                } else {
                    requireView().findViewById<TextFieldBoxes>(R.id.tvNumberTelephone).editText.rawText.toString()
                }

            site =
                if (TextUtils.isEmpty(requireView().findViewById<TextFieldBoxes>(R.id.tvSite).editText.text)) {
                    ""
                } else {
                    requireView().findViewById<TextFieldBoxes>(R.id.tvSite).editText.text.toString()
                }
        }
        return true
    }

    /**
     * The !! throws if the click arrives with a null view; an id that matches neither button does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id!!) {
            R.id.btnBack -> {
                // Back pops without calling isDataSaved, so edits made on this screen are not
                // written to CardInfo, and the header is reset to the bank details step.
                navController.popBackStack()
                (activity as CreateCardActivity).apply {
                    findViewById<CustomTextViewDimeBold>(R.id.tvNumber).text =
                        getString(R.string.text_number_bank_details)
                    findViewById<CustomTextViewDimeBold>(R.id.tvTitle).text =
                        getString(R.string.text_bank_details)
                }
            }
            R.id.btnNext -> {
                // Hides the keyboard and navigates only when the fields were saved and the email
                // passed validation; otherwise the user stays here with the error shown.
                if (isDataSaved()) {
                    activity?.hideKeyboard()
                    navigateDecorationFragment()
                }
            }

        }
    }

    /**
     * Hides the keyboard when the fragment is destroyed so it does not stay open over the next
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.hideKeyboard()
    }
}
