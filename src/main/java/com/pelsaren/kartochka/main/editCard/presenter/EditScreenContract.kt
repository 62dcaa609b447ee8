/*
 * Declares the contract for the card screen that duplicates, downloads, deletes and loads one
 * card, with a success and an error callback on the view for each of these four requests.
 */
package com.pelsaren.kartochka.main.editCard.presenter

import com.pelsaren.kartochka.data.model.main.item.CardItemModel

interface EditScreenContract{
    /**
     * dublicateCard takes a whole card model, while deleteCard and getCardItem take only an id.
     */
    interface Presenter{
        fun injectView(view: EditScreenContract.View)
        fun dublicateCard(item: CardItemModel)
        fun downloadCard(query: String)
        fun deleteCard(id: Int)
        fun getCardItem(id: Int)
        fun unSubscribe()
    }

    interface View {
        fun onSuccessDublicate(cardItemModel: CardItemModel)
        fun onErrorDublicate()
        /**
         * Receives the string given by the download callback, passed through without changes.
         */
        fun onSuccessDownload(patch: String)
        fun onErrorDownload()
        fun onSuccessCard(items: CardItemModel)
        fun onErrorCard()
        fun onSuccessDelete()
        fun onErrorDelete()
    }
}
