/*
 * Pairs a success flag, default false, with a card item that defaults to a new CardItemModel.
 */
package com.pelsaren.kartochka.data.model.main.create

import com.pelsaren.kartochka.data.model.main.item.CardItemModel

data class CreateItemModel(
    var success: Boolean? = false,
    var data: CardItemModel? = CardItemModel()
)
