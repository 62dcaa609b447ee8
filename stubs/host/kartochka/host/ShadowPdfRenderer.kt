// Stand-in for Android's PDF renderer, which Robolectric (the app's host here) lacks: shadows of
// PdfRenderer and PdfRenderer.Page that hand the work on to PDFBox. Only the members the app's
// PdfRegionDecoder calls. Registered for every run in src/test/resources/robolectric.properties.
package kartochka.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.Color
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    private lateinit var document: PDDocument
    private lateinit var pdfBox: PDFRenderer

    /** Reads the document from [input], which the renderer owns from here on, as on Android. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
        pdfBox = PDFRenderer(document)
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        require(index in 0 until document.numberOfPages) { "Invalid page index" }
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )
    }

    @Implementation
    protected fun close() {
        document.close()
        input.close()
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var owner: ShadowPdfRenderer
        private var index = 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            owner = Shadow.extract(renderer)
            this.index = index
        }

        /** Width in points, as the page is shown (turned by its rotation). */
        @Implementation
        protected fun getWidth(): Int = size().first

        @Implementation
        protected fun getHeight(): Int = size().second

        private fun size(): Pair<Int, Int> {
            val page = owner.document.getPage(index)
            val box = page.cropBox
            val size = box.width.toInt() to box.height.toInt()
            return if (page.rotation % 180 == 0) size else size.second to size.first
        }

        /**
         * Draws the page on white into [destination], under [transform] from points to pixels (the
         * page fitted to the bitmap when there is none), inside [destClip] when one is given.
         */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            val width = destination.width
            val height = destination.height
            val pixels = IntArray(width * height)
            destination.getPixels(pixels, 0, width, 0, 0, width, height)
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, width, height, pixels, 0, width)
            val graphics = image.createGraphics()
            destClip?.let { graphics.clipRect(it.left, it.top, it.width(), it.height()) }
            if (transform == null) {
                graphics.scale(width.toDouble() / getWidth(), height.toDouble() / getHeight())
            } else {
                val m = FloatArray(9).also { transform.getValues(it) }
                graphics.transform(AffineTransform(
                    m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
                    m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]
                ))
            }
            graphics.background = Color.WHITE
            owner.pdfBox.renderPageToGraphics(index, graphics)
            graphics.dispose()
            image.getRGB(0, 0, width, height, pixels, 0, width)
            destination.setPixels(pixels, 0, width, 0, 0, width, height)
        }

        @Implementation
        protected fun close() {}
    }
}
