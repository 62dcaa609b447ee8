/*
 * Collects an email and password for registration, checks them locally, then sends them to the
 * account repository together with the stored phone number and the code passed in as an argument.
 * The fragment acts as the click listener, the owner of the text watchers and the auth callback,
 * so the repository's reply returns through onSuccessAuth or onErrorAuth. A field's shadow is
 * highlighted when its check fails and reset as soon as that field is edited. Dependencies are
 * injected in onAttach, the code is read in onCreate and views are wired in onViewCreated, so all
 * are in place before onClick can run.
 */
package com.pelsaren.kartochka.account.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.interactor.AccountRepository
import com.pelsaren.kartochka.account.interactor.AuthCallback
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.Navigator
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.common.invalidEmail
import com.pelsaren.kartochka.common.invalidPassword
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium
import com.pelsaren.kartochka.components.setColorShadowAuth
import com.loopeer.shadow.ShadowView

import java.util.logging.Logger

import javax.inject.Inject

class RegistrationEmailFragment : Fragment(), View.OnClickListener, AuthCallback.Auth,
    onBackPressedListener {

    /**
     * Assigned in onViewCreated and used by onBackPressed to pop back to the phone screen.
     */
    lateinit var navController: NavController
    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Read from the CODE_PHONE argument, with an empty string when the key is missing, and passed
     * unchanged to the repository on registration.
     */
    lateinit var codePhone: String

    companion object {
        val TAG = RegistrationEmailFragment::class.java
    }

    private val logger = Logger.getLogger(TAG.name)

    /**
     * Injection happens here so that accountRepository is set before onCreate and before any click
     * handler runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            codePhone = it.getString("CODE_PHONE", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        requireView().findViewById<CustomButtonDefault>(R.id.btnRegistration)
            .setOnClickListener(this)
        requireView().findViewById<CustomEditTextMedium>(R.id.etEmail)
            .addTextChangedListener(
                textWatcher(requireView().findViewById(R.id.shadowView1))
            )
        requireView().findViewById<CustomEditTextMedium>(R.id.etPassword)
            .addTextChangedListener(
                textWatcher(requireView().findViewById(R.id.shadowView2))
            )
    }

    /**
     * Each field gets its own watcher bound to its own shadow view. Any text change resets that
     * shadow with false, which clears the highlight that onClick sets with true.
     */
    fun textWatcher(shadowView: ShadowView): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                shadowView.setColorShadowAuth(requireContext(), false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested only when the email field actually took focus.
        if (requireView().findViewById<CustomEditTextMedium>(R.id.etEmail).requestFocus()) {
            val inputMethodManager: InputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                requireView().findViewById<CustomEditTextMedium>(R.id.etEmail),
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btnRegistration -> {
                val email = requireView().findViewById<CustomEditTextMedium>(R.id.etEmail)
                    .text.toString()
                val password = requireView().findViewById<CustomEditTextMedium>(R.id.etPassword)
                    .text.toString()
                // The checks run in order and stop at the first failure. With both a bad email and
                // a bad password, only the email shadow is highlighted, and the request is sent
                // only when both checks pass.
                if (invalidEmail(email)) {
                    requireView().findViewById<ShadowView>(R.id.shadowView1)
                        .setColorShadowAuth(requireContext(), true)
                } else if (invalidPassword(password)) {
                    requireView().findViewById<ShadowView>(R.id.shadowView2)
                        .setColorShadowAuth(requireContext(), true)
                } else {
                    accountRepository.auth(this, email, password, StorageInfo.numberPhone, codePhone)
                }
            }
        }
    }

    /**
     * Marks the user as registered, then passes the host activity to Navigator.sayNeedFinish. That
     * call is skipped when the fragment is detached.
     */
    override fun onSuccessAuth() {
        StorageInfo.registered = true
        activity?.let { Navigator.sayNeedFinish(it) }
    }

    /**
     * Maps the returned code to a message. A code of 200 gets the same text as 422, and any code
     * not listed falls to the unknown-error text.
     */
    override fun onErrorAuth(code: Int) {
        var error = when (code) {
            422 -> R.string.text_registration_error_occurred
            500 -> R.string.text_error_server
            403 -> R.string.text_auth_suspicious_activity
            200 -> R.string.text_registration_error_occurred
            else -> R.string.text_unknown_error_occurred
        }

        // If the fragment is already detached, context is null and the method returns without
        // showing a toast.
        Toast.makeText(context ?: return, getString(error), Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed(): Boolean {
        // Back returns to the phone screen (the start of the graph). Returning true consumes the
        // back press.
        navController.popBackStack(R.id.fragmentAuthPhone, false)
        return true
    }

}
