/*
 * Auth reply; with no arguments, success is false and data holds empty tokens.
 */
package com.pelsaren.kartochka.data.model.account

data class AuthResponse(
    val success: Boolean? = false,
    val data: AuthDataModel? = AuthDataModel()
)
