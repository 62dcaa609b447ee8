/*
 * Declares the three roles in the requisite details screen: the presenter's inputs, the view's
 * result callbacks, and the State callbacks the interactor reports to.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter

import com.pelsaren.kartochka.data.model.dadata.SuggestionModel

interface RequisityDetailsContract {
    /**
     * The view calls injectView first, then getDataPart per query, and unSubscribe to cancel
     * pending requests.
     */
    interface Presenter{
        fun injectView(view: RequisityDetailsContract.View)
        fun getDataPart(query: String)
        fun unSubscribe()
    }
    interface View{
        fun onSuccessData(suggestionModel: List<SuggestionModel>)
        fun onErrorData()

    }
    /**
     * Has the same methods as View, which lets the presenter forward each call straight through.
     */
    interface State{
        fun onSuccessData(suggestionModel: List<SuggestionModel>)
        fun onErrorData()
    }
}
