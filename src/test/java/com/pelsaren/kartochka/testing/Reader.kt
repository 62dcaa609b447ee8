package com.pelsaren.kartochka.testing

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.view.children
import com.pelsaren.kartochka.main.editCard.readPDF.PDFView

/** True once a strip of the reader shows a page: dark print on white paper. */
fun showsPrintedPage(reader: PDFView): Boolean = reader.children.any { strip ->
    val bitmap = ((strip as ImageView).drawable as? BitmapDrawable)?.bitmap ?: return@any false
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    pixels.any { it == Color.WHITE } &&
        pixels.any { Color.alpha(it) == 255 && Color.red(it) + Color.green(it) + Color.blue(it) < 200 }
}
