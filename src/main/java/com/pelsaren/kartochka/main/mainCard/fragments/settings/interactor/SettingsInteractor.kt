/*
 * Calls the sign-out API with the stored access token as a bearer header and reports the outcome
 * to a SettingsContract.State callback. Subscriptions are held in one CompositeDisposable so
 * onStop can cancel a call still running.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract
import com.pelsaren.kartochka.rx.RxThread
import io.reactivex.disposables.CompositeDisposable

open class SettingsInteractor(private val api: API, private val rxThread: RxThread) {

    private val disposable = CompositeDisposable()

    fun singOut(state: SettingsContract.State) {
        disposable.add(
            api
                .signOut(URL.BEARER + StorageInfo.accessToken)
                .compose(rxThread.applyAsync())
                .subscribe(
                    {
                        // A missing key counts as failure: a body of {"success": true} leads to
                        // onSuccessOut, while {} or false, like a network error, leads to
                        // onErrorOut.
                        val success = if (it.containsKey("success")) it["success"] as Boolean
                        else false

                        if (success) state.onSuccessOut()
                        else state.onErrorOut()
                    },
                    { state.onErrorOut() }
                )
        )
    }

    fun onStop() {
        disposable.clear()
    }

}
