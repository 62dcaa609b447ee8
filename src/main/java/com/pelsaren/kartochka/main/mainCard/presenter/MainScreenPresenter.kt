/*
 * Requests the user profile with the stored access token and copies each non-null field into
 * StorageInfo once the result arrives on the main thread. Every request's subscription goes into
 * one CompositeDisposable, so unSubscribe cancels any load still pending. A failed request runs
 * the empty error handler and leaves StorageInfo unchanged.
 */
package com.pelsaren.kartochka.main.mainCard.presenter

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.rx.RxThread

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MainScreenPresenter @Inject constructor(
    private val api: API,
    private val rxThread: RxThread
) : MainScreenContract.Presenter {

    private val disposable = CompositeDisposable()

    override fun loadSettings() {
        disposable.add(
            api.getDataProfile("${URL.BEARER}${StorageInfo.accessToken}")
                .compose(rxThread.applyAsync())
                .subscribe({
                    // Fields missing from the response keep their earlier stored values instead of
                    // being cleared, and a null data block changes nothing at all.
                    it.data?.let { data ->
                        data.lastName?.let {lastName -> StorageInfo.lastName = lastName }
                        data.email?.let {email -> StorageInfo.userEmail = email }
                        data.firstName?.let {name -> StorageInfo.firstName = name }
                        data.avatar?.let {avatar -> StorageInfo.userAvatar = avatar }
                        data.phone?.let {numberPhone -> StorageInfo.numberPhone = numberPhone }
                        data.hasVerifiedEmail?.let { verifiedEmail -> StorageInfo.hasVerifiedEmail = verifiedEmail }
                    }
                }, {})
        )
    }

    override fun unSubscribe() {
        // clear disposes the current subscriptions but keeps the container usable, so loadSettings
        // can still add new ones afterwards.
        disposable.clear()
    }

}
