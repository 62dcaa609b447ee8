package com.pelsaren.kartochka.data.model.dadata

/*
    Модель, которая содержит названия компании или организации(часть данных от ДаДата)
 */
data class NameParty(
    val full_with_opf: String? = null,
    val short_with_opf: String? = null,
)
