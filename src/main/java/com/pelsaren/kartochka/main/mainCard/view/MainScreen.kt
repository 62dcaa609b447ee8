/*
 * Hosts the card screens: it injects the presenter, starts a profile load, then connects the
 * bottom navigation to the navigation host and the create button to CreateCardActivity. A back
 * press goes first to child fragments of the navigation host that implement onBackPressedListener,
 * and the activity handles it only if they do not. The presenter's subscriptions are cleared in
 * onDestroy.
 */
package com.pelsaren.kartochka.main.mainCard.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity
import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenContract
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

class MainScreen :AppCompatActivity() {

    companion object{
        val TAG = MainScreen::class.java
    }

    @Inject
    lateinit var presenter: MainScreenContract.Presenter
    lateinit var navController: NavController

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first launch, so the fade-in also plays when the
        // user returns to this screen.
        overridePendingTransition(R.anim.anim_open_fade_in_up, R.anim.anim_default)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AppStart).component.inject(this)

        // Injection on the line above must come first because presenter is lateinit. The load is
        // asynchronous, so the layout is built without waiting for it.
        presenter.loadSettings()

        setContentView(R.layout.activity_cards)
        // The layout must already be set, or the navigation host view cannot be found.
        navController = findNavController(R.id.navHostFragment)
        setUpBottomNav()

        findViewById<FloatingActionButton>(R.id.btnCreateCard).setOnClickListener {
            startActivity(Intent(this, CreateCardActivity::class.java))
        }
    }
    private fun setUpBottomNav(){
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setupWithNavController(navController)
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        var handle = false

        // Each matching fragment is asked in turn and handle keeps only the last answer, so if
        // that fragment returns false the activity still handles the press.
        navHostFragment!!.childFragmentManager.fragments.forEach {
            if(it is onBackPressedListener){

                handle = it.onBackPressed()

            }
        }

        if (handle.not()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unSubscribe()
    }

}
