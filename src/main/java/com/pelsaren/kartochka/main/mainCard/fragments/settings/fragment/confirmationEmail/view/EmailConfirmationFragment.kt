/*
 * Screen that asks the presenter to send an email confirmation and reports the result with a
 * toast. Dagger fills presenter in onAttach, before onViewCreated wires the back arrow and send
 * button to onClick. From onStart the host MainScreen's bottom navigation, bottom bar and
 * create-card button are hidden, and onDestroy cancels pending presenter work and shows them
 * again. A successful send pops this screen off the back stack, while a failure keeps the user
 * here to try again.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.view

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
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class EmailConfirmationFragment : Fragment(), View.OnClickListener, EmailConfirmationContract.View, onBackPressedListener {

    /**
     * Set only by the component injection in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    @Inject lateinit var presenter: EmailConfirmationContract.Presenter
    lateinit var navController: NavController


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirmation_email, container, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as AppStart).apply { component.inject(this@EmailConfirmationFragment) }

    }


    override fun onStart() {
        super.onStart()
        // Assumes the host activity is MainScreen; the hidden controls stay hidden until onDestroy
        // restores them.
        onBottomVisibility(activity as MainScreen, View.GONE)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<CustomButtonDefault>(R.id.btnSend).setOnClickListener(this)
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
        when (v!!.id) {

            R.id.btnSend -> {
                // Passes the site address string resource and this fragment as the view for the
                // presenter's result callbacks.
                presenter.sendConfirmed(getString(R.string.url_site), this)
            }

            R.id.ivBack -> onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels pending presenter work before the view goes away, then restores the controls
        // hidden in onStart.
        presenter.unSubscribe()
        onBottomVisibility(activity as MainScreen, View.VISIBLE)
    }

    override fun onBackPressed(): Boolean {
        navController.popBackStack()
        return true
    }

    override fun onSuccessSendConfirmed() {
        Toast.makeText(requireContext(), getString(R.string.text_success_send_confirmed_message), Toast.LENGTH_SHORT).show()
        // After a successful send the screen closes itself through the same pop used by the back
        // arrow.
        onBackPressed()
    }

    override fun onErrorSendConfirmed() {
        Toast.makeText(requireContext(), getString(R.string.text_error_send_confirmed_message), Toast.LENGTH_SHORT).show()
    }


}
