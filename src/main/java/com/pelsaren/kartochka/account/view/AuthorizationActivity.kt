/*
 * Hosts the authorization screens in navHostFragment and fades out on resume. Child fragments
 * implementing onBackPressedListener get the Back press before the activity does.
 */
package com.pelsaren.kartochka.account.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.onBackPressedListener

class AuthorizationActivity : AppCompatActivity() {

  companion object {
    private val TAG = AuthorizationActivity::class.java.name
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_authorization)
  }

  override fun onResume() {
    super.onResume()
    // No enter animation is used, and the leaving screen fades out.
    overridePendingTransition(0, R.anim.anim_close_fade_out)
  }

  override fun onBackPressed() {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
    var isBack = false
    // Every listener fragment is asked, and only the last answer stays in isBack. The !! throws if
    // the host fragment is missing.
    for (fragment in navHostFragment?.childFragmentManager!!.fragments) {
      if (fragment is onBackPressedListener) {
        isBack = fragment.onBackPressed()
      }
    }
    // Default Back handling runs only when no listener consumed the press.
    if (!isBack) {
      super.onBackPressed()
    }
  }

}
