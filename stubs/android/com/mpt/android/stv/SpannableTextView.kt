// Stand-in for com.mpt.android.stv.SpannableTextView (the SpannableTextView library, which no
// registry here serves): a TextView that shows the added slices, each in its own colour, with
// clickable slices calling their OnTextClick. Written from this project's callers.
package com.mpt.android.stv

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

open class SpannableTextView : AppCompatTextView {

    private val slices = mutableListOf<Slice>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    fun addSlice(slice: Slice) {
        slices.add(slice)
    }

    /**
     * Drops every added slice and the text shown.
     */
    fun reset() {
        slices.clear()
        text = ""
    }

    /**
     * Shows the slices added so far, in order.
     */
    fun display() {
        val builder = SpannableStringBuilder()
        for (slice in slices) {
            val start = builder.length
            builder.append(slice.text)
            val end = builder.length
            val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            slice.textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flags) }
            slice.onTextClick?.let { onTextClick ->
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTextClick.onTextClick(widget, slice)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        slice.textColor?.let { ds.color = it }
                    }
                }, start, end, flags)
            }
        }
        if (slices.any { it.onTextClick != null }) {
            movementMethod = LinkMovementMethod.getInstance()
        }
        text = builder
    }
}
