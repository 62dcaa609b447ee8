/*
 * Room access to card_design: inserts replace rows sharing an id, the delete empties the table,
 * and WHERE 1 lets the select return every row.
 */
package com.norrirel.data.db.model.boards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CardDesignDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardDesigns(designs: List<CardDesignBase>)

    @Query("DELETE FROM card_design")
    fun deleteAllCardDesign()

    @Query("SELECT * FROM card_design WHERE 1")
    fun getCardDesigns(): List<CardDesignBase>
}
