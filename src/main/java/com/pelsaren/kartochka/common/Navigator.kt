package com.pelsaren.kartochka.common

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.pelsaren.kartochka.main.mainCard.view.MainScreen

object Navigator {

    /**
     * Ends the sign-in or card flow: MainScreen starts on a cleared task (not through
     * LaunchActivity, which would clear the card draft that the card list still has to send).
     */
    fun sayNeedFinish(activity: Activity) {
        activity.startActivity(Intent(activity, MainScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        activity.finish()
    }

    fun startActivityNoAnimation(context: Context, activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(context, cls).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
        activity.overridePendingTransition(0, 0)
    }
}
