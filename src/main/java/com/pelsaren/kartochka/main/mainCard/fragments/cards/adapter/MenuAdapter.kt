/*
 * Builds the rows of a list-style menu from a list of MenuOptionsModel, inflating
 * custom_menu_layout only when no recycled view is passed in. Each row shows the option's title
 * and icon. Tapping a row reports its position to the onClick callback given at construction.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal
import com.pelsaren.kartochka.data.model.main.MenuOptionsModel

class MenuAdapter(
    val contex: Context,
    val mSource: List<MenuOptionsModel>,
    val onClick: (Int) -> Unit
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row keeps the listener and line visibility of its previous position, so both
        // are set again on every call, not only after inflating.
        var convertView = convertView
        if (convertView == null) {
            convertView =
                LayoutInflater.from(contex).inflate(R.layout.custom_menu_layout, parent, false)
        }

        convertView?.let {
            it.findViewById<CustomTextViewNormal>(R.id.tvTitleMenu)?.let { text ->
                text.text = mSource[position].title
            }

            it.findViewById<ImageView>(R.id.ivMenu)
                ?.let { it.setImageDrawable(contex.resources.getDrawable(mSource[position].icon)) }
        }
        convertView?.setOnClickListener {
            onClick(position)
        }

        // The separator line is hidden under the last item
        convertView?.findViewById<View>(R.id.viewLine)?.visibility =
            if (position == mSource.size - 1) View.INVISIBLE else View.VISIBLE
        return convertView!!
    }

    override fun getItem(position: Int): Any {
        return mSource[position]

    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The count follows mSource, so any position passed to onClick indexes straight into that
     * list.
     */
    override fun getCount(): Int {
        return mSource.size
    }


}
