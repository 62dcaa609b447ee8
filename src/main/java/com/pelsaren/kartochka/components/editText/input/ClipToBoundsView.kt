package com.pelsaren.kartochka.components.editText.input

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

/**
 * The panel of a [TextFieldBoxes]: a RelativeLayout whose children are clipped to the outline of
 * its background, so they stay inside the rounded box.
 */
class ClipToBoundsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }
}
