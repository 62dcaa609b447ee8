package com.pelsaren.kartochka.data.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Stored files under URL.STORAGE_URL. Not streamed: the body is read whole on the io thread, where
 * CardDownloadInteractor then copies it to a file.
 */
interface DownloadApi {

    @GET("{fileName}")
    fun downloadFile(@Path("fileName") fileName: String): Observable<ResponseBody>
}
