package com.pelsaren.kartochka.components.carousel

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem

import kotlin.math.abs
import kotlin.math.min

/**
 * Lays the card designs of [adapter] out in one row of [view] that snaps an item to the centre,
 * shrinks the items away from the centre when [scaleView] is on, and tells its listeners of every
 * scroll and of every new item in the centre.
 */
class Carousel(
    private val context: Context,
    private val view: CarouselView,
    private val adapter: CarouselAdapter
) {

    private val listeners = mutableListOf<CarouselListener>()
    private var scale = false
    private var position = RecyclerView.NO_POSITION

    init {
        view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(view)
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listeners.forEach { it.onScroll(dx, dy) }
                update()
            }
        })
        view.viewTreeObserver.addOnGlobalLayoutListener { update() }
    }

    /**
     * [orientation] is RecyclerView.HORIZONTAL or VERTICAL; [reverse] lays the items out from the
     * end.
     */
    fun setOrientation(orientation: Int, reverse: Boolean) {
        view.layoutManager = LinearLayoutManager(context, orientation, reverse)
    }

    fun scaleView(enable: Boolean) {
        scale = enable
        update()
    }

    fun addCarouselListener(listener: CarouselListener) {
        listeners.add(listener)
    }

    fun add(item: CardDesignItem) {
        adapter.items.add(item)
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    fun clear() {
        val count = adapter.items.size
        adapter.items.clear()
        adapter.notifyItemRangeRemoved(0, count)
        position = RecyclerView.NO_POSITION
    }

    /**
     * Scales each item by its distance from the centre, and reports the centred item when it is
     * another one than last time.
     */
    private fun update() {
        val horizontal = view.layoutManager?.canScrollHorizontally() != false
        val centre = if (horizontal) view.width / 2 else view.height / 2
        var centred: View? = null
        var nearest = Int.MAX_VALUE
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val size = if (horizontal) child.width else child.height
            val distance = abs((if (horizontal) child.left else child.top) + size / 2 - centre)
            val factor = if (scale && size > 0) 1f - SHRINK * min(1f, distance.toFloat() / size) else 1f
            child.scaleX = factor
            child.scaleY = factor
            if (distance < nearest) {
                nearest = distance
                centred = child
            }
        }
        val centredPosition = centred?.let { view.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (centredPosition != RecyclerView.NO_POSITION && centredPosition != position) {
            position = centredPosition
            listeners.forEach { it.onPositionChange(centredPosition) }
        }
    }

    companion object {
        /** How much smaller an item one item's width away from the centre is drawn. */
        private const val SHRINK = 0.2f
    }
}
