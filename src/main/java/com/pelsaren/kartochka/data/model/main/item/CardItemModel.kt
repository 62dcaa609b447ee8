/*
 * Holds one card's details in a mutable data class with 26 nullable properties, each defaulting to
 * null, so an empty instance can be filled field by field.
 */
package com.pelsaren.kartochka.data.model.main.item

/**
 * equals, hashCode and copy use all properties, so reassigning any var changes the hash of an
 * instance already stored in a set or used as a map key.
 */
data class CardItemModel(
    var id: Int? = null,
    var logo: String? = null,
    var type: String? = null,
    var inn: String? = null,
    var okpo: String? = null,
    var kpp: String? = null,
    var ogrn: String? = null,
    var ogrnip: String? = null,
    var title: String? = null,
    var shortTitle: String? = null,
    var legalAddress: String? = null,
    var actualAddress: String? = null,
    var mailAddress: String? = null,
    var oktmo: String? = null,
    var okato: String? = null,
    var bankTitle: String? = null,
    var bankCorrespondentAccount: String? = null,
    var bankInn: String? = null,
    var bankBic: String? = null,
    var bankCheckingAccount: String? = null,
    var management: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var website: String? = null,
    var cardDesign: Int? = null,
    var color: String? = null
)
