/*
 * User profile fields, all nullable; the strings default to empty and hasVerifiedEmail defaults to
 * false.
 */
package com.pelsaren.kartochka.data.model.account

data class UserParams(
    val email: String? = "",
    val phone: String? = "",
    val avatar: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val hasVerifiedEmail: Boolean? = false,
)
