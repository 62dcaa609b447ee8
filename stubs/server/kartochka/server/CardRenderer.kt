// Part of the stand-in for the app's REST server (see StandInServer.kt): renders a card's own data
// into a PDF (Apache PDFBox) and a PNG (java.awt), and draws the plain placeholder covers of the card
// designs (solid shapes). Text uses the app's font, or DejaVu Sans while the app has none.
package kartochka.server

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.Ellipse2D
import java.awt.geom.Rectangle2D
import java.awt.geom.RoundRectangle2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory

object CardRenderer {
    /** Design id to its colour; its shape: 1 a top band, 2 a left stripe, 3 a corner circle. */
    private val DESIGNS = mapOf(1 to Color(0x1E88E5), 2 to Color(0x43A047), 3 to Color(0xFB8C00))
    private const val WIDTH = 595f
    private const val HEIGHT = 842f
    private const val MARGIN = 48f
    private const val LABEL_WIDTH = 150f
    private const val SCALE = 1.5f
    private val GREY = Color(0x757575)

    private val ROWS = listOf(
        "ИНН" to "inn", "КПП" to "kpp", "ОГРН" to "ogrn", "ОГРНИП" to "ogrnip", "ОКПО" to "okpo",
        "ОКАТО" to "okato", "ОКТМО" to "oktmo", "Юридический адрес" to "legalAddress",
        "Фактический адрес" to "actualAddress", "Почтовый адрес" to "mailAddress", "Банк" to "bankTitle",
        "БИК" to "bankBic", "Корреспондентский счёт" to "bankCorrespondentAccount", "ИНН банка" to "bankInn",
        "Расчётный счёт" to "bankCheckingAccount", "Руководитель" to "management", "Телефон" to "phone",
        "E-mail" to "email", "Сайт" to "website"
    )

