/*
 * Holds one card row of a RecyclerView and shows a CardItemModel's short title and INN in it. Each
 * view is looked up on first use and then reused for every later bind.
 */
package com.pelsaren.kartochka.main.fragments.workspace.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.data.model.main.item.CardItemModel

class CardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val clPanel by lazy { view.findViewById<ConstraintLayout>(R.id.clPanel) }

    private val tvTitle by lazy { view.findViewById<TextView>(R.id.tvTitle) }
    private val tvINN by lazy { view.findViewById<TextView>(R.id.tvINN) }


    /**
     * Both fields are overwritten on every call, so a recycled holder does not keep the text of
     * its previous item.
     */
    fun bind(item: CardItemModel) {
        tvTitle.text = item.shortTitle
        tvINN.text = item.inn
    }
}
