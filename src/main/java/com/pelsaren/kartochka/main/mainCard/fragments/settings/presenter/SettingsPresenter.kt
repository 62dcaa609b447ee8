/*
 * Forwards sign-out and cancellation to SettingsInteractor and, acting as its State, hands results
 * to the view set by injectView, which must run before any result arrives because viewState is
 * lateinit.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter

import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor
import javax.inject.Inject

class SettingsPresenter @Inject constructor(private val interactor: SettingsInteractor) : SettingsContract.Presenter, SettingsContract.State {

    private lateinit var viewState: SettingsContract.View

    override fun injectView(view: SettingsContract.View) {
        viewState = view
    }

    override fun singOut() {
        interactor.singOut(this)
    }

    override fun unSubscribe() {
        interactor.onStop()
    }

    override fun onSuccessOut() {
        viewState.onSuccessOut()
    }

    override fun onErrorOut() {
        viewState.onSuccessOut()
    }

}
