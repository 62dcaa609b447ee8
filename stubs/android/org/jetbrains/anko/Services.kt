// Stand-in for the two system-service properties of org.jetbrains.anko (Anko, which no registry
// here serves) that this project imports. Written from its callers.
package org.jetbrains.anko

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
