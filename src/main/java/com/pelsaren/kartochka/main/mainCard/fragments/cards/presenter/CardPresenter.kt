/*
 * Connects the card screen to CardInteractor. Each request passes the presenter itself as the
 * listener, and each answer is forwarded to the view set by injectView. Appending a card waits
 * until the next list load answers, whether that load succeeds or fails.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter

import com.pelsaren.kartochka.components.formatCardModel
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor

import javax.inject.Inject

import okhttp3.MultipartBody

class CardPresenter @Inject constructor(private val interactor: CardInteractor) : CardContract.Presenter,
    CardContract.CreateState,
    CardContract.DataState,
    CardContract.UploadLogoState
{
    // Every forwarding callback reads this, so injectView must run first or the first answer
    // throws UninitializedPropertyAccessException.
    private lateinit var viewState: CardContract.View

    override fun injectView(view: CardContract.View) {
        this.viewState = view
    }

    // Set by appendCard: the card is sent once the list's load has answered, as that load
    // replaces the whole cache and would drop a card stored before it.
    private var appendAfterLoad = false

    // Nothing is sent here. The card goes out only when a later getCards call answers, and several
    // calls before that answer send a single card.
    override fun appendCard() {
        appendAfterLoad = true
    }

    private fun appendAfterLoad() {
        if (!appendAfterLoad) return
        // The flag is cleared before sending, so a second load answer does not append the same
        // card again.
        appendAfterLoad = false
        interactor.appendCard(this, formatCardModel())
    }

    override fun uploadLogoCard(id: Int, logo: MultipartBody.Part) {
        interactor.uploadLogoCard(this, id, logo)
    }

    override fun getCards() {
        interactor.getCards(this)
    }

    override fun unSubscribe() {
        interactor.onStop()
    }

    override fun onSuccessAppend(cardItemModel: CardItemModel) {
        viewState.onSuccessAppend(cardItemModel)
    }

    override fun onErrorAppend() {
        viewState.onErrorAppend()
    }

    override fun onSuccessUpload(carId: Int, logo: String, cardDesignId: Int) {
    }

    override fun onErrorUpload() {
    }

    override fun onSuccessCards(items: List<CardItemModel>) {
        viewState.onSuccessCards(items)
        appendAfterLoad()
    }

    override fun onErrorCards() {
        viewState.onErrorCards()
        appendAfterLoad()
    }
}
