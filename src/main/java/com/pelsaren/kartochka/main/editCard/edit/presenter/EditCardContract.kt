/*
 * Declares how the card editing view and its presenter talk to each other: requests for editing a
 * card, loading card designs and uploading a logo, each answered by a success or an error callback
 * on the view.
 */
package com.pelsaren.kartochka.main.editCard.edit.presenter

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import okhttp3.MultipartBody

interface EditCardContract {
    /**
     * injectView must come before the other calls, since each of their results is delivered to the
     * injected view.
     */
    interface Presenter{
        fun injectView(view: EditCardContract.View)
        fun editCard(item: CardItemModel)
        fun getCardDesign()
        fun uploadLogo(id: Int, logo: MultipartBody.Part)
        fun unSubscribe()
    }
    interface View {
        fun onSuccessEdit(cardItemModel: CardItemModel)
        fun onErrorEdit()
        fun onSuccessCardDesign(items: List<CardDesignItem>)
        fun onErrorCardDesign()
        /**
         * The view receives the uploaded logo string and the card design id, but no card id.
         */
        fun onSuccessUpload(logo: String, cardDesignId: Int)
        fun onErrorUpload()
    }

}
