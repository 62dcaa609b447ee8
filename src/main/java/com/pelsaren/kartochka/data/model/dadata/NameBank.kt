package com.pelsaren.kartochka.data.model.dadata

/*
    Модель, которая содержит названия банка(часть данных от ДаДата)
 */
data class NameBank(
    val payment: String? = null,
    val short: String? = null
)
