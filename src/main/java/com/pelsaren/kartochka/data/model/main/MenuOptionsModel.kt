/*
 * Describes a menu entry by id, title and integer icon; it is not a data class, so instances
 * compare by identity.
 */
package com.pelsaren.kartochka.data.model.main

class MenuOptionsModel(
    val id: Int,
    val title: String,
    val icon: Int,
)
