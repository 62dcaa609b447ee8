/*
 * Runs the launch screen's two network jobs through the injected API, thread and repository
 * helpers. Every subscription goes into one shared CompositeDisposable, which unSubscribe clears.
 * Design loading replaces the cached card designs and reports nothing to any view. Token refresh
 * stores the new token pair in StorageInfo before it tells the passed view whether it succeeded,
 * so the view can read fresh tokens on success.
 */
package com.pelsaren.kartochka.launch.presenter

import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository
import com.pelsaren.kartochka.rx.RxThread
import com.norrirel.data.db.model.boards.CardDesignBase

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class LaunchPresenter
@Inject constructor(
    private val api: API,
    private val rxThread: RxThread,
    private val repository: CardDesignRepository,
) : LaunchContract.Presenter {

    private val disposable = CompositeDisposable()

    override fun loadDesignCard() {
        disposable.add(
            api.getCardDesigns("${URL.BEARER}${StorageInfo.accessToken}")
                .map { response ->
                    if (response.success!!) {
                        // Deletion runs first so the table ends up holding only this response's
                        // designs. A null data list leaves the table empty, while a false success
                        // flag leaves the cache untouched.
                        repository.deleteAllCardDesign()
                        response.data?.map { CardDesignBase(it.id, it.cover) }?.let {
                            repository.insertCardDesigns(it)
                        }
                    }
                }
                .compose(rxThread.applyAsync())
                // A failed load keeps the cached designs; without this consumer it crashed the app.
                .subscribe({}, {})
        )
    }

    override fun refreshToken(viewState: LaunchContract.View) {
        disposable.add(api.refreshToken(StorageInfo.refreshToken)
            .compose(rxThread.applyAsync())
            .subscribe({
                        if (it.success!!) {
                            // A missing token returns early, so neither view callback is called.
                            val token = it.data?.token ?: return@subscribe
                            StorageInfo.refreshToken = token.refreshToken!!
                            StorageInfo.accessToken = token.accessToken!!
                            viewState.onRefreshSuccess()
                        } else {
                            viewState.onRefreshError()
                        }
                    }, {
                        viewState.onRefreshError()
                    })
        )
    }

    override fun unSubscribe() {
        // Unlike dispose, clear leaves the container usable for later add calls.
        disposable.clear()
    }

}
