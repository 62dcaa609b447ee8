package com.pelsaren.kartochka.data.model.dadata

/**
 * Organisation search request body: query text and a cap on returned organisations.
 */
class DaDataPartyBody(
    var query: String,
    var count: Int //ограничение кол-ва запрашиваемых организаций
)
