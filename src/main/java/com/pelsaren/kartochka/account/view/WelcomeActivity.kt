package com.pelsaren.kartochka.account.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelsaren.kartochka.databinding.ActivityWelcomeBinding
import com.pelsaren.kartochka.main.createCard.view.CreateCardActivity

/**
 * First screen of a user who is not signed in: sign in, or create a card first and sign in at its
 * end.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAuth.setOnClickListener {
            startActivity(Intent(this, AuthorizationActivity::class.java))
        }
        binding.btnCreateCard.setOnClickListener {
            startActivity(Intent(this, CreateCardActivity::class.java))
        }
    }
}
