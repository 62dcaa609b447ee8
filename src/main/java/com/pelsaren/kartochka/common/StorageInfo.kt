package com.pelsaren.kartochka.common

import com.chibatching.kotpref.KotprefModel

/** The signed-in user's session and profile, stored in SharedPreferences through Kotpref. */
object StorageInfo : KotprefModel() {
    var accessToken by stringPref()
    var refreshToken by stringPref()

    var registered by booleanPref()

    var numberPhone by stringPref()

    /** Set when a card drafted before signing in waits to be sent from the card list. */
    var cardSaved by booleanPref()

    var firstName by stringPref()
    var lastName by stringPref()
    var userEmail by stringPref()
    var userAvatar by stringPref()
    var hasVerifiedEmail by booleanPref()
}
