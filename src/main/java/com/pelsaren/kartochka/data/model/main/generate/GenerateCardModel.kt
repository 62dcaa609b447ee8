/*
 * Pairs a success flag, default false, with generated data that stays null unless set.
 */
package com.pelsaren.kartochka.data.model.main.generate

data class GenerateCardModel(
    var success: Boolean? = false,
    var data: GenerateDataModel? = null
)
