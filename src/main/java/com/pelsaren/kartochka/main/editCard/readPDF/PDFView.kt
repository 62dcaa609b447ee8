package com.pelsaren.kartochka.main.editCard.readPDF

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder.DecoderFactory
import com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder.ImageRegionDecoder
import com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder.PdfRegionDecoder

import java.io.File
import java.util.concurrent.Executors

/**
 * Shows the pages of a PDF file in one column that scrolls vertically, as wide as the view. The
 * column is cut into square strips, each decoded when it comes into view, off the main thread, by
 * a region decoder from [decoderFactory] (PdfRenderer).
 */
class PDFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val decoderFactory = DecoderFactory<ImageRegionDecoder> { PdfRegionDecoder() }
    private var decoder: ImageRegionDecoder? = null
    private var file: File? = null

    /** Size of the whole column in the decoder's pixels. */
    private var size = Point()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun fromFile(file: File): PDFView {
        this.file = file
        return this
    }

    /**
     * Opens the file given to [fromFile]; a file that can't be read shows nothing.
     */
    fun show() {
        val file = file ?: return
        release()
        val decoder = decoderFactory.make()
        size = try {
            decoder.init(context, Uri.fromFile(file))
        } catch (e: Exception) {
            Point()
        }
        this.decoder = decoder
        adapter = StripAdapter()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /** Recycles the decoder after the strips already queued. */
    private fun release() {
        decoder?.let { EXECUTOR.execute { it.recycle() } }
        decoder = null
    }

    private inner class StripAdapter : Adapter<ViewHolder>() {

        override fun getItemCount(): Int = if (size.x > 0) (size.y + size.x - 1) / size.x else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
            }
            return object : ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val region = Rect(0, position * size.x, size.x, minOf(size.y, (position + 1) * size.x))
            val viewWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            var sampleSize = 1
            while (size.x / (sampleSize * 2) >= viewWidth) sampleSize *= 2

            val image = holder.itemView as ImageView
            image.layoutParams.height = (region.height().toLong() * viewWidth / size.x).toInt()
            image.setImageBitmap(null)
            val decoder = decoder ?: return
            EXECUTOR.execute {
                if (!decoder.isReady) return@execute
                val bitmap = decoder.decodeRegion(region, sampleSize)
                post {
                    if (holder.bindingAdapterPosition == position) image.setImageBitmap(bitmap)
                }
            }
        }
    }

    companion object {
        /** One thread for all decoding, so a decoder is never used by two threads at once. */
        private val EXECUTOR = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
    }
}
