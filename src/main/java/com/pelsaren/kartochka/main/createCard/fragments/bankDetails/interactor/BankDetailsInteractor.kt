/*
 * Fetches bank suggestions for a query on a background thread and reports them on the main thread
 * through the given State. A non-empty suggestion list goes to onSuccessData. A null or empty
 * list, or any request error, goes to onErrorData.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails.interactor

import com.pelsaren.kartochka.data.api.DaDataApi
import com.pelsaren.kartochka.data.api.ServiceRetrofit
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.model.dadata.DaDataBankBody
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BankDetailsInteractor {
    /**
     * Collects every pending request so onStop can cancel them all at once; clear leaves the
     * container usable for later queries.
     */
    private val disposable = CompositeDisposable()
    private val apiInterface = ServiceRetrofit.ServiceGenerator.createService(
        URL.DADATA_URL,
        DaDataApi::class.java
    )

    fun getDataBank(
        state: BankDetailsContract.State,
        query: String
    ) {
        disposable.add(
            apiInterface.getSuggestionBank(DaDataBankBody(query, 10), URL.DADATA_TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.suggestions.isNullOrEmpty()) {
                        state.onErrorData()
                    } else {
                        state.onSuccessData(it.suggestions)
                    }
                }, {
                    state.onErrorData()
                })
        )
    }

    fun onStop() = disposable.clear()
}
