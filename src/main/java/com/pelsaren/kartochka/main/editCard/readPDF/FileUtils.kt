package com.pelsaren.kartochka.main.editCard.readPDF

import android.content.Context

import java.io.File

object FileUtils {

    /**
     * Copies the asset [assetName] (e.g. "document/private_police.pdf") to the same path under the
     * cache directory, so that a file reader can open it, and returns that file.
     */
    fun fileFromAsset(context: Context, assetName: String): File {
        val file = File(context.cacheDir, assetName)
        file.parentFile?.mkdirs()
        context.assets.open(assetName).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
