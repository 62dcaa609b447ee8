package com.pelsaren.kartochka.main.editCard.share.presenter

import com.pelsaren.kartochka.data.model.main.generate.GenerateDataModel

/**
 * Contract between the card view fragment and its presenter; generation results come back through
 * View.
 */
interface OpenCardContract {
    interface View {

        fun onSuccessGenerate(item: GenerateDataModel)

        fun onErrorGenerate()
    }

    interface Presenter {
        /**
         * метод инъекции интерфейса в класс
         */
        fun injectView(view: View)

        /**
         * метод для разрыва подключения с сервером
         */
        fun unSubscribe()

        /**
         * Загрузить данные пакета digitalKartochka и дизайна
         */
        fun generateCard(id: Int, cardDesingId: Int)
    }
}
