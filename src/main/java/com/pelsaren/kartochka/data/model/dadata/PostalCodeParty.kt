package com.pelsaren.kartochka.data.model.dadata

/*
    Модель, которая содержит почтовый индекс
 */
data class PostalCodeParty(
    val postal_code: String? = null
)
