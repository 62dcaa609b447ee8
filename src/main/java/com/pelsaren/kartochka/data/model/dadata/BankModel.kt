package com.pelsaren.kartochka.data.model.dadata

/*
    Модель формируется к полям определенным в документации
 */
data class BankModel(
    val name: NameBank? = NameBank(),
    val kpp: String? = null,
    val inn: String? = null,
    val okpo: String? = null,
    val swift: String? = null,
    val bic: String? = null,
    val correspondent_account: String? = null
)
