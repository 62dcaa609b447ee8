/*
 * Pairs a presenter that sends a confirmation URL and drops its subscriptions with a view told
 * whether the send succeeded.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter

interface EmailConfirmationContract {

    interface Presenter {

        fun unSubscribe()

        fun sendConfirmed(url: String, view: View)

    }

    interface View {

        fun onSuccessSendConfirmed()

        fun onErrorSendConfirmed()

    }

}
