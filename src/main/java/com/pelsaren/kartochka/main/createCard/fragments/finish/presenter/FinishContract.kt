/*
 * Pairs a presenter that starts card generation, with or without card and design ids, with a view
 * told of success or failure.
 */
package com.pelsaren.kartochka.main.createCard.fragments.finish.presenter

import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel

interface FinishContract {

    interface View {
        fun onSuccessGenerate(item: GenerateDataModel)
        fun onErrorGenerate()
    }

    interface Presenter {
        fun injectView(view: View)
        fun unSubscribe()
        fun generateCard(id: Int,cardDesignId: Int)
        fun generateCard()
    }
}
