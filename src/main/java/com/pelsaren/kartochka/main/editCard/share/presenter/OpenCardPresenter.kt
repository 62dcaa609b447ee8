/*
 * Relays card generation between the fragment and CardInteractor. generateCard passes the
 * presenter itself as the GenerateCard callback, and the interactor's outcome is forwarded to the
 * view registered by injectView.
 */
package com.pelsaren.kartochka.main.editCard.share.presenter

import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import javax.inject.Inject

class OpenCardPresenter @Inject constructor(private val interactor: CardInteractor) :
    OpenCardContract.Presenter, CardContract.GenerateCard {
    /**
     * Must be set through injectView before the interactor calls back, since reading an unset
     * lateinit throws.
     */
    private lateinit var viewState: OpenCardContract.View

    override fun injectView(view: OpenCardContract.View) {
        viewState = view
    }

    override fun generateCard(id: Int, cardDesingId: Int) {
        interactor.generateCard(this, id, cardDesingId)
    }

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
