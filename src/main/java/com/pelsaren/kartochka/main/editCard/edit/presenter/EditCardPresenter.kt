/*
 * Presenter for the card editing screen that sends edit, card design and logo upload requests to a
 * shared CardInteractor. It registers itself as the edit, card design and upload state callback,
 * so each interactor result comes back through it to the view set by injectView. unSubscribe
 * forwards to the interactor's onStop.
 */
package com.pelsaren.kartochka.main.editCard.edit.presenter

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * The CardInteractor is supplied through constructor injection, and the presenter implements three
 * CardContract state interfaces so it can serve as the callback for each request.
 */
class EditCardPresenter @Inject constructor(private val interactor: CardInteractor) :
    EditCardContract.Presenter, CardContract.EditState, CardContract.CardDesignState,
    CardContract.UploadLogoState {

    /**
     * Assigned only in injectView; a callback that fires before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewState: EditCardContract.View

    override fun injectView(view: EditCardContract.View) {
        viewState = view
    }

    override fun editCard(item: CardItemModel) {
        interactor.editCard(this, item)
    }

    override fun getCardDesign() {
        interactor.getCardDesign(this)
    }

    /**
     * The id is handed to the interactor unchanged together with the multipart logo part.
     */
    override fun uploadLogo(id: Int, logo: MultipartBody.Part) {
        interactor.uploadLogoCard(this, id, logo)
    }

    override fun onSuccessEdit(item: CardItemModel) {
        viewState.onSuccessEdit(item)
    }

    override fun onErrorEdit() {
        viewState.onErrorEdit()
    }

    override fun onSuccessCardDesign(items: List<CardDesignItem>) {
        viewState.onSuccessCardDesign(items)
    }

    override fun onErrorCardDesign() {
        viewState.onErrorCardDesign()
    }

    override fun unSubscribe() {
        interactor.onStop()
    }

    /**
     * The card id from the interactor is dropped; only the logo and the design id reach the view.
     */
    override fun onSuccessUpload(carId: Int, logo: String, cardDesignId: Int) {
        viewState.onSuccessUpload(logo, cardDesignId)
    }

    override fun onErrorUpload() {
        viewState.onErrorUpload()
    }

}
