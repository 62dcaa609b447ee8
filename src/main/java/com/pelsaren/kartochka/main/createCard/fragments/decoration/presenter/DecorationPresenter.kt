/*
 * Connects the decoration screen to the card interactor. Each request method passes this presenter
 * to the interactor as its callback. The interactor's success and error callbacks are then
 * forwarded to the injected view without change. The view must be injected before any callback
 * arrives, because it is held in a lateinit field.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter

import com.pelsaren.kartochka.components.formatCardModel
import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import java.io.IOException
import javax.inject.Inject
import okhttp3.MultipartBody

class DecorationPresenter @Inject constructor
    (private val interactor: CardInteractor) : DecorationContract.Presenter, CardContract.CreateState, CardContract.CardDesignState, CardContract.UploadLogoState {

    // Reading this field before injectView has run throws UninitializedPropertyAccessException.
    private lateinit var viewState: DecorationContract.View

    override fun injectView(view: DecorationContract.View) {
        this.viewState = view
    }

    // The card to create is built by formatCardModel, not supplied by the caller.
    override fun appentCard() = interactor.appendCard( this, formatCardModel())

    override fun uploadLogoCard(id: Int, logo: MultipartBody.Part) {
        interactor.uploadLogoCard(this, id, logo)
    }

    @Throws(IOException::class)
    override fun onSuccessAppend(cardItemModel: CardItemModel) = viewState.onSuccessAppend(cardItemModel)

    override fun onErrorAppend() = viewState.onErrorAppend()
    override fun onSuccessCardDesign(items: List<CardDesignItem>) = viewState.onSuccessCardDesign(items)
    override fun onErrorCardDesign() = viewState.onErrorCardDesign()
    // The logo string from the upload result is dropped, so the view gets only the card id and the
    // design id.
    override  fun onSuccessUpload(carId: Int, logo: String, cardDesignId: Int) = viewState.onSuccessUploadLogo(carId, cardDesignId)
    override fun onErrorUpload() = viewState.onErrorUploadLogo()

    override fun getCardDesign() = interactor.getCardDesign( this)
    override fun unSubscribe() {
        interactor.onStop()
    }
}
