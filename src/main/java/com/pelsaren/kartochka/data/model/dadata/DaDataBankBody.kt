package com.pelsaren.kartochka.data.model.dadata

/**
 * Bank search request body: query text and a cap on returned banks.
 */
class DaDataBankBody(
    var query: String,
    var count: Int //ограничение кол-ва запрашиваемых банков
)
