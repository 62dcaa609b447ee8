/*
 * Pairs a presenter that changes the password and drops its subscriptions with a view told whether
 * the change succeeded.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter

interface SecurityContract {

    interface Presenter {

        fun unSubscribe()

        fun changePassword(view: View, oldPassword: String, newPassword: String)

    }

    interface View {

        fun onSuccessChangePassword()

        fun onErrorChangePassword()

    }

}
