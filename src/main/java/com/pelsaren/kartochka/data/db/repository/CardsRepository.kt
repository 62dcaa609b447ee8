/*
 * Forwards every card query, insert, update and delete unchanged to the injected CardDao. Callers
 * get the DAO's own result types: a Flowable for one card by id and LiveData for the full list.
 */
package com.pelsaren.kartochka.data.db.repository

import androidx.lifecycle.LiveData
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.data.db.cards.CardDao
import io.reactivex.Flowable
import javax.inject.Inject

class CardsRepository @Inject constructor(private val cardDao: CardDao) {

    /**
     * The id is passed through as given, with no check here that such a card exists.
     */
    fun getCardItem(id: Int): Flowable<CardBase> = cardDao.getCardItem(id)

    fun getCards(): LiveData<List<CardBase>> = cardDao.getCards()

    fun insertCard(item: CardBase) = cardDao.insertCard(item)

    fun insertCards(items: List<CardBase>) = cardDao.insertCards(items)

    fun updateLogoCard(id: Int, logo: String) = cardDao.updateLogoCard(id, logo)

    fun updateCard(item: CardBase) = cardDao.updateCard(item)

    fun deleteCard(id: Int) = cardDao.deleteCard(id)

    fun deleteAllCards() = cardDao.deleteAllCards()
}
