/*
 * Holds the token pair, defaulting to an empty TokenModel rather than null.
 */
package com.pelsaren.kartochka.data.model.account

data class AuthDataModel(
    val token: TokenModel? = TokenModel()
)
