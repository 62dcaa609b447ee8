/*
 * Presents a PDF as one tall image that callers read in rectangles. init opens the file, measures
 * each page and lays the pages out in pages; decodeRegion paints the pages meeting a rectangle
 * into a new bitmap; recycle closes the renderer and file and empties the layout. The three are
 * synchronized on the decoder, and isReady is true only while a renderer is open.
 */
package com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.File
import java.io.FileNotFoundException

/**
 * Decodes regions of a PDF file with PdfRenderer. The image it stands for is the column of the
 * file's pages at [SCALE] pixels per point, one under the other, centred, [GAP] pixels apart.
 */
class PdfRegionDecoder : ImageRegionDecoder {

    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private val pages = mutableListOf<Rect>()

    @Synchronized
    override fun init(context: Context, uri: Uri): Point {
        // A file URI opens straight from its path; any other goes through the content resolver,
        // and a null descriptor becomes FileNotFoundException.
        val descriptor = if (uri.scheme == "file") {
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        } else {
            context.contentResolver.openFileDescriptor(uri, "r") ?: throw FileNotFoundException(uri.toString())
        }
        this.descriptor = descriptor
        val renderer = PdfRenderer(descriptor)
        this.renderer = renderer

        // Pages are opened one at a time only to read their size; a 595×842 point page gives
        // 2380×3368 pixels.
        val sizes = (0 until renderer.pageCount).map { index ->
            renderer.openPage(index).use { Point(it.width * SCALE, it.height * SCALE) }
        }
        val width = sizes.maxOfOrNull { it.x } ?: 0
        var top = 0
        sizes.forEach { size ->
            val left = (width - size.x) / 2
            pages.add(Rect(left, top, left + size.x, top + size.y))
            top += size.y + GAP
        }
        // The last page has no gap below it; with no pages the height is clamped to 0 instead of
        // -32.
        return Point(width, (top - GAP).coerceAtLeast(0))
    }

    /**
     * Draws the pages that meet [sRect] on a gray ground, each page on white.
     */
    @Synchronized
    override fun decodeRegion(sRect: Rect, sampleSize: Int): Bitmap {
        // At least 1×1, so a region thinner than sampleSize still gets a bitmap.
        val bitmap = Bitmap.createBitmap(
            (sRect.width() / sampleSize).coerceAtLeast(1),
            (sRect.height() / sampleSize).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.LTGRAY)
        val renderer = renderer ?: return bitmap
        val paper = Paint().apply { color = Color.WHITE }
        pages.forEachIndexed { index, page ->
            if (!Rect.intersects(page, sRect)) return@forEachIndexed
            // Page corners are moved into region coordinates and shrunk by sampleSize; a page
            // starting above the region gets a negative top and the canvas clips it.
            val left = (page.left - sRect.left).toFloat() / sampleSize
            val top = (page.top - sRect.top).toFloat() / sampleSize
            canvas.drawRect(left, top, left + page.width() / sampleSize, top + page.height() / sampleSize, paper)
            val matrix = Matrix().apply {
                setScale(SCALE.toFloat() / sampleSize, SCALE.toFloat() / sampleSize)
                postTranslate(left, top)
            }
            renderer.openPage(index).use {
                it.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
        return bitmap
    }

    @Synchronized
    override fun recycle() {
        renderer?.close()
        descriptor?.close()
        renderer = null
        descriptor = null
        // Emptying pages lets a later init lay the pages out from scratch.
        pages.clear()
    }

    override fun isReady(): Boolean = renderer != null

    companion object {
        /** Pixels per PDF point (1/72 inch). */
        const val SCALE = 4
        /** Pixels between two pages. */
        const val GAP = 32
    }
}
