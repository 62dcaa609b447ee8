/*
 * Declares the launch screen's result callbacks and the operations that refresh tokens and load
 * card designs.
 */
package com.pelsaren.kartochka.launch.presenter

interface LaunchContract {

    interface View {
        fun onRefreshSuccess()
        fun onRefreshError()
    }

    interface Presenter {
        fun refreshToken(viewState: View)
        fun unSubscribe()
        fun loadDesignCard()
    }
}
