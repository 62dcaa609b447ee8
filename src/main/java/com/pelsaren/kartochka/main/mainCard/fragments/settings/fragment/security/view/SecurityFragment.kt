/*
 * Screen for changing the account password: it reads the old, new and confirmation fields, checks
 * them locally and hands valid input to the injected presenter, which answers through the two
 * callbacks below. While the screen is open, the host MainScreen's bottom navigation, bottom bar
 * and create-card button stay hidden, and onDestroy shows them again and clears pending requests.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.common.invalidPassword
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityContract
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

class SecurityFragment : Fragment(), View.OnClickListener, SecurityContract.View,
    onBackPressedListener {

    /**
     * Set in onViewCreated; onBackPressed, reached from the back arrow and after a successful
     * change, needs it initialised.
     */
    lateinit var navController: NavController

    @Inject
    lateinit var presenter: SecurityContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_security, container, false)
    }

    /**
     * Fills presenter from the application's component; the application must be an AppStart, and
     * injection runs before the view exists, so clicks find it set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Hides the host's bottom controls each time the fragment starts; they are shown again
        // only in onDestroy. The host activity must be a MainScreen or the cast throws.
        onBottomVisibility((activity as MainScreen), View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<CustomButtonDefault>(R.id.btnSave).setOnClickListener(this)
    }

    /**
     * isVisible takes a View visibility constant such as View.GONE or View.VISIBLE, applied to all
     * three controls alike.
     */
    private fun onBottomVisibility(mainScreen: MainScreen, isVisible: Int) {
        mainScreen.findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = isVisible
        mainScreen.findViewById<BottomAppBar>(R.id.bottom_bar).visibility = isVisible
        mainScreen.findViewById<FloatingActionButton>(R.id.btnCreateCard).visibility = isVisible
    }

    override fun onClick(v: View?) {
        when (v?.id!!) {

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.btnSave -> {
                val passwordOld =
                    requireView().findViewById<CustomEditTextMedium>(R.id.passwordOld).text.toString()
                val passwordNew =
                    requireView().findViewById<CustomEditTextMedium>(R.id.passwordNew).text.toString()
                val passwordConfirmed =
                    requireView().findViewById<CustomEditTextMedium>(R.id.passwordConfirmation).text.toString()


                // Checks run in order; the first failure shows a toast and returns, so no request
                // is sent. The old password reuses the new-password error message.
                if (invalidPassword(passwordOld)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_error_lenght_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                if (invalidPassword(passwordNew)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_error_lenght_new_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Exact, case-sensitive comparison: new "Secret1" with confirmation "secret1"
                // fails here and shows the confirmation error.
                if (passwordNew != passwordConfirmed) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.text_error_confirmation_password),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The outcome arrives later through onSuccessChangePassword or
                // onErrorChangePassword.
                presenter.changePassword(this, passwordOld, passwordNew)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending change request so its callbacks, which call requireContext, no
        // longer run for this fragment.
        presenter.unSubscribe()
        onBottomVisibility((activity as MainScreen), View.VISIBLE)
    }

    /**
     * Pops this screen off the navigation back stack and returns true whether or not anything was
     * popped.
     */
    override fun onBackPressed(): Boolean {
        navController.popBackStack()
        return true
    }

    override fun onSuccessChangePassword() {
        Toast.makeText(
            requireContext(),
            getString(R.string.text_success_change),
            Toast.LENGTH_SHORT
        ).show()
        // A successful change closes the screen.
        onBackPressed()
    }

    /**
     * Failure only shows a toast; the screen stays open with the entered values for another
     * attempt.
     */
    override fun onErrorChangePassword() {
        Toast.makeText(
            requireContext(),
            getString(R.string.text_error_change_password),
            Toast.LENGTH_SHORT
        ).show()
    }

}
