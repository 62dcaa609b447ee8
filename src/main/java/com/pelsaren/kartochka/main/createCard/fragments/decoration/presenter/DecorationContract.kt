/*
 * Declares the view and presenter pair for the card decoration step. The presenter starts card
 * creation, logo upload and design loading, and the view receives each outcome through a matching
 * success or error method.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import java.io.IOException
import okhttp3.MultipartBody

interface DecorationContract {

    interface View {
        @Throws(IOException::class)
        fun onSuccessAppend(cardItemModel: CardItemModel)
        fun onErrorAppend()
        fun onSuccessCardDesign(items: List<CardDesignItem>)
        fun onErrorCardDesign()
        /**
         * Receives only the card and design ids, with no logo value.
         */
        fun onSuccessUploadLogo(carId: Int, cardDesignId: Int)
        fun onErrorUploadLogo()
    }

    interface Presenter {
        fun injectView(view: View)
        fun appentCard()
        fun uploadLogoCard(id: Int, logo: MultipartBody.Part)
        fun getCardDesign()
        fun unSubscribe()
    }
}
