// Stand-in for com.mpt.android.stv.Slice (the SpannableTextView library, which no registry here
// serves): one piece of text with its colour and click callback, made by Slice.Builder. Written
// from this project's callers.
package com.mpt.android.stv

import com.mpt.android.stv.callback.OnTextClick

class Slice private constructor(builder: Builder) {

    val text: String = builder.text
    val textColor: Int? = builder.textColor
    val onTextClick: OnTextClick? = builder.onTextClick

    class Builder(internal val text: String) {

        internal var textColor: Int? = null
        internal var onTextClick: OnTextClick? = null

        fun textColor(color: Int): Builder {
            textColor = color
            return this
        }

        fun setOnTextClick(onTextClick: OnTextClick): Builder {
            this.onTextClick = onTextClick
            return this
        }

        fun build(): Slice = Slice(this)
    }
}
