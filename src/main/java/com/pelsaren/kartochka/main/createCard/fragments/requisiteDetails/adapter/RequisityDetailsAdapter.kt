/*
 * Lists SuggestionModel entries in a RecyclerView. Each row shows the organisation's short name
 * with its legal form and its INN, and the tapped entry is handed to the onItemClick callback. The
 * list is fixed at construction, and getItemCount follows its size.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.model.dadata.SuggestionModel

class RequisityDetailsAdapter(
    val items: List<SuggestionModel>,
    val onItemClick: (SuggestionModel) -> Unit,
) : RecyclerView.Adapter<RequisityDetailsAdapter.RequisityDetailsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequisityDetailsHolder {
        return RequisityDetailsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_requisity_details,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RequisityDetailsHolder, position: Int) {
        val item = items[position]
        holder.adapterPosition

        // A new listener is set on each bind, capturing this position's item, so a recycled row
        // reports its current entry.
        holder.view.setOnClickListener {
            onItemClick.invoke(item)
        }

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RequisityDetailsHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up lazily once per holder and reused across binds.
         */
        private val tvLabel: CustomTextViewDimeBold by lazy {
            view.findViewById(R.id.tvLabel)
        }

        private val tvDesc: CustomTextViewNormal by lazy {
            view.findViewById(R.id.tvDesc)
        }

        fun bind(item: SuggestionModel) {
            item.data.let { data ->
                data.name?.let {
                    tvLabel.text = it.short_with_opf
                }
                tvDesc.text = "ИНН: ${data.inn}"
            }
        }
    }
}
