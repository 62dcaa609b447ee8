/*
 * Declares the callback contracts between the card screen, its presenter and the interactors. The
 * presenter calls an interactor with itself as one of the *State listeners. Each listener has a
 * success method that carries the result and an error method that carries nothing. View is what
 * the presenter forwards those results to.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel
import com.pelsaren.kartochka.data.model.main.item.CardItemModel

import java.io.IOException

import okhttp3.MultipartBody

interface CardContract {

    // View Interface
    interface View {
        fun onSuccessCards(items: List<CardItemModel>)
        fun onErrorCards()

        fun onSuccessAppend(cardItemModel: CardItemModel)
        fun onErrorAppend()
    }

    interface DataState {
        fun onSuccessCards(items: List<CardItemModel>)
        fun onErrorCards()
    }

    interface CreateState {
        /**
         * The annotation only lets Java callers catch IOException; Kotlin does not force
         * implementers such as CardPresenter to throw or handle it.
         */
        @Throws(IOException::class)
        fun onSuccessAppend(cardItemModel: CardItemModel)
        fun onErrorAppend()
    }

    interface CardItemState {
        fun onSuccessCard(items: CardItemModel)
        fun onErrorCard()
    }

    interface CardDesignState {
        fun onSuccessCardDesign(items: List<CardDesignItem>)
        fun onErrorCardDesign()
    }

    interface EditState {
        fun onSuccessEdit(items: CardItemModel)
        fun onErrorEdit()
    }

    interface GenerateCard {
        fun onSuccessGenerate(item: GenerateDataModel)
        fun onErrorGenerate()
    }

    interface DownloadCard {
        fun onSuccessDownload(patch: String)
        fun onErrorDownload()
    }

    interface DeleteState {
        fun onSuccessDelete()
        fun onErrorDelete()
    }

    interface UploadLogoState {
        fun onSuccessUpload(carId: Int, logo: String, cardDesignId: Int)
        fun onErrorUpload()
    }

    interface Presenter {
        /**
         * This must run before any call that can answer, since every result is pushed to the
         * injected view.
         */
        fun injectView(view: View)
        fun getCards()

        fun appendCard()
        fun uploadLogoCard(id: Int, logo: MultipartBody.Part)

        fun unSubscribe()
    }

}
