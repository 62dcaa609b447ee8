package com.pelsaren.kartochka.components.textView

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.pelsaren.kartochka.R

class CustomTextViewDimeBold : AppCompatTextView {

    /**
     * All three constructors apply the font, so the text looks the same when built in code or
     * inflated from XML.
     */
    constructor(context: Context) : super(context){
        lightStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        lightStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        lightStyle()
    }

    /**
     * Runs after the super constructor, so this bold font replaces any typeface set by the style
     * or XML.
     */
    private fun lightStyle(){
        val font = ResourcesCompat.getFont(context, R.font.golos_bold)
        this.typeface = font
    }
}
