/*
 * Shows the user's cached first and last name for editing, hands them to the injected presenter on
 * save, and closes itself after a successful change. Injection happens in onAttach, before
 * onViewCreated wires the back and save clicks, so the presenter is set when a click arrives.
 * While the screen is started, the host MainScreen's bottom navigation, bottom app bar and
 * create-card button are hidden. onDestroy shows them again and clears the presenter's
 * subscriptions.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.view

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
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsContract
import com.pelsaren.kartochka.main.mainCard.view.MainScreen
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class BasisSettingsFragment : Fragment(),
    View.OnClickListener,
    BasisSettingsContract.View,
    onBackPressedListener {
    lateinit var navController: NavController

    @Inject
    lateinit var presenter: BasisSettingsContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_basis_settings, container, false)
    }

    /**
     * The host application must be AppStart or the cast throws.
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

        // Pre-fills the fields from StorageInfo, which the presenter updates after a successful
        // change.
        requireView().findViewById<CustomEditTextMedium>(R.id.etFirstName)
            .setText(StorageInfo.firstName)
        requireView().findViewById<CustomEditTextMedium>(R.id.etLastName)
            .setText(StorageInfo.lastName)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<CustomButtonDefault>(R.id.btnSave).setOnClickListener(this)
    }

    private fun onBottomVisibility(mainScreen: MainScreen, isVisible: Int) {
        mainScreen.findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = isVisible
        mainScreen.findViewById<BottomAppBar>(R.id.bottom_bar).visibility = isVisible
        mainScreen.findViewById<FloatingActionButton>(R.id.btnCreateCard).visibility = isVisible
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view; only the back and save ids are handled.
        when (v?.id!!) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnSave -> {
                // The field text is read at click time and sent as is, with no trimming or empty
                // check here.
                presenter.changeUserName(
                    this,
                    requireView().findViewById<CustomEditTextMedium>(R.id.etFirstName).text.toString(),
                    requireView().findViewById<CustomEditTextMedium>(R.id.etLastName).text.toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the subscriptions keeps a late response from reaching this fragment after it is
        // destroyed.
        presenter.unSubscribe()
        onBottomVisibility(activity as MainScreen, View.VISIBLE)
    }

    override fun onBackPressed(): Boolean {
        // Pops this screen off the back stack and reports the back press as handled.
        navController.popBackStack()
        return true
    }

    override fun onSuccessChangeName() {
        Toast.makeText(requireContext(), getString(R.string.text_success_change), Toast.LENGTH_SHORT)
            .show()
        // After a successful save the screen closes through the same back navigation.
        onBackPressed()
    }

    override fun onErrorChangeName() {
        Toast.makeText(
            requireContext(),
            getString(R.string.text_error_change_user_name),
            Toast.LENGTH_SHORT
        ).show()
    }
}
