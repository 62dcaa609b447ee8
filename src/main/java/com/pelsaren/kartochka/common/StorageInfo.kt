package com.pelsaren.kartochka.common

import com.chibatching.kotpref.KotprefModel

/**
 * The signed-in user's session and profile, stored in SharedPreferences through Kotpref.
 * The sign-in screens write the registered flag as registered, isRegistered and
 * setRegistered(...), and the phone as numberPhone and setNumberPhone(...): each form reaches
 * the one stored value (their JVM setters are renamed so the forms do not clash).
 */
object StorageInfo : KotprefModel() {
    var accessToken by stringPref()
    var refreshToken by stringPref()

    @set:JvmName("putRegistered")
    var registered by booleanPref()

    var isRegistered: Boolean
        get() = registered
        @JvmName("putIsRegistered") set(value) { registered = value }

    fun setRegistered(value: Boolean) { registered = value }

    @set:JvmName("putNumberPhone")
    var numberPhone by stringPref()

    fun setNumberPhone(value: String) { numberPhone = value }

    /** Set when a card drafted before signing in waits to be sent from the card list. */
    var cardSaved by booleanPref()

    fun isCardSaved() = cardSaved

    var firstName by stringPref()
    var lastName by stringPref()
    var userEmail by stringPref()
    var userAvatar by stringPref()
    var hasVerifiedEmail by booleanPref()
}