    private val fontFile: File by lazy {
        listOf(File("src/main/res/font/golos_regular.ttf"), File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"))
            .first { it.isFile }
    }
    private val font: Font by lazy { Font.createFont(Font.TRUETYPE_FONT, fontFile) }
    private val measure = FontRenderContext(null, true, true)

    /** Draws in points from the top left of an A4 page. */
    private interface Page {
        fun rect(x: Float, y: Float, w: Float, h: Float, color: Color)
        fun circle(cx: Float, cy: Float, r: Float, color: Color)
        fun text(x: Float, baseline: Float, size: Float, color: Color, text: String)
        fun image(image: BufferedImage, x: Float, y: Float, w: Float, h: Float)
    }

    private class PdfPage(val doc: PDDocument, val pdfFont: PDType0Font, val out: PDPageContentStream) : Page {
        override fun rect(x: Float, y: Float, w: Float, h: Float, color: Color) {
            out.setNonStrokingColor(color)
            out.addRect(x, HEIGHT - y - h, w, h)
            out.fill()
        }

        override fun circle(cx: Float, cy: Float, r: Float, color: Color) {
            val y = HEIGHT - cy
            val k = 0.5523f * r
            out.setNonStrokingColor(color)
            out.moveTo(cx + r, y)
            out.curveTo(cx + r, y + k, cx + k, y + r, cx, y + r)
            out.curveTo(cx - k, y + r, cx - r, y + k, cx - r, y)
            out.curveTo(cx - r, y - k, cx - k, y - r, cx, y - r)
            out.curveTo(cx + k, y - r, cx + r, y - k, cx + r, y)
            out.fill()
        }

        override fun text(x: Float, baseline: Float, size: Float, color: Color, text: String) {
            out.beginText()
            out.setFont(pdfFont, size)
            out.setNonStrokingColor(color)
            out.newLineAtOffset(x, HEIGHT - baseline)
            out.showText(text)
            out.endText()
        }

        override fun image(image: BufferedImage, x: Float, y: Float, w: Float, h: Float) =
            out.drawImage(LosslessFactory.createFromImage(doc, image), x, HEIGHT - y - h, w, h)
    }

    private class ImagePage(val g: Graphics2D) : Page {
        override fun rect(x: Float, y: Float, w: Float, h: Float, color: Color) {
            g.color = color
            g.fill(Rectangle2D.Float(x, y, w, h))
        }

        override fun circle(cx: Float, cy: Float, r: Float, color: Color) {
            g.color = color
            g.fill(Ellipse2D.Float(cx - r, cy - r, 2 * r, 2 * r))
        }

        override fun text(x: Float, baseline: Float, size: Float, color: Color, text: String) {
            g.font = font.deriveFont(size)
            g.color = color
            g.drawString(text, x, baseline)
        }

        override fun image(image: BufferedImage, x: Float, y: Float, w: Float, h: Float) {
            g.drawImage(image, x.toInt(), y.toInt(), w.toInt(), h.toInt(), null)
        }
    }

    private val covers: Map<Int, String> by lazy {
        DESIGNS.mapValues { (id, color) -> StandInServer.store("design-$id.png", "image/png", png(drawCover(id, color))) }
    }

    /** The designs with their cover images, drawn and stored on first use. */
    fun designs(): List<Map<String, Any>> = covers.map { (id, cover) -> mapOf("id" to id, "cover" to cover) }

    /** Renders the card into a PDF and a PNG, stores both and returns their addresses. */
    fun generate(card: Map<String, Any?>, logo: ByteArray?): Map<String, String> {
        val logoImage = logo?.let { ImageIO.read(ByteArrayInputStream(it)) }
        val pdf = ByteArrayOutputStream()
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle(WIDTH, HEIGHT))
            doc.addPage(page)
            val pdfFont = PDType0Font.load(doc, fontFile)
            PDPageContentStream(doc, page).use { draw(PdfPage(doc, pdfFont, it), card, logoImage) }
            doc.save(pdf)
        }
        val image = BufferedImage((WIDTH * SCALE).toInt(), (HEIGHT * SCALE).toInt(), BufferedImage.TYPE_INT_RGB)
        graphics(image).apply { scale(SCALE.toDouble(), SCALE.toDouble()) }.let {
            draw(ImagePage(it), card, logoImage)
            it.dispose()
        }
        val name = "card-" + StandInServer.newName()
        return mapOf(
            "pdf" to StandInServer.store("$name.pdf", "application/pdf", pdf.toByteArray()),
            "image" to StandInServer.store("$name.png", "image/png", png(image))
        )
    }

    private fun draw(page: Page, card: Map<String, Any?>, logo: BufferedImage?) {
        val design = (card["cardDesign"] as? Number)?.toInt()?.takeIf { it in DESIGNS } ?: 1
        val color = color(card["color"]) ?: DESIGNS.getValue(design)
        page.rect(0f, 0f, WIDTH, HEIGHT, Color.WHITE)
        val titleColor = when (design) {
            1 -> if (lightness(color) > 0.6) Color.BLACK else Color.WHITE
            else -> Color.BLACK
        }
        when (design) {
            1 -> page.rect(0f, 0f, WIDTH, 150f, color)
            2 -> page.rect(0f, 0f, 24f, HEIGHT, color)
            else -> page.circle(WIDTH - 30f, 30f, 120f, color)
        }
        logo?.let {
            val scale = minOf(80f / it.width, 80f / it.height)
            page.image(it, WIDTH - MARGIN - it.width * scale, 40f, it.width * scale, it.height * scale)
        }
        var y = 62f
        val title = text(card["title"]) ?: text(card["shortTitle"]) ?: "Карточка организации"
        for (line in wrap(title, WIDTH - 2 * MARGIN - 100f, 18f)) {
            page.text(MARGIN, y, 18f, titleColor, line)
            y += 23f
        }
        text(card["shortTitle"])?.takeIf { it != title }?.let {
            page.text(MARGIN, y, 12f, titleColor, it)
        }
        y = maxOf(190f, y + 40f)
        for ((label, key) in ROWS) {
            val value = text(card[key]) ?: continue
            page.text(MARGIN, y, 9f, GREY, label)
            for (line in wrap(value, WIDTH - 2 * MARGIN - LABEL_WIDTH, 11f)) {
                page.text(MARGIN + LABEL_WIDTH, y, 11f, Color.BLACK, line)
                y += 15f
            }
            y += 7f
        }
    }

    /** A cover: a white card on grey, the design's shape in its colour, grey bars for text. */
    private fun drawCover(design: Int, color: Color): BufferedImage {
        val image = BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB)
        val g = graphics(image)
        g.color = Color(0xEEEEEE)
        g.fillRect(0, 0, 320, 200)
        g.clip = RoundRectangle2D.Float(20f, 20f, 280f, 160f, 16f, 16f)
        g.color = Color.WHITE
        g.fillRect(0, 0, 320, 200)
        g.color = color
        when (design) {
            1 -> g.fillRect(20, 20, 280, 50)
            2 -> g.fillRect(20, 20, 14, 160)
            else -> g.fillOval(240, -40, 120, 120)
        }
        g.color = Color(0xBDBDBD)
        g.stroke = BasicStroke(8f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
        for ((i, length) in listOf(150, 190, 120).withIndex()) g.drawLine(60, 100 + 24 * i, 60 + length, 100 + 24 * i)
        g.dispose()
        return image
    }

    private fun graphics(image: BufferedImage): Graphics2D = image.createGraphics().apply {
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
    }

    private fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    /** A field's text with what the font can't draw replaced, or null when blank. */
    private fun text(value: Any?): String? = (value as? String)?.trim()?.takeIf { it.isNotEmpty() }
        ?.map { if (it.isISOControl()) ' ' else if (font.canDisplay(it)) it else '?' }?.joinToString("")

    /** "#RRGGBB" or "#AARRGGBB", as the app writes colours. */
    private fun color(value: Any?): Color? {
        val hex = (value as? String)?.trim()?.removePrefix("#") ?: return null
        val rgb = hex.takeLast(6).toIntOrNull(16)?.takeIf { hex.length == 6 || hex.length == 8 } ?: return null
        return Color(rgb)
    }

    private fun lightness(c: Color): Double = (0.299 * c.red + 0.587 * c.green + 0.114 * c.blue) / 255

    private fun wrap(text: String, width: Float, size: Float): List<String> {
        val sized = font.deriveFont(size)
        val lines = ArrayList<String>()
        var line = ""
        for (word in text.split(' ').filter { it.isNotEmpty() }) {
            val next = if (line.isEmpty()) word else "$line $word"
            if (line.isNotEmpty() && sized.getStringBounds(next, measure).width > width) {
                lines += line
                line = word
            } else {
                line = next
            }
        }
        return lines + line
    }
}
