/*
 * Contract linking the settings view, its presenter and the State callback through which sign-out
 * results come back.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter

interface SettingsContract {

    interface View {
        fun onSuccessOut()
    }

    interface State {
        fun onSuccessOut()
        fun onErrorOut()
    }

    interface Presenter {
        fun injectView(view: View)
        fun singOut()
        fun unSubscribe()
    }

}
