/*
 * Exposes the card list from CardsRepository as LiveData for a screen to observe, and cancels its
 * job, if one was set, when the view model is cleared.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.data.db.repository.CardsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job

class CardsViewModel @Inject constructor(private val repository: CardsRepository) : ViewModel() {

    private lateinit var viewModelJob: Job

    fun getCards(): LiveData<List<CardBase>> {
        return repository.getCards()
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelJob is lateinit and may never be assigned, so the check avoids the exception
        // that reading it would throw.
        if (::viewModelJob.isInitialized) viewModelJob.cancel()
    }

}
