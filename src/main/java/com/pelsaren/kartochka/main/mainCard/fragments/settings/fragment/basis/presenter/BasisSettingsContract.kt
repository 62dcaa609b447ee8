/*
 * Pairs a screen that reports name-change success or failure with a presenter that performs the
 * change and drops its subscriptions.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter

interface BasisSettingsContract {
    interface View {
        fun onSuccessChangeName()
        fun onErrorChangeName()
    }

    interface Presenter {
        fun unSubscribe()
        fun changeUserName(view: View, firstName: String, lastName: String)
    }

}
