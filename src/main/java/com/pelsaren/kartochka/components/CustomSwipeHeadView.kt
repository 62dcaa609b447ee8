/*
 * Serves as the pull-to-refresh header for CustomSwipeRefreshLayout through a plain LinearLayout
 * that adds no children of its own.
 */
package com.pelsaren.kartochka.components

import android.content.Context
import android.widget.LinearLayout

import com.reginald.swiperefresh.CustomSwipeRefreshLayout

class CustomSwipeHeadView(context: Context) : LinearLayout(context),
    CustomSwipeRefreshLayout.CustomSwipeRefreshHeadLayout {

    override fun onStateChange(
        currentState: CustomSwipeRefreshLayout.State,
        lastState: CustomSwipeRefreshLayout.State
    ) {

    }
}
