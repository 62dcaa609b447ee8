package com.pelsaren.kartochka.data.model.dadata

/*
    Модель, которая содержит адрес(часть данных от ДаДата)
 */
data class AddressParty(
    val value: String? = null, //строковое представление адреса
    val unrestricted_value: String? = null, //строковое представление адреса в полном формате
    val data: PostalCodeParty? = PostalCodeParty() //расшифровка адреса
)
