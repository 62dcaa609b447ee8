/*
 * Holds one set of company, bank and contact card details plus display settings in a singleton
 * whose properties are persisted by Kotpref delegates in SharedPreferences, so values survive app
 * restarts and are shared everywhere.
 */
package com.pelsaren.kartochka.common

import com.chibatching.kotpref.KotprefModel

object CardInfo : KotprefModel() {
    var type by stringPref()

    /**
     * Registration codes are stored as strings, which keeps any leading zeros.
     */
    var innBusiness by stringPref()
    var kpp by stringPref()
    var okato by stringPref()
    var okpo by stringPref()
    var ogrn by stringPref()
    var ogrnip by stringPref()
    var oktmo by stringPref()

    var fullName by stringPref()
    var shortName by stringPref()
    var legalAddress by stringPref()
    var factAddress by stringPref()
    var postalAddress by stringPref()
    var nameBank by stringPref()
    var correspondentAccount by stringPref()
    var innBank by stringPref()
    var bicBank by stringPref()
    var paymentBank by stringPref()

    var director by stringPref()
    var email by stringPref()
    var numberPhone by stringPref()
    var site by stringPref()

    /**
     * Stored as integers, unlike the string-typed style and logo below.
     */
    var cardDesign by intPref()
    var formatDraw by intPref()
    var colorStyle by stringPref()
    var logo by stringPref()

}
