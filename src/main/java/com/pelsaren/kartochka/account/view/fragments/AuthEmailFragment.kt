/*
 * Runs the email-and-password sign-in screen, which checks both fields locally before handing them
 * to the injected AccountRepository with this fragment as the AuthCallback.Auth listener. Typing
 * in a field clears that field's red shadow, a failed check sets it again, and the repository
 * later calls onSuccessAuth or onErrorAuth. A tappable privacy-policy line opens a bundled PDF in
 * the reader screen, and two buttons swap this screen for the phone sign-in screen. The
 * navController and the injected repository must be set, in onViewCreated and onAttach, before any
 * click handler here runs.
 */
package com.pelsaren.kartochka.account.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.interactor.AccountRepository
import com.pelsaren.kartochka.account.interactor.AuthCallback
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.Navigator
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.setTextColorBlue
import com.pelsaren.kartochka.common.setTextColorGray
import com.pelsaren.kartochka.common.invalidEmail
import com.pelsaren.kartochka.common.invalidPassword
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium
import com.pelsaren.kartochka.components.setColorShadowAuth
import com.pelsaren.kartochka.components.textView.CustomSpannableTextView
import com.pelsaren.kartochka.main.editCard.readPDF.FileUtils
import com.loopeer.shadow.ShadowView
import com.mpt.android.stv.Slice
import com.mpt.android.stv.SpannableTextView
import com.mpt.android.stv.callback.OnTextClick
import java.io.InputStream
import java.io.OutputStream
import java.util.logging.Logger
import javax.inject.Inject

class AuthEmailFragment : Fragment(), View.OnClickListener, AuthCallback.Auth {

    companion object {
        val TAG: Class<AuthEmailFragment> = AuthEmailFragment::class.java
    }

    @Inject
    lateinit var accountRepository: AccountRepository

    private val logger: Logger = Logger.getLogger(TAG.name)

    lateinit var navController: NavController

    /**
     * Only reachable after setTextPrivatyPolice has attached it, which happens after navController
     * is assigned in onViewCreated. The reader destination must read the path and title under the
     * same keys, PATCH_ATTACHMENT and TITLE_PDF.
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
     * Builds a separate watcher for each field, bound to that field's shadow, so editing the email
     * clears only the email highlight. Any change, including a deletion, turns the error shadow
     * off.
     */
    fun textWatcher(shadowView: ShadowView): TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            shadowView.setColorShadowAuth(this@AuthEmailFragment.requireContext(), false)
        }

    }

    private fun copypdf(input: InputStream, out: OutputStream?) {

        val buffer = ByteArray(1024)

        var read: Int

        while (input.read(buffer).also { read = it } != -1) out!!.write(buffer, 0, read)

    }

    /**
     * Injection happens on attach, so accountRepository is ready before the view exists and before
     * any click reaches onClick. The cast assumes the host application is AppStart.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_auth_email, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because the click listeners and the privacy link set up below all
        // navigate through it.
        navController = findNavController()
        requireView().findViewById<CustomButtonDefault>(R.id.btnLogInPhone)
                .apply { setOnClickListener(this@AuthEmailFragment) }
        requireView().findViewById<CustomButtonDefault>(R.id.btnDontAccount)
                .apply { setOnClickListener(this@AuthEmailFragment) }
        requireView().findViewById<CustomButtonDefault>(R.id.btnAuth)
                .apply { setOnClickListener(this@AuthEmailFragment) }
        setTextPrivatyPolice()
        requireView().findViewById<CustomEditTextMedium>(R.id.etEmail)
                .apply {
                    addTextChangedListener(textWatcher(requireView().findViewById(R.id.shadowView1)))
                }
        requireView().findViewById<CustomEditTextMedium>(R.id.etPassword)
                .apply {
                    addTextChangedListener(textWatcher(requireView().findViewById(R.id.shadowView2)))
                }
    }

    private fun startActivityAuthNumber() {
        // The current screen is popped before the phone screen is pushed, so the two sign-in
        // screens replace each other and Back does not return here.
        navController.popBackStack()
        navController.navigate(R.id.fragmentAuthPhone)
    }

    /**
     * The text view is reset, then a gray lead-in ending in a newline and a blue tappable title
     * are added in that order, then display renders them. The newline puts the link on its own
     * line.
     */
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

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnLogInPhone, R.id.btnDontAccount -> startActivityAuthNumber()
            R.id.btnAuth -> {
                val email = requireView().findViewById<CustomEditTextMedium>(R.id.etEmail)
                        .text.toString()
                val password = requireView().findViewById<CustomEditTextMedium>(R.id.etPassword)
                        .text.toString()
                // The branches are checked in order, so one tap marks at most one field. The email
                // branch wins over the password branch, and auth is called only when both
                // invalidEmail and invalidPassword return false.
                when {
                    invalidEmail(email) -> {
                        requireView().findViewById<ShadowView>(R.id.shadowView1)
                                .setColorShadowAuth(requireContext(), true)
                    }
                    invalidPassword(password) -> {
                        requireView().findViewById<ShadowView>(R.id.shadowView2)
                                .setColorShadowAuth(requireContext(), true)
                    }
                    else -> accountRepository.auth(this@AuthEmailFragment, email, password)
                }
            }
        }
    }

    override fun onDestroy() {
        accountRepository.unSubscribe()
        super.onDestroy()
    }

    /**
     * The registered flag is set even when the fragment is no longer attached, but the finish
     * request goes to Navigator only while an activity is present.
     */
    override fun onSuccessAuth() {
        StorageInfo.registered = true
        activity?.let {
            Navigator.sayNeedFinish(it)
        }
    }

    /**
     * Codes 200 and 422 show the same message. Any code not listed, for example 401, shows the
     * unknown-error text.
     */
    override fun onErrorAuth(code: Int) {
        // An answer that arrives after the user left this screen shows nothing.
        Toast.makeText(
                context ?: return, when (code) {
            200 -> getString(R.string.text_auth_error_occurred)
            403 -> getString(R.string.text_auth_suspicious_activity)
            422 -> getString(R.string.text_auth_error_occurred)
            500 -> getString(R.string.text_error_server)
            else -> getString(R.string.text_unknown_error_occurred)
        }, Toast.LENGTH_LONG
        ).show()
    }

}
