/*
 * Wraps a success flag and a list of cards; both are nullable but default to false and an empty
 * list.
 */
package com.pelsaren.kartochka.data.model.main.cards

import com.pelsaren.kartochka.data.model.main.item.CardItemModel

data class CardsModel(
    var success: Boolean? = false,
    var data: List<CardItemModel>? = listOf()
)
