package com.pelsaren.kartochka.components.textView

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import com.mpt.android.stv.SpannableTextView
import com.pelsaren.kartochka.R

class CustomSpannableTextView : SpannableTextView {

    /**
     * Both constructors apply the font, so the text looks the same when built in code or inflated
     * from XML.
     */
    constructor(context: Context) : super(context){
        lightStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        lightStyle()
    }

    /**
     * Runs after the super constructor, so this regular font replaces any typeface set by the
     * style or XML.
     */
    private fun lightStyle(){
        val font = ResourcesCompat.getFont(context, R.font.golos_regular)
        this.typeface = font
    }
}
