package com.pelsaren.kartochka.common.viewUtils

import android.content.res.Resources

/**
 * Converts dp to px.
 */
inline val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Converts px to dp.
 */
inline val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Converts dp to px.
 */
inline val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density
