/*
 * Shows a full-screen dialog for choosing a card colour as a hex code typed without the leading
 * '#'. onCreate reads the starting colour from the COLOR_CARD argument. onViewCreated then sizes
 * and tints twenty preset swatches from a string array, fills the text field and attaches the text
 * watcher. Tapping a swatch writes its code into the field, and each valid edit repaints the
 * preview block and sends the field text to the callback set through applyListener.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.color

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.dp
import kotlinx.android.synthetic.main.fragment_color_setting.*
import java.util.regex.Pattern

class ColorSettingFragment : DialogFragment(), View.OnClickListener {

    private val colorsDefault: Array<String> by lazy { resources.getStringArray(R.array.array_color_project_setting) }
    private var colorCard = ""

    /**
     * The default does nothing, so edits made before applyListener is called are not reported.
     */
    private var applyListener : ((String) -> Unit) = {}

    fun applyListener(value: (String) -> Unit) {
        applyListener = value
    }

    companion object {
        val TAG: String = ColorSettingFragment::class.java.name

        /**
         * The COLOR_CARD string goes straight into the text field, and setColorSelectBlock adds
         * '#' itself, so the value is meant to be stored without one.
         */
        fun getInstance(bundle: Bundle): ColorSettingFragment {
            val fragment = ColorSettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_color_setting, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here because the style must be set before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
        if (null == arguments) {
            this.colorCard = getString(R.string.text_default_color)
        } else {
            // A bundle without COLOR_CARD falls back to the same default as a missing bundle.
            this.colorCard = arguments!!.getString("COLOR_CARD", getString(R.string.text_default_color))!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gridList()
        // The text is set before the watcher is attached, so the starting colour is not sent to
        // applyListener. The preview is painted directly on the next line instead.
        etEditColor!!.setText(colorCard)
        setColorSelectBlock()
        etEditColor!!.addTextChangedListener(textListener)
        ivBack!!.setOnClickListener(this)
    }

    var textListener: TextWatcher = (object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // The field holds digits only, so '#' is added before checking. For example, 'ff8800'
            // becomes '#ff8800' and passes, while the partial 'ff88' fails and leaves the preview
            // and listener untouched.
            if(validate("#"+s)) {
                setColorSelectBlock()
                applyListener(etEditColor!!.text.toString())
            }
        }
    })

    private fun setColorSelectBlock() {
        // If there is no context, or parseColor rejects the text, the catch swallows the error and
        // the preview keeps its previous colour.
        try {
            val statusDrawableSubmit = context?.let { ContextCompat.getDrawable(it, R.drawable.background_default_color) }
                statusDrawableSubmit!!.colorFilter = PorterDuffColorFilter(
                    Color.parseColor("#${etEditColor!!.text}"),
                    PorterDuff.Mode.SRC_IN
                )
                colorSelectBlock.background = statusDrawableSubmit
        }
        catch (e:Exception){}
    }


    fun widthDisplay(): Int{
        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        // Each swatch is a fifth of the screen width minus 25 dp. For example, 1080 px with dp(25)
        // at 75 px gives 216 − 75 = 141 px.
        return (size.x / 5) - dp(25)
    }

    /**
     * The buttons map in order to entries 0–19 of the colour array, so the array needs at least
     * twenty items.
     */
    fun gridList(){
        val widthGrid = widthDisplay()
        setParamsItem(btnColor0, widthGrid, 0)
        setParamsItem(btnColor1, widthGrid, 1)
        setParamsItem(btnColor2, widthGrid, 2)
        setParamsItem(btnColor3, widthGrid, 3)
        setParamsItem(btnColor4, widthGrid, 4)
        setParamsItem(btnColor5, widthGrid, 5)
        setParamsItem(btnColor6, widthGrid, 6)
        setParamsItem(btnColor7, widthGrid, 7)
        setParamsItem(btnColor8, widthGrid, 8)
        setParamsItem(btnColor9, widthGrid, 9)
        setParamsItem(btnColor10, widthGrid, 10)
        setParamsItem(btnColor11, widthGrid, 11)
        setParamsItem(btnColor12, widthGrid, 12)
        setParamsItem(btnColor13, widthGrid, 13)
        setParamsItem(btnColor14, widthGrid, 14)
        setParamsItem(btnColor15, widthGrid, 15)
        setParamsItem(btnColor16, widthGrid, 16)
        setParamsItem(btnColor17, widthGrid, 17)
        setParamsItem(btnColor18, widthGrid, 18)
        setParamsItem(btnColor19, widthGrid, 19)
    }

    private fun setParamsItem(ivColor: ImageView, widthGrid: Int, position:Int){
        ivColor.layoutParams.width = widthGrid
        ivColor.layoutParams.height = widthGrid

        val colorCode = colorsDefault[position]
        val statusDrawableSubmit = ivColor.context?.let { ContextCompat.getDrawable(it, R.drawable.background_default_color) }
        statusDrawableSubmit!!.colorFilter = PorterDuffColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP)

        ivColor.background = statusDrawableSubmit

        ivColor.setOnClickListener {
            // The '#' is stripped to match the field's format, and setting the text fires
            // textListener, which repaints and reports the pick.
            etEditColor!!.setText("${colorCode}".replace("#", ""))
        }
    }

    fun validate(hexColorCode: String): Boolean {
        // Accepts '#' followed by exactly six or three hex digits in either case: '#FFF' and
        // '#a1b2c3' match, '#a1b2c3d4' does not.
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(hexColorCode).matches()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches are ignored, so the dialog closes through ivBack or the system back
        // action.
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own background define the dialog's
        // look.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}
