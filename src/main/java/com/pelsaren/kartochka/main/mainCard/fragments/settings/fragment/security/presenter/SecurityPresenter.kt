/*
 * Sends a password change through the API with the stored access token and reports the outcome to
 * the view given on each call. The reply's "success" entry picks the callback: true leads to
 * onSuccessChangePassword, while a false or missing entry or a failed request leads to
 * onErrorChangePassword.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.rx.RxThread

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SecurityPresenter @Inject constructor (
    private val api: API,
    private val rxThread: RxThread
): SecurityContract.Presenter {

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun changePassword(viewState: SecurityContract.View, oldPassword: String, newPassword: String) {
        // newPassword fills both the second and third arguments; the fragment calls this only
        // after checking that the confirmation field equals it.
        disposable.add(api.changePassword(oldPassword, newPassword, newPassword, URL.BEARER + StorageInfo.accessToken)
            .map { map -> if (map.containsKey("success")) map["success"] as Boolean else false }
            .compose(rxThread.applyAsync())
            .subscribe({ success ->
                if (success) viewState.onSuccessChangePassword() else viewState.onErrorChangePassword()
            }, {
                viewState.onErrorChangePassword()
            })
        )
    }

    override fun unSubscribe() {
        disposable.clear()
    }
}
