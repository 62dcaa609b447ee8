/*
 * Declares the callbacks of the bank details screen: View receives results, Presenter takes
 * queries and cancellation, and State is how the interactor hands results back to the presenter.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter

import com.pelsaren.kartochka.data.model.dadata.BankSuggestionModel

interface BankDetailsContract {
    interface View {
        fun onSuccessData(suggestionModel: List<BankSuggestionModel>)
        fun onErrorData()
    }

    interface Presenter {
        fun injectView(view: View)
        fun getDataBank(query: String)
        fun unSubscribe()
    }

    interface State {
        fun onSuccessData(suggestionModel: List<BankSuggestionModel>)
        fun onErrorData()
    }
}
