/*
 * Sends the user's new first and last name to the API with the stored bearer token and reports the
 * outcome to the view passed in. On a true "success" flag it first copies both names into
 * StorageInfo. Each request's subscription goes into one CompositeDisposable, which unSubscribe
 * clears so pending callbacks no longer reach the view.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.rx.RxThread
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BasisSettingsPresenter @Inject constructor(
    private val api: API,
    private val rxThread: RxThread
) : BasisSettingsContract.Presenter {

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun changeUserName(
        viewState: BasisSettingsContract.View,
        firstName: String,
        lastName: String
    ) {
        disposable.add(
            api.changeUserName(
                lastName = lastName, firstName = firstName,
                token = URL.BEARER + StorageInfo.accessToken
            )
                .compose(rxThread.applyAsync())
                .subscribe({ response ->
                    // A missing "success" key counts as failure
                    var isChanged =
                        if (response.containsKey("success")) response["success"] as Boolean else false
                    // Only a true flag updates the cached names; a false flag or a network error
                    // leaves StorageInfo unchanged and calls onErrorChangeName.
                    if (isChanged) {
                        StorageInfo.firstName = firstName
                        StorageInfo.lastName = lastName
                        viewState.onSuccessChangeName()
                    } else viewState.onErrorChangeName()
                }, {
                    viewState.onErrorChangeName()
                })
        )
    }

    override fun unSubscribe() {
            // clear() disposes current requests but keeps the container usable for later ones,
            // unlike dispose().
            disposable.clear()
    }
}
