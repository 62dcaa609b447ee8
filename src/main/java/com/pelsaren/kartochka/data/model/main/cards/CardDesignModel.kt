/*
 * Wraps a success flag and a list of designs; both are nullable but default to false and an empty
 * list.
 */
package com.pelsaren.kartochka.data.model.main.cards

data class CardDesignModel(
    var success: Boolean? = false,
    var data: List<CardDesignItem>? = listOf()
)
