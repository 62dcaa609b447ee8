/*
 * Shows a fixed list of card models in a RecyclerView. Each row is inflated from the card list
 * layout and reset to a white background. Tapping the row's panel passes that row's model to the
 * supplied callback, and the holder fills in the row's content.
 */
package com.mibedor.main.fragments.workspace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.fragments.workspace.adapter.CardViewHolder

class CardsAdapter(
    val items: List<CardItemModel>,
    val onClickSettings: (CardItemModel) -> Unit
) : RecyclerView.Adapter<CardViewHolder>() {

    private var selectedItem = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_card_list, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val itemModel = items[position]
        // The background is set on every bind, so a recycled holder starts from white before bind
        // runs.
        holder.clPanel.background =
            ContextCompat.getDrawable(holder.view.context, R.drawable.background_color_white)
        // The listener captures the model from this bind, so a recycled holder reports the row it
        // currently shows.
        holder.clPanel.setOnClickListener {
            onClickSettings(itemModel)
        }
        holder.bind(itemModel)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
