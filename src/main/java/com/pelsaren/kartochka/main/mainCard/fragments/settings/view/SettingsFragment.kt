/*
 * Settings screen that shows the stored user's name, email and phone, opens other settings screens
 * and signs the user out. Injection and presenter.injectView both run in onAttach, so the
 * presenter has its view before any click. Sign-out goes through the presenter; the success
 * callback wipes the stored session and profile fields in one bulk edit and restarts at
 * WelcomeActivity. onDestroy cancels a sign-out request still in flight.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.view.WelcomeActivity
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.Navigator
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract
import javax.inject.Inject

class SettingsFragment : Fragment(), View.OnClickListener, SettingsContract.View, onBackPressedListener {

    @Inject
    lateinit var presenter: SettingsContract.Presenter
    lateinit var navController: NavController


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as AppStart).apply { component.inject(this@SettingsFragment) }
        // Must follow the injection above, since presenter is lateinit and only set by the
        // component.
        presenter.injectView(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()



        requireView().findViewById<CustomTextViewNormal>(R.id.tvExit).setOnClickListener(this)
        requireView().findViewById<CustomTextViewNormal>(R.id.tvSecurity).setOnClickListener(this)
        requireView().findViewById<CustomTextViewNormal>(R.id.tvBasisSettings).setOnClickListener(this)
        requireView().findViewById<CustomTextViewNormal>(R.id.tvEmailItem).setOnClickListener(this)
        requireView().findViewById<CustomTextViewNormal>(R.id.tvNumberTelephone).setOnClickListener(this)

        requireView().findViewById<CustomTextViewNormal>(R.id.tvEmailItem).text = StorageInfo.userEmail
        requireView().findViewById<CustomTextViewNormal>(R.id.tvEmail).text = StorageInfo.userEmail
        // The number is stored with its plus, e.g. +79001234567, as the sign-in screens write it.
        requireView().findViewById<CustomTextViewNormal>(R.id.tvNumberTelephone).text = StorageInfo.numberPhone

        // The not-confirmed label shows only for an unverified email; a verified one also drops
        // the email row's compound drawables.
        requireView().findViewById<CustomTextViewNormal>(R.id.tvEmailNotConfirmed).visibility = if (StorageInfo.hasVerifiedEmail) View.GONE else View.VISIBLE
        if (StorageInfo.hasVerifiedEmail) requireView().findViewById<CustomTextViewNormal>(R.id.tvEmailItem).setCompoundDrawables(null, null, null, null)

        // Joins first and last name with one space, so "A" and "B" give "A B"; empty fields leave
        // a lone space.
        requireView().findViewById<CustomTextViewDimeBold>(R.id.tvFullName).text = "${StorageInfo.firstName} ${StorageInfo.lastName}"
        requireView().findViewById<CustomTextViewNormal>(R.id.tvEmail).text = StorageInfo.userEmail
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.tvBasisSettings -> navController.navigate(R.id.action_itemSettings_to_fragmentBasisSettings)
            R.id.tvEmailItem -> navController.navigate(R.id.action_itemSettings_to_fragmentConfirmationEmail)
            R.id.tvSecurity -> navController.navigate(R.id.action_itemSettings_to_itemSecurity)
            // Nothing changes on screen until the presenter calls onSuccessOut back.
            R.id.tvExit -> presenter.singOut()
            R.id.tvNumberTelephone -> navController.navigate(R.id.action_itemSettings_to_fragmentChangeNumberPhone)

        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Disposes a sign-out request still running so its result is not delivered to a destroyed
        // fragment.
        presenter.unSubscribe()
    }

    override fun onSuccessOut() {
        StorageInfo
            .apply {
                // If any write throws, the bulk edit is cancelled, commitBulkEdit is skipped and
                // the error is rethrown.
                beginBulkEdit()
                try {
                    // Clearing registered and both tokens ends the stored session; numberPhone and
                    // hasVerifiedEmail are left as they are.
                    registered = false
                    accessToken = ""
                    refreshToken = ""
                    userEmail = ""
                    lastName = ""
                    firstName = ""
                    userAvatar = ""
                } catch (e: Exception) {
                    cancelBulkEdit()
                    throw e
                }
                commitBulkEdit()
            }

        activity!!.apply {
            // Starts WelcomeActivity without a transition and finishes this activity so back does
            // not return to the signed-out screen.
            Navigator.startActivityNoAnimation(this, this, WelcomeActivity::class.java)
            finish()
        }
    }

    override fun onBackPressed(): Boolean {
        navController.popBackStack()
        return true
    }
}
