/*
 * Wraps a list of bank suggestions, which defaults to an empty list when none is given.
 */
package com.pelsaren.kartochka.data.model.dadata

data class SuggestionBankModel(
    val suggestions: List<BankSuggestionModel> = listOf()
)
