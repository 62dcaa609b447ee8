package com.pelsaren.kartochka.components.carousel

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * The list of a [Carousel]. Once an item has been laid out, both ends are padded by half the room
 * beside one item, so every item, the first and the last included, can stand in the centre, and
 * [scrollToPosition] brings the item to the centre.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The position last scrolled to in code, kept in the centre when the padding changes. */
    private var target = NO_POSITION

    init {
        clipToPadding = false
    }

    override fun scrollToPosition(position: Int) {
        target = position
        super.scrollToPosition(position)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_DRAGGING) target = NO_POSITION
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val child = getChildAt(0) ?: return
        val params = child.layoutParams as LayoutParams
        val horizontal = layoutManager?.canScrollHorizontally() != false
        val pad = if (horizontal) {
            (width - child.width - params.leftMargin - params.rightMargin) / 2
        } else {
            (height - child.height - params.topMargin - params.bottomMargin) / 2
        }.coerceAtLeast(0)
        if (pad == (if (horizontal) paddingLeft else paddingTop)) return
        val position = if (target != NO_POSITION) target else getChildAdapterPosition(child)
        post {
            if (horizontal) setPadding(pad, paddingTop, pad, paddingBottom)
            else setPadding(paddingLeft, pad, paddingRight, pad)
            if (position != NO_POSITION) scrollToPosition(position)
        }
    }
}
