/*
 * Retrofit maps each method to an HTTP call under the base URL. The sign-in methods return Call
 * objects that run once executed or enqueued, and the rest return RxJava Observables that send the
 * request on subscribe. A phone sign-in is sendPhoneCode, then auth with that phone and the code.
 * refreshToken trades the refresh token for a new AuthResponse.
 */
package com.pelsaren.kartochka.data.api

import com.pelsaren.kartochka.data.model.account.AuthResponse
import com.pelsaren.kartochka.data.model.account.UserDataModel
import com.pelsaren.kartochka.data.model.main.cards.CardDesignModel
import com.pelsaren.kartochka.data.model.main.cards.CardsModel
import com.pelsaren.kartochka.data.model.main.create.CreateItemModel
import com.pelsaren.kartochka.data.model.main.generate.CardDesign
import com.pelsaren.kartochka.data.model.main.generate.GenerateCardModel
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST server under URL.BASE_URL. Every token argument is the whole Authorization value
 * (URL.BEARER + access token).
 */
interface API {

    /**
     * Sends only the phone; the reply is read as an untyped map.
     */
    @FormUrlEncoded
    @POST("auth/code")
    fun sendPhoneCode(@Field("phone") phone: String): Call<Map<String, Any>>

    @FormUrlEncoded
    @POST("auth")
    fun auth(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("phone") phone: String?,
        @Field("phoneCode") phoneCode: String?
    ): Call<AuthResponse>

    /**
     * Takes no Authorization header: the refresh token itself, in the form body, is the
     * credential.
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    fun refreshToken(@Field("refreshToken") refreshToken: String): Observable<AuthResponse>

    /**
     * No body; only the header identifies the session.
     */
    @POST("auth/logout")
    fun signOut(@Header("Authorization") token: String): Observable<Map<String, Any>>

    @GET("profile")
    fun getDataProfile(@Header("Authorization") token: String): Observable<UserDataModel>

    /**
     * Same phone and phoneCode fields as auth, here sent under the signed-in token; null values
     * are left out of the form.
     */
    @FormUrlEncoded
    @POST("profile/phone")
    fun updateNumberPhone(
        @Field("phone") phone: String?,
        @Field("phoneCode") phoneCode: String?,
        @Header("Authorization") token: String
    ): Observable<Map<String, Any>>

    @FormUrlEncoded
    @POST("profile/name")
    fun changeUserName(
        @Field("lastName") lastName: String,
        @Field("firstName") firstName: String,
        @Header("Authorization") token: String
    ): Observable<Map<String, Any>>

    /**
     * All three passwords go in the form as given.
     */
    @FormUrlEncoded
    @POST("profile/password")
    fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("confirmPassword") confirmPassword: String,
        @Header("Authorization") token: String
    ): Observable<Map<String, Any>>

    @FormUrlEncoded
    @POST("profile/email/confirm")
    fun sendEmailConfirmed(
        @Field("url") url: String,
        @Header("Authorization") token: String
    ): Observable<Map<String, Any>>

    @GET("designs")
    fun getCardDesigns(@Header("Authorization") token: String): Observable<CardDesignModel>

    @GET("cards")
    fun getCards(@Header("Authorization") token: String): Observable<CardsModel>

    /**
     * The card goes as the request body; the reply is a CreateItemModel, as for editCard and
     * uploadLogo.
     */
    @POST("cards")
    fun createCard(
        @Body item: CardItemModel,
        @Header("Authorization") token: String
    ): Observable<CreateItemModel>

    /**
     * Retrofit puts id in place of {id} in the path; the whole card goes as the body.
     */
    @PUT("cards/{id}")
    fun editCard(
        @Path("id") id: Int,
        @Body item: CardItemModel,
        @Header("Authorization") token: String
    ): Observable<CreateItemModel>

    /**
     * Deletes by id only; the reply is read as an untyped map.
     */
    @DELETE("cards/{id}")
    fun deleteCard(
        @Path("id") id: Int,
        @Header("Authorization") token: String
    ): Observable<Map<String, Any>>

    /** A multipart POST; method is the form's method override ("PUT"). */
    @Multipart
    @POST("cards/{id}/logo")
    fun uploadLogo(
        @Path("id") id: Int,
        @Query("_method") method: String,
        @Part logo: MultipartBody.Part,
        @Header("Authorization") token: String
    ): Observable<CreateItemModel>

    /** Renders a stored card in the given design. */
    @POST("cards/{id}/generate")
    fun generateCard(
        @Path("id") id: Int,
        @Body body: CardDesign,
        @Header("Authorization") token: String
    ): Observable<GenerateCardModel>

    /** Renders a card that is not stored (a guest's draft). */
    @POST("cards/generate")
    fun generateCard(
        @Body item: CardItemModel,
        @Header("Authorization") token: String
    ): Observable<GenerateCardModel>
}
