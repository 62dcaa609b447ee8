package com.pelsaren.kartochka.components.carousel

/**
 * Told by a [Carousel] of each scroll and of each new item in the centre.
 */
interface CarouselListener {

    fun onScroll(dx: Int, dy: Int)

    /**
     * [position] is the adapter position of the item now in the centre.
     */
    fun onPositionChange(position: Int)
}
