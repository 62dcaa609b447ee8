/*
 * Access and refresh tokens are nullable but default to empty strings rather than null.
 */
package com.pelsaren.kartochka.data.model.account

data class TokenModel(
    val accessToken: String? = "",
    val refreshToken: String? = "",
)
