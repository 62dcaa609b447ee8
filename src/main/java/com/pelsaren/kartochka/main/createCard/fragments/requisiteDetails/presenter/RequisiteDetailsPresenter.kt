/*
 * Bridges the requisite details view and RequisityDetailsInteractor. The presenter passes itself
 * to the interactor as the State callback and forwards each result unchanged to the injected view.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter

import com.pelsaren.kartochka.data.model.dadata.SuggestionModel
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.interactor.RequisityDetailsInteractor

class RequisiteDetailsPresenter(): RequisityDetailsContract.Presenter, RequisityDetailsContract.State {
    override fun onSuccessData(suggestionModel: List<SuggestionModel>) {
            viewState.onSuccessData(suggestionModel)
    }

    override fun onErrorData() {
            viewState.onErrorData()
    }

    private val interactor: RequisityDetailsInteractor = RequisityDetailsInteractor()
    /**
     * Set only by injectView, so injectView must run before any result arrives; otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewState: RequisityDetailsContract.View

    override fun injectView(view: RequisityDetailsContract.View) {
        viewState = view
    }

    override fun getDataPart(query: String) {
        // The presenter passes itself as the State, so the interactor's result comes back to
        // onSuccessData or onErrorData above.
        interactor.getDataParty(this, query)
    }

    override fun unSubscribe() {
        interactor.onStop()
    }
}
