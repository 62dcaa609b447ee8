package com.pelsaren.kartochka.data.model.dadata

/*
    Модель настроена на поля определенные API дадата
 */
data class PartyModel(
    val type: String? = null,
    val name: NameParty? = NameParty(),
    val kpp: String? = null,
    val inn: String? = null,
    val ogrn: String? = null,
    val okpo: String? = null,
    val okato: String? = null,
    val oktmo: String? = null,
    val okfs: String? = null,
    val address: AddressParty? = AddressParty()
)
