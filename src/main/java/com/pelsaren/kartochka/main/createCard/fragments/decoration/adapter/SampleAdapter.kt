/*
 * Fills carousel item views with card design covers and reports taps on them. onCreateViewHolder
 * inflates item_carousel into a MyViewHolder, and onBindViewHolder loads the item's cover into its
 * ivLogo through Glide. Each holder's click listener passes the current adapter position and the
 * matching entry of the inherited items list to the click callback given to the constructor.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.carousel.CarouselAdapter
import com.pelsaren.kartochka.data.model.main.cards.CardDesignItem

class SampleAdapter(val click: (Int, CardDesignItem) -> Unit) : CarouselAdapter() {

    /**
     * Reassigned on every create and bind, so it ends up pointing at whichever holder was handled
     * last, not at a particular row.
     */
    private var vh: MyViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel, parent, false)
        vh = MyViewHolder(view)
        return vh!!
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder above only ever returns MyViewHolder.
        vh = holder as MyViewHolder
        val item = items[position]

        vh?.let { holder ->
            Glide.with(holder.itemView.context).clear(holder.ivLogo)
            Glide.with(holder.itemView.context)
                .load(item.cover)
                .fitCenter()
                .into(holder.ivLogo)
        }
        }

    inner class MyViewHolder(itemView: View) : CarouselAdapter.CarouselViewHolder(itemView) {
        var ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so the callback gets the row's
                // current position rather than its position at bind time.
                click(adapterPosition, items[adapterPosition])
            }
        }
    }
}
