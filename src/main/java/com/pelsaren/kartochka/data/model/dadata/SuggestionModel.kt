/*
 * Holds one suggestion: two optional strings, plus a PartyModel that defaults to a fresh instance.
 */
package com.pelsaren.kartochka.data.model.dadata

data class SuggestionModel(
    val value: String? = null,
    val unrestricted_value: String? = null,
    val data: PartyModel = PartyModel()
)
