// Stand-in for com.loopeer.shadow.ShadowView (loopeer's shadow library, which no registry here
// serves): a FrameLayout that draws a soft shadow of its colour around each child. Written from
// this project's callers; it starts gray and takes no custom XML attributes.
package com.loopeer.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShadowView : FrameLayout {

    private val density = resources.displayMetrics.density
    private val shadowSize = 6 * density
    private val cornerRadius = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var shadowColor = Color.GRAY

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle) {
        init()
    }

    /**
     * Leaves room for the shadow around the child unless the layout gave padding of its own.
     */
    private fun init() {
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            val size = shadowSize.toInt()
            setPadding(size, size, size, size)
        }
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    /**
     * The shadow is drawn as layered rounded rectangles that fade outwards from each child's
     * edge, then the children are drawn on top of it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val layers = 6
        val alpha = Color.alpha(shadowColor) / layers
        paint.color = (alpha shl 24) or (shadowColor and 0xFFFFFF)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != VISIBLE) continue
            for (layer in layers downTo 1) {
                val spread = shadowSize * layer / layers
                rect.set(
                    child.left - spread, child.top - spread / 2,
                    child.right + spread, child.bottom + spread
                )
                canvas.drawRoundRect(rect, cornerRadius + spread, cornerRadius + spread, paint)
            }
        }
        super.dispatchDraw(canvas)
    }
}
