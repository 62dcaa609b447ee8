/*
 * Setting visibility applies it to every view passed in; the stored value starts as VISIBLE
 * without changing those views.
 */
package com.pelsaren.kartochka.common.viewUtils

import android.view.View

/**
 * Helper class for views
 */
class GroupHelper(vararg val list: View) {
    var visibility: Int = View.VISIBLE
        set(value) {
            for (view in list) {
                view.visibility = value
            }
            field = value
        }
}
