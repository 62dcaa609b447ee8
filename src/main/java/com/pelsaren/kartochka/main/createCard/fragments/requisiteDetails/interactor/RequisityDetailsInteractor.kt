/*
 * Fetches party suggestions from the DaData API for a query string and hands the outcome to a
 * RequisityDetailsContract.State callback. The request runs on the io scheduler, its result is
 * delivered on the Android main thread, and each subscription is kept in a shared
 * CompositeDisposable until onStop clears it.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.interactor

import com.pelsaren.kartochka.data.api.DaDataApi
import com.pelsaren.kartochka.data.api.ServiceRetrofit
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.model.dadata.DaDataPartyBody
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisityDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class RequisityDetailsInteractor {
    /**
     * Holds every in-flight suggestion request, so onStop can drop all of their callbacks at once.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    private val apiInterface: DaDataApi = ServiceRetrofit.ServiceGenerator.createService(URL.DADATA_URL, DaDataApi::class.java)

    fun getDataParty(state: RequisityDetailsContract.State, query: String) {
        // A response whose suggestions list is null or empty goes to onErrorData, the same path as
        // a failed request, so onSuccessData only ever receives a non-empty list.
        apiInterface.getSuggestionParty(
                DaDataPartyBody(query, 10),
                URL.DADATA_TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.suggestions.isNullOrEmpty()) state.onErrorData() else state.onSuccessData(it.suggestions!!) },
                        { e -> state.onErrorData() })
                .let(disposable::add)
    }

    /**
     * clear disposes the pending requests but leaves the container usable, so getDataParty still
     * works after onStop.
     */
    fun onStop() {
        disposable.clear()
    }
}
