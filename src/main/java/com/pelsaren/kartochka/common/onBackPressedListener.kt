package com.pelsaren.kartochka.common

/**
 * A fragment that handles the back press itself; returns true when it consumed the press.
 */
interface onBackPressedListener {
    fun onBackPressed(): Boolean
}
