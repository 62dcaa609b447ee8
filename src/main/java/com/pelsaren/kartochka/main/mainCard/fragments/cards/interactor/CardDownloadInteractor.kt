/*
 * Downloads a file by name into the public Downloads folder and reports either its absolute local
 * path or a failure to a CardContract.DownloadCard listener. downloadCard takes the file name from
 * the query and reports the path at once if that file already exists. Otherwise it streams the
 * response body to disk on an io thread. Every subscription is added to one CompositeDisposable.
 * onStop clears it, which cancels downloads still running so their listener is no longer called.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor

import android.os.Build
import android.os.Environment

import com.pelsaren.kartochka.common.isSDCardPresent
import com.pelsaren.kartochka.data.api.DownloadApi
import com.pelsaren.kartochka.data.api.ServiceRetrofit
import com.pelsaren.kartochka.data.api.URL
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

open class CardDownloadInteractor {
    private val apiInterface = ServiceRetrofit.ServiceGenerator.createService(URL.STORAGE_URL, DownloadApi::class.java)
    private val disposable = CompositeDisposable()

    /**
     * Below KitKat, or when isSDCardPresent returns false, the method returns without calling
     * either listener method.
     */
    fun downloadCard(state: CardContract.DownloadCard, query: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isSDCardPresent()) {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/"

                // Only the part after the last slash is kept: for "files/cards/card.pdf" the name
                // is "card.pdf". That same name is both the saved file and the argument sent to
                // downloadFile.
                val fileName = query.split("/".toRegex()).last()

                val target = File(path + fileName)

                val dir = File(path)

                val patch = target.absolutePath

                //create folder
                if (!dir.exists() && !dir.isDirectory) {
                    // create empty directory
                    dir.mkdir()
                }

                // if the file doesnt exists, then download it
                if (!target.exists()) {
                    // The request and the body copy below run on the io thread; observeOn brings
                    // only the outcome to the main thread.
                    disposable.add(apiInterface.downloadFile(fileName)
                            .subscribeOn(Schedulers.io())
                            .map { response ->
                                try {
                                    var inputStream: InputStream? = null
                                    var outputStream: OutputStream? = null

                                    try {
                                        // The copy runs in 4096-byte chunks. read returns -1 only
                                        // at the end of the stream, and write uses the count
                                        // actually read, so a short last chunk is not padded.
                                        val fileReader = ByteArray(4096)

                                        inputStream = response.byteStream()
                                        outputStream = FileOutputStream(target)

                                        while (true) {
                                            val read = inputStream!!.read(fileReader)

                                            if (read == -1) {
                                                break
                                            }

                                            outputStream!!.write(fileReader, 0, read)
                                        }

                                        outputStream!!.flush()
                                        true
                                    } catch (e: IOException) {
                                        // A part written before the failure would later count as
                                        // downloaded, so it is removed.
                                        target.delete()
                                        false
                                    } finally {
                                        if (inputStream != null) {
                                            inputStream.close()
                                        }

                                        if (outputStream != null) {
                                            outputStream.close()
                                        }
                                    }
                                } catch (e: IOException) {
                                    // This is reached when closing a stream in the finally block
                                    // throws, so the result is false even if every byte had been
                                    // written.
                                    false
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ written ->
                                if (written) state.onSuccessDownload(patch) else state.onErrorDownload()
                            }, {
                                // Errors from the request itself, and any error not caught inside
                                // the map step, arrive here.
                                state.onErrorDownload()
                            })
                    )
                } else {
                    // An existing file with the same name is reported as downloaded without any
                    // request, whatever its content.
                    state.onSuccessDownload(patch)
                }
            }
        }
    }

    fun onStop() {
        disposable.clear()
    }
}
