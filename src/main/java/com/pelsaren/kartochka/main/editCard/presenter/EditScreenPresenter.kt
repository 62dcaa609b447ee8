/*
 * Presenter for the single card screen. Duplicate, delete and load requests go to the injected
 * CardInteractor, and downloads go to a CardDownloadInteractor created in injectView. The
 * presenter is the state callback for all of them and maps each result to the view, so a
 * duplicate's append result ends up as onSuccessDublicate or onErrorDublicate.
 */
package com.pelsaren.kartochka.main.editCard.presenter

import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardDownloadInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import javax.inject.Inject

class EditScreenPresenter @Inject constructor(private val interactor: CardInteractor) :
    EditScreenContract.Presenter, CardContract.CreateState, CardContract.DownloadCard,
    CardContract.CardItemState, CardContract.DeleteState {

    private lateinit var viewState: EditScreenContract.View
    /**
     * Created in injectView, not injected, so downloadCard and unSubscribe both need injectView to
     * run first.
     */
    private lateinit var downloadInteractor: CardDownloadInteractor

    override fun injectView(view: EditScreenContract.View) {
        // Each injectView call replaces the download interactor, and requests still held by the
        // old one are no longer reached by unSubscribe.
        downloadInteractor = CardDownloadInteractor()
        viewState = view
    }

    override fun dublicateCard(item: CardItemModel) {
        interactor.appendCard(this, item)
    }

    override fun downloadCard(query: String) {
        // Passes the raw query through; the result comes back through onSuccessDownload or
        // onErrorDownload.
        downloadInteractor.downloadCard(this, query)
    }

    override fun deleteCard(id: Int) {
        interactor.deleteCard(this, id)
    }

    override fun getCardItem(id: Int) {
        interactor.getCardItem(id, this)
    }

    override fun unSubscribe() {
        // Both interactors are stopped; stopping only the injected one would leave downloads still
        // running.
        interactor.onStop()
        downloadInteractor.onStop()
    }

    override fun onSuccessAppend(item: CardItemModel) {
        viewState.onSuccessDublicate(item)
    }

    override fun onErrorAppend() {
        viewState.onErrorDublicate()
    }

    override fun onSuccessDownload(patch: String) {
        viewState.onSuccessDownload(patch)
    }

    override fun onErrorDownload() {
        viewState.onErrorDownload()
    }

    override fun onSuccessCard(item: CardItemModel) {
        viewState.onSuccessCard(item)
    }

    override fun onErrorCard() {
        viewState.onErrorCard()
    }

    override fun onSuccessDelete() {
        viewState.onSuccessDelete()
    }

    override fun onErrorDelete() {
        viewState.onErrorDelete()
    }

}
