package com.pelsaren.kartochka.components.carousel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem

/**
 * The adapter of a [Carousel]: it holds the card designs that [Carousel.add] puts in; subclasses
 * create and bind the item views.
 */
abstract class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    val items: MutableList<CardDesignItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    open class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
