/*
 * Declares two Retrofit POST endpoints that send a JSON request body and give back the parsed
 * suggestion model as an RxJava Observable, each resolved against the base address of whichever
 * Retrofit instance creates this interface.
 */
package com.pelsaren.kartochka.data.api

import com.pelsaren.kartochka.data.model.dadata.DaDataBankBody
import com.pelsaren.kartochka.data.model.dadata.DaDataPartyBody
import com.pelsaren.kartochka.data.model.dadata.SuggestionBankModel
import com.pelsaren.kartochka.data.model.dadata.SuggestionPartyModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Company and bank suggestions under URL.DADATA_URL; token is the whole Authorization value
 * (URL.DADATA_TOKEN).
 */
interface DaDataApi {

    /**
     * A relative path without a leading slash, so Retrofit appends it to the base URL's path.
     */
    @POST("suggest/party")
    fun getSuggestionParty(
        @Body body: DaDataPartyBody,
        @Header("Authorization") token: String
    ): Observable<SuggestionPartyModel>

    /**
     * Same request shape as the company call; only the body type and the result model differ.
     */
    @POST("suggest/bank")
    fun getSuggestionBank(
        @Body body: DaDataBankBody,
        @Header("Authorization") token: String
    ): Observable<SuggestionBankModel>
}
