/*
 * Collects a new phone number and, if it passes a length check, navigates to the code-entry screen
 * with arguments marking a number change. The number is not sent anywhere from here. The injected
 * email-confirmation presenter is used only to clear its subscriptions in onDestroy. Like the name
 * settings screen, this screen hides the host MainScreen's bottom controls while started and shows
 * them again on destroy.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.changeNumber

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.masked.MaskedEditText
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class ChangeNumberPhoneFragment : Fragment(),
    View.OnClickListener,
    onBackPressedListener {

    lateinit var navController: NavController

    @Inject
    lateinit var presenter: EmailConfirmationContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_number_phone, container, false)
    }

    /**
     * Injection runs before any view callback uses the presenter; the host application must be
     * AppStart or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the bottom controls stay hidden after returning from the
        // background; the host activity must be MainScreen.
        onBottomVisibility(activity as MainScreen, View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController =
            findNavController()

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<CustomButtonDefault>(R.id.btnSend).setOnClickListener(this)
    }

    private fun onBottomVisibility(mainScreen: MainScreen, isVisible: Int) {
        mainScreen.findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = isVisible
        mainScreen.findViewById<BottomAppBar>(R.id.bottom_bar).visibility = isVisible
        mainScreen.findViewById<FloatingActionButton>(R.id.btnCreateCard).visibility = isVisible
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view; only the back and send ids are handled.
        when (v?.id!!) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnSend -> {
                // Takes rawText from the masked field rather than its displayed text; the length
                // check and the +7 prefix below apply to that value.
                var numberPhone =
                    requireView().findViewById<MaskedEditText>(R.id.etNumberPhone).rawText
                        .toString()
                // More than nine characters passes, so 9991234567 is sent on as +79991234567,
                // while nine or fewer shows the format error. No upper bound is checked.
                if (numberPhone.length > 9) {
                    // The destination must read its arguments under these exact keys, one a true
                    // flag and one the prefixed number.
                    navController.navigate(
                        R.id.action_fragmentChangeNumberPhone_to_fragmentEnteringCode,
                        bundleOf(
                            "CHANGE_NUMBER_PHONE" to true,
                            "NUMBER_PHONE" to "+7" + numberPhone
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_error_wrong_number_format),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's subscriptions, then restores the host's bottom controls hidden in
        // onStart.
        presenter.unSubscribe()
        onBottomVisibility(activity as MainScreen, View.VISIBLE)
    }

    override fun onBackPressed(): Boolean {
        // Pops this screen off the back stack and reports the back press as handled.
        navController.popBackStack()
        return true
    }
}
