/*
 * Pairs a mutable integer id with a cover string, and both must be given.
 */
package com.pelsaren.kartochka.data.model.main.cards

data class CardDesignItem(
    var id: Int,
    var cover: String,
)
