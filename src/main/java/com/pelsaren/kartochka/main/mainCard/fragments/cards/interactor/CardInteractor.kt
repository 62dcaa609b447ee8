/*
 * Fetches, creates, edits, generates, uploads logos for and deletes cards through the remote API,
 * sending each request with a bearer header built from StorageInfo.accessToken at call time.
 * Responses that change cards are mirrored into the local cards repository inside a map step,
 * before the subscriber sees them. Single cards and card designs are read only from the local
 * repositories. Each outcome reaches the matching CardContract callback, never a return value.
 * Each pending subscription and design load can be dropped by onStop, after which the same
 * instance can start new calls.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor

import android.text.TextUtils
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.components.formatCardModel
import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.data.db.cards.CardBase
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository
import com.pelsaren.kartochka.data.db.repository.CardsRepository
import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem
import com.pelsaren.kartochka.data.model.main.generate.CardDesign
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import com.pelsaren.kartochka.rx.RxThread
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Talks to the card API and keeps the local card cache in step with it. Results go back through
 * the CardContract state callbacks, and every Rx subscription is held in one composite, and the
 * design loads in one scope, so onStop can drop them together.
 */
class CardInteractor(
    private val api: API,
    private val rxThread: RxThread,
    private val repository: CardsRepository,
    private val repositoryCardDesign: CardDesignRepository
) {

    /**
     * Every Rx method adds its subscription here, so onStop reaches all in-flight requests at
     * once.
     */
    private val disposable = CompositeDisposable()

    /** Like the composite, its loads are cancelled in onStop and later calls still run. */
    private val designScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Replaces the whole local card cache with the server's list, then reports that list. A null
     * success flag makes the map throw, and the stream turns that into an error, so onErrorCards
     * runs.
     */
    fun getCards(state: CardContract.DataState) {
        disposable.add(
            api.getCards(URL.BEARER + StorageInfo.accessToken).map {
                if (it.success!!) {
                    // Deleting first makes the cache a full mirror. For example, with three cached
                    // cards and two returned, two rows remain afterwards. If success is true but
                    // data is null, the cache is left empty.
                    repository.deleteAllCards()
                    // Each CardBase is built positionally, so the argument order must match its
                    // constructor. The id is forced non-null, and one null id fails the whole
                    // call.
                    it.data?.let { list ->
                        repository.insertCards(list.map { model ->
                            CardBase(
                                model.id!!,
                                model.logo,
                                model.type,
                                model.inn,
                                model.title,
                                model.shortTitle,
                                model.legalAddress,
                                model.actualAddress,
                                model.mailAddress,
                                model.okpo,
                                model.ogrn,
                                model.kpp,
                                model.okato,
                                model.ogrnip,
                                model.oktmo,
                                model.bankTitle,
                                model.bankCorrespondentAccount,
                                model.bankInn,
                                model.bankBic,
                                model.bankCheckingAccount,
                                model.management,
                                model.email,
                                model.phone,
                                model.website,
                                model.color,
                                model.cardDesign
                            )
                        })
                    }
                }
                // The response is passed on unchanged so the subscriber branches on the same
                // success flag the cache step used.
                return@map it
            }
                .compose(rxThread.applyAsync())
                .subscribe({
                    if (it.success!!) {
                        // If data is null here, the exception thrown in the success lambda is
                        // routed by RxJava 2 to the error lambda, which also calls onErrorCards.
                        state.onSuccessCards(it.data!!)
                    } else {
                        state.onErrorCards()
                    }
                }, {
                    state.onErrorCards()
                }))
    }

    /**
     * Asks the server to generate a card for an existing card id, with the design id wrapped in a
     * CardDesign body. Nothing is written to the local cache.
     */
    fun generateCard(state: CardContract.GenerateCard, id: Int, cardDesignId: Int) {
        disposable.add(
            api.generateCard(id, CardDesign(cardDesignId), URL.BEARER + StorageInfo.accessToken)
                .compose(rxThread.applyAsync())
                .subscribe({
                    if (it.success!!) {
                        state.onSuccessGenerate(it.data!!)
                    } else {
                        state.onErrorGenerate()
                    }
                }, {
                    state.onErrorGenerate()
                })
        )
    }

    /**
     * Same generate call and callbacks, but the body comes from formatCardModel() and no card id
     * or design id is given.
     */
    fun generateCard(state: CardContract.GenerateCard) {
        disposable.add(
            api.generateCard(
                formatCardModel(),
                URL.BEARER + StorageInfo.accessToken
            )
                .compose(rxThread.applyAsync())
                .subscribe({
                    if (it.success!!) {
                        state.onSuccessGenerate(it.data!!)
                    } else {
                        state.onErrorGenerate()
                    }
                }, {
                    state.onErrorGenerate()
                })
        )
    }

    /**
     * Creates a card on the server and caches the server's copy, which carries the server-assigned
     * id, rather than the item that was sent.
     */
    fun appendCard(state: CardContract.CreateState, item: CardItemModel) {
        // This clears the logo on the caller's own item object, so the logo is never part of the
        // create body. Logos go through uploadLogoCard as a multipart part.
        item.logo = null
        disposable.add(
            api.createCard(item, URL.BEARER + StorageInfo.accessToken)
            .map {
                if (it.success!!) {
                    // The row is inserted only when success is true and data is present. A
                    // successful response without data leaves the cache unchanged.
                    it.data?.let { model ->
                        repository.insertCard(
                            CardBase(
                                model.id!!,
                                model.logo,
                                model.type,
                                model.inn,
                                model.title,
                                model.shortTitle,
                                model.legalAddress,
                                model.actualAddress,
                                model.mailAddress,
                                model.okpo,
                                model.ogrn,
                                model.kpp,
                                model.okato,
                                model.ogrnip,
                                model.oktmo,
                                model.bankTitle,
                                model.bankCorrespondentAccount,
                                model.bankInn,
                                model.bankBic,
                                model.bankCheckingAccount,
                                model.management,
                                model.email,
                                model.phone,
                                model.website,
                                model.color,
                                model.cardDesign
                            )
                        )
                    }
                }
                return@map it
            }
                .compose(rxThread.applyAsync())
                .subscribe({
                    if (it.success!!) {
                        state.onSuccessAppend(it.data!!)
                    } else {
                        state.onErrorAppend()
                    }
                }, {
                    state.onErrorAppend()
                })
        )
    }

    /**
     * Sends the edited card and updates its cached row with the version the server returns.
     */
    fun editCard(state: CardContract.EditState, item: CardItemModel) {
        // Clears the logo on the caller's item, as in appendCard.
        item.logo = null
        // If the item has no id, no request is made and no EditState callback is ever called.
        item.id?.let { id ->
            disposable.add(
                api.editCard(id, item, URL.BEARER + StorageInfo.accessToken)
                    .map {
                        if (it.success!!) {
                            // The update uses the returned model's id, not the id sent in the
                            // request.
                            it.data?.let { model ->
                                repository.updateCard(
                                    CardBase(
                                        model.id!!,
                                        model.logo,
                                        model.type,
                                        model.inn,
                                        model.title,
                                        model.shortTitle,
                                        model.legalAddress,
                                        model.actualAddress,
                                        model.mailAddress,
                                        model.okpo,
                                        model.ogrn,
                                        model.kpp,
                                        model.okato,
                                        model.ogrnip,
                                        model.oktmo,
                                        model.bankTitle,
                                        model.bankCorrespondentAccount,
                                        model.bankInn,
                                        model.bankBic,
                                        model.bankCheckingAccount,
                                        model.management,
                                        model.email,
                                        model.phone,
                                        model.website,
                                        model.color,
                                        model.cardDesign
                                    )
                                )
                            }
                        }
                        return@map it
                    }
                    .compose(rxThread.applyAsync())
                    .subscribe({
                        if (it.success!!) {
                            state.onSuccessEdit(it.data!!)
                        } else {
                            state.onErrorEdit()
                        }
                    }, {
                        state.onErrorEdit()
                    })
            )
        }
    }

    /**
     * Uploads a new logo for card id and stores the returned logo in the cached row.
     */
    fun uploadLogoCard(state: CardContract.UploadLogoState, id: Int, logo: MultipartBody.Part) {
        disposable.add(
            api.uploadLogo(
                id,
                "PUT",
                logo,
                URL.BEARER + StorageInfo.accessToken
            )
                .map {
                    // A successful response whose model has a null id or logo throws here, which
                    // ends in onErrorUpload.
                    if (it.success!!) {
                        it.data?.let { model ->
                            repository.updateLogoCard(model.id!!, model.logo!!)
                        }
                    }
                    // This passes on data even when success is false. If data is null, RxJava 2
                    // rejects the null from map and the error handler tells the state.
                    return@map it.data
                }
                .compose(rxThread.applyAsync())
                .subscribe({
                    // Success is judged by a non-empty logo in the returned data, not by the
                    // success flag. For example, returned data with logo "" calls onErrorUpload.
                    if (TextUtils.isEmpty(it?.logo)) {
                        state.onErrorUpload()
                    } else {
                        // The request's id is reported, not the response's id. A null cardDesign
                        // throws in this lambda and reaches onErrorUpload through the error
                        // lambda.
                        state.onSuccessUpload(id, it?.logo!!, it?.cardDesign!!)
                    }
                }, {
                    state.onErrorUpload()
                })
        )
    }

    /**
     * Deletes a card on the server and drops the local row only when the server confirms it.
     */
    fun deleteCard(state: CardContract.DeleteState, id: Int) {
        disposable.add(
            api.deleteCard(id, URL.BEARER + StorageInfo.accessToken)
            .map {
                var isDeleted = false
                // The response is a plain map. A missing "success" key counts as not deleted, so
                // onErrorDelete runs and the cached row stays.
                if (it.containsKey("success")) {
                    // A value that is not a Boolean throws a ClassCastException here, which the
                    // error lambda reports as onErrorDelete.
                    isDeleted = it["success"] as Boolean
                }
                if (isDeleted) {
                    // Deleting after confirmation keeps the cache from losing a card that the
                    // server still has.
                    repository.deleteCard(id)
                }
                return@map isDeleted
            }
                .compose(rxThread.applyAsync())
                .subscribe({
                    if (it) {
                        state.onSuccessDelete()
                    } else {
                        state.onErrorDelete()
                    }
                }, {
                    state.onErrorDelete()
                })
        )
    }

    /**
     * Reads one card from the local cache only, with its threads set here rather than through
     * rxThread.
     */
    fun getCardItem(id: Int, state: CardContract.CardItemState) {
        disposable.add(repository.getCardItem(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base ->
                state.onSuccessCard(
                    CardItemModel(
                        base.id,
                        base.logo,
                        base.type,
                        base.inn,
                        base.okpo,
                        base.kpp,
                        base.ogrn,
                        base.ogrnip,
                        base.title,
                        base.shortTitle,
                        base.legalAddress,
                        base.actualAddress,
                        base.mailAddress,
                        base.oktmo,
                        base.okato,
                        base.bankTitle,
                        base.bankCorrespondentAccount,
                        base.bankInn,
                        base.bankBic,
                        base.bankCheckingAccount,
                        base.management,
                        base.email,
                        base.phone,
                        base.website,
                        base.cardDesignId,
                        base.color
                    )
                )
            }
                , {
                    // Any failure of the repository read ends up here, with no detail passed on.
                    state.onErrorCard()
                }))
    }

    /**
     * Loads card designs from the local design repository, not the API, and turns each cover into
     * a string for CardDesignItem.
     */
    fun getCardDesign(state: CardContract.CardDesignState) {
        // onStop cancels this coroutine, so no callback arrives after the screen has stopped.
        designScope.launch {
            // This runs on the IO dispatcher of designScope, so the repository call stays off the
            // main thread.
            val list = repositoryCardDesign.getCardDesigns().map { card ->
                CardDesignItem(card.id, card.cover.toString())
            }
            // The callback runs on the main thread unless onStop has cancelled the load by then.
            withContext(Dispatchers.Main) {
                // An empty list is reported as an error, so the screen gets onErrorCardDesign when
                // no designs are stored.
                if (list.isNullOrEmpty()) {
                    state.onErrorCardDesign()
                } else {
                    state.onSuccessCardDesign(list)
                }
            }
        }
    }

    /**
     * Disposes every Rx subscription and cancels running design loads, so no callbacks arrive for
     * requests already sent. The composite and the scope both stay usable for later calls.
     */
    fun onStop() {
        disposable.clear()
        designScope.coroutineContext.cancelChildren()
    }
}
