package com.pelsaren.kartochka.main.createCard.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.account.view.AuthorizationActivity
import com.pelsaren.kartochka.common.onBackPressedListener
import com.pelsaren.kartochka.databinding.ActivityCreateCardBinding

/**
 * Hosts the create-card steps (requisites, bank details, contacts, decoration, finish) in its
 * navHostFragment, under the header (tvNumber, tvTitle) that the steps rewrite on their own Next
 * and Back buttons. System Back and the header's back icon go one step back and bring back the
 * header that step had, and the header itself, which the finish step hides.
 */
class CreateCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateCardBinding
    private lateinit var navController: NavController

    /** Header texts each step showed when it was left, by destination id. */
    private val headers = mutableMapOf<Int, Pair<CharSequence, CharSequence>>()
    private var destinationId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The header texts are kept across re-creation; the first step's are set on a fresh start.
        binding.include.tvNumber.freezesText = true
        binding.include.tvTitle.freezesText = true
        if (savedInstanceState == null) {
            binding.include.tvNumber.text = getString(R.string.text_number_requisite_details)
            binding.include.tvTitle.text = getString(R.string.text_requisite_details)
        }

        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destinationId?.let {
                headers[it] = binding.include.tvNumber.text to binding.include.tvTitle.text
            }
            destinationId = destination.id
        }
        binding.include.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Starts the sign-in of a user who is not registered; the card kept in CardInfo is sent after
     * it.
     */
    fun onStartAuth() {
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    /**
     * Each child fragment that implements onBackPressedListener is asked in turn, and the last
     * answer decides. Otherwise the previous step is shown with its header; on the first step the
     * activity closes.
     */
    override fun onBackPressed() {
        var handle = false
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.forEach {
            if (it is onBackPressedListener) handle = it.onBackPressed()
        }
        if (handle) return

        if (navController.popBackStack()) {
            headers[navController.currentDestination?.id]?.let { (number, title) ->
                binding.include.tvNumber.text = number
                binding.include.tvTitle.text = title
            }
            binding.include.root.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }
}
