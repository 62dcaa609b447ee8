package com.pelsaren.kartochka.data.model.dadata

/*
    Модель, которая собирает в себя поля от Дадата
 */
data class BankSuggestionModel(
    val value: String? = null,
    val unrestricted_value: String? = null,
    val data: BankModel = BankModel()
)
