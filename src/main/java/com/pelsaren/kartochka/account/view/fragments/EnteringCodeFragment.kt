/*
 * Shows a four-digit SMS code entry screen for the phone number passed in the arguments, requests
 * the code once the view exists, and sends the typed code to AccountRepository as soon as four
 * characters are entered. Depending on the CHANGE_NUMBER_PHONE flag and StorageInfo.registered,
 * the code either authorises the user or updates the stored number. A one-second Rx interval
 * drives the resend countdown on tvRepeatAfter and is cleared in onDestroy. The fragment passes
 * itself to the repository as the callback, and the success and error methods at the bottom decide
 * whether to stay, show an error, navigate forward or pop back.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class EnteringCodeFragment : Fragment(), AuthCallback.SendPhoneCode, AuthCallback.Auth
    , AuthCallback.ChangeNumber, View.OnClickListener, onBackPressedListener {

    companion object {
        /**
         * Holds the Class object itself, not a String name.
         */
        val TAG = EnteringCodeFragment::class.java
    }

    @Inject
    lateinit var accountRepository: AccountRepository

    lateinit var navController: NavController

    // Holds the countdown subscription so onDestroy can stop it.
    private val disposable = CompositeDisposable()
    // Read from arguments in onCreate; together with StorageInfo.registered it picks update-number
    // over auth in codeRequest.
    private var isChangeNumber = false
    private var numberPhone: String = ""
    // Seconds left before resending is allowed; the interval ticker decrements it once per tick,
    // and onClick sets it again after a resend.
    private var intervalRepaeteAfter = 150
    // Becomes true one tick after the countdown reaches zero; while true, every tick shows the
    // repeat text and makes tvRepeatAfter clickable.
    private var isActiveRepaeteAfter = false
    // Runs on every edit of etInputCode: it first repaints the circles, then any text longer than
    // 3 characters shows the progress bar and fires a request. An edit that still leaves the
    // length above 3 fires another request.
    var codeRequest: TextWatcher = object : TextWatcher {
        override fun onTextChanged(request: CharSequence, start: Int, before: Int, count: Int) {
            setActiveCircle(request.length)
            // When setText("") in onErrorAuth clears the field, this check is false, so clearing
            // only resets the circles.
            if (request.length > 3) {
                startLoading()
                // If we change the number and this not first init account
                if (isChangeNumber && StorageInfo.registered) {
                    accountRepository.updateNumberPhone(this@EnteringCodeFragment, numberPhone, request.toString())
                } else {
                    accountRepository.auth(
                        this@EnteringCodeFragment, numberPhone = numberPhone,
                        code = requireView().findViewById<EditText>(R.id.etInputCode).text.toString()
                    )
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }
    }

    // Subscribes in the property initializer, so ticking begins when the fragment object is
    // constructed, not when the view appears. Ticks are observed on the main thread, which lets
    // the block touch views directly.
    val observableInterval: Disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // Ticks while no view exists are skipped entirely, so the countdown does not decrease
            // then.
            if (getView()?.findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter) != null) {
                if (isActiveRepaeteAfter) {
                    requireView().findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter)
                        .text = getString(R.string.text_repeate)
                    requireView().findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter)
                        .isClickable = true
                } else {
                    // Worked trace from 150: ticks show 150 down to 1 and leave the value at 0;
                    // the next tick only sets the active flag; the tick after that shows the
                    // repeat text and enables the click.
                    if (intervalRepaeteAfter > 0) {
                        requireView().findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter).text =
                            getString(R.string.text_re_send_sms) + "\n" + intervalRepaeteAfter + " " + getString(
                                R.string.text_seconds
                            )
                        intervalRepaeteAfter--
                    } else {
                        isActiveRepaeteAfter = true
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to false and an empty number.
        arguments?.let {
            isChangeNumber = it.getBoolean("CHANGE_NUMBER_PHONE", false)
            numberPhone = it.getString("NUMBER_PHONE", "")
        }
    }

    // Hides the code circles while a request is pending; stopLoading reverses both visibilities.
    private fun startLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llCodeCircle).visibility = View.GONE
    }

    private fun stopLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCodeCircle).visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested only if the field actually took focus.
        if (requireView().findViewById<EditText>(R.id.etInputCode).requestFocus()) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(requireView().findViewById(R.id.etInputCode), InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as AppStart).component.inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_entering_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController =  findNavController()

        // Setting the listener makes the view clickable; it stays off until the countdown ends.
        requireView().findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter).apply { setOnClickListener(this@EnteringCodeFragment); isClickable = false }

        // The first code request goes out every time the view is created, so recreating the view
        // sends another SMS request.
        accountRepository.sendPhoneCode(
            numberPhone,
            this@EnteringCodeFragment
        )

        // The listener is attached before the initial paint, and setActiveCircle is then called
        // directly because adding a watcher does not fire it for text already present.
        requireView().findViewById<EditText>(R.id.etInputCode).addTextChangedListener(codeRequest)
        setActiveCircle(requireView().findViewById<EditText>(R.id.etInputCode).text.toString().length)

        // Adding to the CompositeDisposable only registers the already running subscription for
        // later disposal.
        disposable.add(observableInterval)

    }

    // Marks all four circles with the error background; the delayed clear in onErrorAuth resets
    // them.
    private fun setErrorCode() {
        requireView().findViewById<ImageView>(R.id.circleCode1)
            .setBackgroundResource(R.drawable.backgrount_circle_code_error)
        requireView().findViewById<ImageView>(R.id.circleCode2)
            .setBackgroundResource(R.drawable.backgrount_circle_code_error)
        requireView().findViewById<ImageView>(R.id.circleCode3)
            .setBackgroundResource(R.drawable.backgrount_circle_code_error)
        requireView().findViewById<ImageView>(R.id.circleCode4)
            .setBackgroundResource(R.drawable.backgrount_circle_code_error)
    }

    // Paints the first requestCount circles active and the rest normal, for example 2 gives
    // circles 1 and 2 active and 3 and 4 normal. Counts above 4 match no branch and leave the
    // circles as they are.
    private fun setActiveCircle(requestCount: Int) {
        when (requestCount) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.circleCode1).setBackgroundResource(R.drawable.backgrount_circle_code)
                requireView().findViewById<ImageView>(R.id.circleCode2).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
                requireView().findViewById<ImageView>(R.id.circleCode3).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
                requireView().findViewById<ImageView>(R.id.circleCode4).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.circleCode1)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode2).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
                requireView().findViewById<ImageView>(R.id.circleCode3).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
                requireView().findViewById<ImageView>(R.id.circleCode4).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.circleCode1)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode2)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode3).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
                requireView().findViewById<ImageView>(R.id.circleCode4).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.circleCode1)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode2)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode3)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode4).setBackgroundResource(
                    R.drawable.backgrount_circle_code
                )
            }
            4 -> {
                requireView().findViewById<ImageView>(R.id.circleCode1)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode2)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode3)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
                requireView().findViewById<ImageView>(R.id.circleCode4)
                    .setBackgroundResource(R.drawable.backgrount_circle_code_active)
            }
        }
    }

    override fun onDestroy() {
        // Releases the repository's work and stops the countdown before the fragment is gone.
        accountRepository.unSubscribe()
        disposable.clear()
        super.onDestroy()
    }

    // Only tvRepeatAfter is handled; it is clickable only after the countdown has finished.
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvRepeatAfter -> {
                accountRepository.sendPhoneCode(numberPhone, this@EnteringCodeFragment)
                // Disables the button and restarts the countdown at once, so the next tick shows
                // 180 and decrements from there.
                requireView().findViewById<CustomTextViewNormal>(R.id.tvRepeatAfter).isClickable = false
                intervalRepaeteAfter = 180
                isActiveRepaeteAfter = false
            }
        }
    }

    // Skips the view update when the view is gone, but still marks the user registered and asks
    // the activity to finish through Navigator.
    override fun onSuccessAuth() {
        if (view != null) stopLoading()
        StorageInfo.registered = true
        activity?.let {
            Navigator.sayNeedFinish(it)
        }
    }

    override fun onErrorAuth(error: Int) {
        // An answer that arrives after the user left this screen changes nothing.
        if (view == null) return
        // The branches differ in where the user ends up: 666 moves forward to registration with
        // the typed code under CODE_PHONE, 200 keeps the user here to retype, and every other code
        // pops back with a toast.
        when (error) {
            666 -> {
                //Нужно создать имя и почту
                navController.navigate(
                    R.id.action_fragmentEnteringCode_to_fragmentRegistrationEmail,
                    bundleOf("CODE_PHONE" to requireView().findViewById<EditText>(
                        R.id.etInputCode
                    ).text.toString())
                )
            }
            200 -> {
                setErrorCode()
                stopLoading()
                // Clearing the field after 400 ms fires onTextChanged with length 0. That resets
                // all four circles to the normal background, so the error circles are visible for
                // 400 ms. A view destroyed in the meantime is left alone.
                requireView().findViewById<EditText>(R.id.etInputCode).postDelayed({
                    view?.findViewById<EditText>(R.id.etInputCode)?.setText("")
                }, 400)

                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_auth_error_occurred),
                    Toast.LENGTH_LONG
                ).show()
            }
            500 -> {
                navController.popBackStack()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_error_server),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                navController.popBackStack()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_unknown_error_occurred),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Codes 403 and 200 only show a toast and keep the screen, so the countdown still governs
    // resending; 500 and any other code pop back.
    override fun onErrorSend(error: Int) {
        when (error) {
            403 -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_auth_suspicious_activity),
                    Toast.LENGTH_LONG
                ).show()
            }
            200 -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_error_send_code),
                    Toast.LENGTH_LONG
                ).show()
            }
            500 -> {
                navController.popBackStack()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_error_server),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                navController.popBackStack()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_error_success_code),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Always pops the back stack and returns true, so the caller treats the back press as
    // consumed.
    override fun onBackPressed(): Boolean {
        navController.popBackStack()
        return true
    }

    override fun onSuccessUpdateNumber() {
        Toast.makeText(requireContext(), getString(R.string.text_update_number), Toast.LENGTH_SHORT).show()
        // The new number is stored only after the repository reports success.
        StorageInfo.numberPhone = numberPhone
        // Pops everything above itemSettings; passing false keeps itemSettings itself on the
        // stack.
        navController.popBackStack(R.id.itemSettings ,false)
    }

    override fun onErrorUpdate() {
        Toast.makeText(requireContext(), getString(R.string.text_error_update_number), Toast.LENGTH_SHORT).show()
        // Leaves the code screen after the error toast; StorageInfo.numberPhone stays unchanged.
        navController.popBackStack()
    }
}
