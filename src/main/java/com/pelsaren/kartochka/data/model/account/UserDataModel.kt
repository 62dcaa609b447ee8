/*
 * Wraps the user details; unlike the other models here, data defaults to null.
 */
package com.pelsaren.kartochka.data.model.account

data class UserDataModel(
    val data: UserParams? = null
)
