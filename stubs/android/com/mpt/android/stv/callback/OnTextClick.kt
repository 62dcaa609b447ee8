// Stand-in for com.mpt.android.stv.callback.OnTextClick (the SpannableTextView library, which no
// registry here serves): told when a clickable Slice is tapped. Written from this project's
// callers.
package com.mpt.android.stv.callback

import android.view.View

import com.mpt.android.stv.Slice

interface OnTextClick {
    fun onTextClick(view: View?, slice: Slice?)
}
