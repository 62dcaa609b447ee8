/*
 * Shows bank suggestions in a RecyclerView, one inflated row per item, and passes a tapped
 * suggestion to the caller's lambda. The item list is fixed at construction. Each row shows the
 * suggestion's value as its title, with the KPP and BIC as its description.
 */
package com.pelsaren.kartochka.main.createCard.fragments.bankDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.model.dadata.BankSuggestionModel

class BankDetailsAdapter(
    val items: List<BankSuggestionModel>,
    val onItemClick: (suggestion: BankSuggestionModel) -> Unit
) : RecyclerView.Adapter<BankDetailsAdapter.RequisityDetailsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequisityDetailsHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_requisity_details, parent, false)
        return RequisityDetailsHolder(itemView)
    }

    override fun onBindViewHolder(holder: RequisityDetailsHolder, position: Int) {
        val item = items[position]
        holder.adapterPosition

        // The listener is reassigned on every bind, so a recycled row reports the item it shows
        // now, not an earlier one.
        holder.itemView.setOnClickListener { onItemClick(item) }

        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class RequisityDetailsHolder(val view: View) : ViewHolder(view) {
        /**
         * The lazy lookups run findViewById once per holder and reuse those views on later binds.
         */
        private val tvLabel by lazy { view.findViewById(R.id.tvLabel) as CustomTextViewDimeBold }
        private val tvDesc by lazy { view.findViewById(R.id.tvDesc) as CustomTextViewNormal }

        fun bind(item: BankSuggestionModel) {
            tvLabel.text = item.value

            tvDesc.text = "КПП: ${item.data.kpp} БИК${item.data.bic}"
        }
    }
}
