/*
 * Wraps party suggestions in a list, which stays empty unless one is supplied.
 */
package com.pelsaren.kartochka.data.model.dadata

data class SuggestionPartyModel(
    val suggestions: List<SuggestionModel> = listOf()
)
