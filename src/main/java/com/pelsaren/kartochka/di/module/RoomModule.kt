/*
 * Opens the local Room database for cards and card designs. It hands out the two DAOs and the
 * repositories wrapped around them, each cached once per AppComponent. The database object is
 * built when the module is constructed, so the module must be created with the Application and
 * passed to the component builder.
 */
package com.pelsaren.kartochka.di.module

import android.app.Application

import androidx.room.Room

import com.pelsaren.kartochka.data.db.DataBaseRoom
import com.pelsaren.kartochka.data.db.cards.CardDao
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository
import com.pelsaren.kartochka.data.db.repository.CardsRepository
import com.norrirel.data.db.model.boards.CardDesignDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RoomModule(application: Application) {

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate all tables when the schema
     * version changes without a matching migration, erasing stored cards and designs.
     */
    private val db: DataBaseRoom =
        Room.databaseBuilder(application, DataBaseRoom::class.java, "cards.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    internal fun providesRoomDatabase(): DataBaseRoom {
        return db
    }

    @Provides
    @Singleton
    fun providesCardDesignDao(db: DataBaseRoom): CardDesignDao {
        return db.cardDesignDao()
    }

    @Provides
    @Singleton
    fun providesCardDesignRepository(cardDesignDao: CardDesignDao): CardDesignRepository {
        return CardDesignRepository(cardDesignDao)
    }

    @Provides
    @Singleton
    fun providesCardsDao(db: DataBaseRoom): CardDao {
        return db.cardDao()
    }

    @Provides
    @Singleton
    fun providesCardsRepository(cardDao: CardDao): CardsRepository {
        return CardsRepository(cardDao)
    }
}
