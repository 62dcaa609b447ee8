/*
 * Sends an email confirmation request through the API with the stored access token, reduces the
 * reply to one success flag and reports it to the view passed with each call. Every request joins
 * one CompositeDisposable, so unSubscribe cancels all pending ones at once.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.rx.RxThread

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EmailConfirmationPresenter @Inject constructor (
    private val api: API,
    private val rxThread: RxThread
): EmailConfirmationContract.Presenter {

    private val disposable: CompositeDisposable = CompositeDisposable()


    override fun sendConfirmed(url: String, view: EmailConfirmationContract.View) {
        disposable.add(api.sendEmailConfirmed(url, URL.BEARER + StorageInfo.accessToken)
            .map { map -> if (map.containsKey("success")) map["success"] as Boolean else false }
            .compose(rxThread.applyAsync())
            .subscribe({ success ->
                if (success) view.onSuccessSendConfirmed() else view.onErrorSendConfirmed()
            }, {
                view.onErrorSendConfirmed()
            })
        )
    }

    override fun unSubscribe() {
        // clear disposes the current requests but leaves the container usable for later
        // sendConfirmed calls.
        disposable.clear()
    }
}
