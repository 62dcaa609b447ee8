/*
 * Declares what the main card screen asks of its presenter: loading profile settings and releasing
 * subscriptions.
 */
package com.pelsaren.kartochka.main.mainCard.presenter

interface MainScreenContract {
    interface Presenter {
        fun loadSettings()
        fun unSubscribe()
    }
}
