/*
 * Room database over the Card and card design tables; Room generates the implementation and
 * supplies one DAO per table through the abstract accessors.
 */
package com.pelsaren.kartochka.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.data.db.cards.CardDao
import com.norrirel.data.db.model.boards.CardDesignBase
import com.norrirel.data.db.model.boards.CardDesignDao

/**
 * Raise version whenever an entity changes, or Room fails on open; exportSchema = false writes no
 * schema file.
 */
@Database(
    entities = [
        CardBase::class,
        CardDesignBase::class
    ],
    version = 2,
    exportSchema = false
)
abstract class DataBaseRoom : RoomDatabase() {

    abstract fun cardDao(): CardDao

    abstract fun cardDesignDao(): CardDesignDao

}
