/*
 * Relays finish-screen requests to CardInteractor, passing itself as the callback, and forwards
 * the interactor's success or error results to the stored view. injectView must run before any
 * result arrives, since viewState is lateinit and reading it earlier throws.
 */
package com.pelsaren.kartochka.main.createCard.fragments.finish.presenter

import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract

import javax.inject.Inject

class FinishPresenter @Inject constructor(
    private val interactor: CardInteractor
) : FinishContract.Presenter, CardContract.GenerateCard {

    private lateinit var viewState: FinishContract.View

    override fun injectView(view: FinishContract.View) {
        viewState = view
    }

    override fun generateCard(id: Int,cardDesignId: Int) {
        interactor.generateCard(this, id,cardDesignId)
    }

    override fun generateCard() {
        interactor.generateCard(this)
    }

    /**
     * Delegates to the interactor's onStop; viewState is kept, so a later injectView simply
     * replaces it.
     */
    override fun unSubscribe() {
        interactor.onStop()
    }

    override fun onSuccessGenerate(item: GenerateDataModel) {
        viewState.onSuccessGenerate(item)
    }

    override fun onErrorGenerate() {
        viewState.onErrorGenerate()
    }
}
