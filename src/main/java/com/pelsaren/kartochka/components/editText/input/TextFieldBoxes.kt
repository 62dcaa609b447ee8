package com.pelsaren.kartochka.components.editText.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.editText.masked.MaskedEditText
import com.pelsaren.kartochka.databinding.TextFieldBoxesLayoutBinding

/**
 * A boxed text field built from text_field_boxes_layout: the label (`app:labelText`) above the
 * [editText], and a helper line under the box that shows an error until the next edit. The label
 * is dimmed until the field is activated by [activate], a tap on the box or typing.
 */
class TextFieldBoxes @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = TextFieldBoxesLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val helperColors: ColorStateList = binding.textFieldBoxesHelper.textColors

    /**
     * The field the user types in; it takes `app:mask` and `android:inputType` from this view.
     */
    val editText = MaskedEditText(context)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextFieldBoxes)
        binding.textFieldBoxesLabel.text = array.getString(R.styleable.TextFieldBoxes_labelText)
        editText.inputType =
            array.getInt(R.styleable.TextFieldBoxes_android_inputType, InputType.TYPE_CLASS_TEXT)
        editText.mask = array.getString(R.styleable.TextFieldBoxes_mask)
        array.recycle()

        editText.background = null
        binding.textFieldBoxesEditTextLayout.addView(
            editText,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        binding.textFieldBoxesLabel.alpha = INACTIVE_ALPHA
        binding.textFieldBoxesPanel.setOnClickListener { activate(true) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                removeError()
                if (!s.isNullOrEmpty()) activate()
            }
        })
    }

    /**
     * Shows the field as filled in: the label at full strength and the box in its activated state.
     */
    fun activate() {
        binding.textFieldBoxesLabel.alpha = 1f
        binding.textFieldBoxesPanel.isActivated = true
    }

    private fun activate(giveFocus: Boolean) {
        activate()
        if (giveFocus && editText.requestFocus()) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Shows [text] in red under the box until the next edit; with [giveFocus] the field also takes
     * the focus and the keyboard.
     */
    fun setError(text: String, giveFocus: Boolean) {
        binding.textFieldBoxesHelper.apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
            visibility = View.VISIBLE
        }
        if (giveFocus) activate(true)
    }

    private fun removeError() {
        binding.textFieldBoxesHelper.apply {
            text = ""
            setTextColor(helperColors)
        }
    }

    companion object {
        private const val INACTIVE_ALPHA = 0.6f
    }
}
