/*
 * Passes card design reads, bulk inserts and full deletes straight to the injected DAO, adding no
 * logic, caching or threading of its own.
 */
package com.pelsaren.kartochka.data.db.repository

import com.norrirel.data.db.model.boards.CardDesignBase
import com.norrirel.data.db.model.boards.CardDesignDao
import javax.inject.Inject

class CardDesignRepository @Inject constructor(private val cardDesignDao: CardDesignDao) {

    fun getCardDesigns() = cardDesignDao.getCardDesigns()

    fun insertCardDesigns(items: List<CardDesignBase>) = cardDesignDao.insertCardDesigns(items)

    fun deleteAllCardDesign() = cardDesignDao.deleteAllCardDesign()
}
