/*
 * Room entity for the Card table, one column per property.
 */
package com.pelsaren.kartochka.data.db.cards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Card")
data class CardBase(
    @PrimaryKey val id : Int,
    val logo : String? = "",
    val type : String? = "",
    val inn : String? = "",
    val title : String? = "",
    val shortTitle : String? = "",
    val legalAddress : String? = "",
    val actualAddress : String? = "",
    val mailAddress : String? = "",
    val okpo : String? = "",
    val ogrn : String? = "",
    val kpp : String? = "",
    val okato : String? = "",
    val ogrnip : String? = "",
    val oktmo : String? = "",
    val bankTitle : String? = "",
    val bankCorrespondentAccount : String? = "",
    val bankInn : String? = "",
    val bankBic : String? = "",
    val bankCheckingAccount : String? = "",
    val management : String? = "",
    val email : String? = "",
    val phone : String? = "",
    val website : String? = "",
    val color : String? = "",
    val cardDesignId : Int? = null
)
