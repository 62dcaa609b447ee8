package com.norrirel.data.db.model.boards

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A card design as the server lists it: its id and the address of its cover image.
 */
@Entity(tableName = "card_design")
data class CardDesignBase(
    @PrimaryKey val id: Int,
    val cover: String?
)
