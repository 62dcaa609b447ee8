/*
 * Error reply with a status flag and a message, both required and without defaults.
 */
package com.pelsaren.kartochka.data.model.account

data class AuthErrorResponse(
    val status: Boolean,
    val message: String,
)
