/*
 * Routes app start to either the welcome screen or the main screen. On every onStart it injects
 * the presenter, starts a design refresh and clears card data. It then asks for a token refresh
 * only when the user is registered, and the presenter's callbacks choose the next screen.
 */
package com.pelsaren.kartochka.launch.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelsaren.kartochka.account.view.WelcomeActivity
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.clearCardData
import com.pelsaren.kartochka.launch.presenter.LaunchContract
import com.pelsaren.kartochka.main.mainCard.view.MainScreen

import javax.inject.Inject

class LaunchActivity : AppCompatActivity(), LaunchContract.View {

    @Inject lateinit var presenter: LaunchContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        (application as AppStart).component.inject(this)

        presenter.loadDesignCard()
        clearCardData()

        when (StorageInfo.registered) {
            true -> presenter.refreshToken(this)
            false -> startScreen(WelcomeActivity::class.java)
        }
    }

    //region ============  View
    override fun onRefreshSuccess() {
        startScreen(MainScreen::class.java)
    }

    override fun onRefreshError() {
        startScreen(WelcomeActivity::class.java)
    }
    //endregion


    //region ============  Methods

    private fun <T> startScreen(name: Class<T>) {
        val intent = Intent(this, name).apply {
            // Each screen change opens without a transition animation, and this activity is not
            // finished.
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        startActivity(intent)
    }
    //endregion

}
