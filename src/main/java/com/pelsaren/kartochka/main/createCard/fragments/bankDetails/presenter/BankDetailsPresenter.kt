/*
 * Passes bank queries from the view to a BankDetailsInteractor and acts as that interactor's
 * State, forwarding each result straight back to the view. injectView must run before any result
 * arrives, because reading the lateinit viewState earlier throws.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter

import com.pelsaren.kartochka.data.model.dadata.BankSuggestionModel
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.interactor.BankDetailsInteractor

class BankDetailsPresenter : BankDetailsContract.Presenter, BankDetailsContract.State {
    private lateinit var viewState: BankDetailsContract.View
    private val interactor = BankDetailsInteractor()

    override fun injectView(view: BankDetailsContract.View) {
        viewState = view
    }

    override fun getDataBank(query: String) = interactor.getDataBank(this, query)

    /**
     * Cancels requests still in flight, so their results never reach the view.
     */
    override fun unSubscribe() = interactor.onStop()

    override fun onSuccessData(suggestionModel: List<BankSuggestionModel>) =
        viewState.onSuccessData(suggestionModel)

    override fun onErrorData() =
        viewState.onErrorData()
}
