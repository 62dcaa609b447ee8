/*
 * Room queries over the Card table. getCards and getCardItem return streams that emit again when
 * the table changes; the other queries write, patch or delete rows.
 */
package com.pelsaren.kartochka.data.db.cards

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface CardDao {

    /**
     * REPLACE makes an insert with an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    fun insertCard(card: CardBase)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: List<CardBase>)

    /**
     * Matches by primary key; if no row has that id, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCard(item: CardBase)

    @Query("SELECT * FROM Card")
    fun getCards(): LiveData<List<CardBase>>

    @Query("SELECT * FROM Card WHERE id = :id")
    fun getCardItem(id: Int): Flowable<CardBase>

    /**
     * Changes only the logo column.
     */
    @Query("UPDATE Card SET logo = :logo WHERE id = :id")
    fun updateLogoCard(id: Int , logo : String?)

    @Query("DELETE FROM Card")
    fun deleteAllCards()

    @Query("DELETE FROM Card WHERE id = :id")
    fun deleteCard(id: Int)
}
