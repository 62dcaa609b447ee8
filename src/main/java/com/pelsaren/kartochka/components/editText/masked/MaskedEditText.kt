package com.pelsaren.kartochka.components.editText.masked

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import android.widget.EditText

import com.pelsaren.kartochka.R

/**
 * An EditText whose text is formatted through [mask] as it is typed: each '#' of the mask takes
 * one digit, any other character of it is shown as a literal, and what does not fit is dropped.
 * With no mask it is a plain EditText.
 */
class MaskedEditText : EditText {

    private var formatting = false

    /**
     * The mask from `app:mask`, e.g. "(###) ###-##-##"; setting it reformats the current text.
     */
    var mask: String? = null
        set(value) {
            field = value?.takeIf { it.isNotEmpty() }
            format(text)
        }

    /**
     * The digits typed, without the mask's literals; the plain text when there is no mask.
     */
    val rawText: String
        get() = mask?.let { digits(text.toString(), it) } ?: text.toString()

    constructor(context: Context) : super(context){
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText)
        mask = array.getString(R.styleable.MaskedEditText_mask)
        array.recycle()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                format(s)
            }
        })
    }

    /**
     * Rewrites [s] as its digits laid into the mask. Literals are only written up to the last
     * digit, so deleting always removes a digit; the cursor stays behind the same digit.
     */
    private fun format(s: Editable?) {
        val mask = mask ?: return
        if (s == null || formatting) return
        val digits = digits(s.toString(), mask)
        val digitsBeforeCursor = digits(s.substring(0, selectionEnd.coerceIn(0, s.length)), mask).length
        val formatted = StringBuilder()
        var next = 0
        var cursor = 0
        for (c in mask) {
            if (next == digits.length) break
            if (c == '#') {
                formatted.append(digits[next++])
                if (next == digitsBeforeCursor) cursor = formatted.length
            } else {
                formatted.append(c)
            }
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            if (s === text) setSelection(cursor.coerceAtMost(s.length))
        }
    }

    private fun digits(text: String, mask: String): String =
        text.filter { it.isDigit() }.take(mask.count { it == '#' })
}
