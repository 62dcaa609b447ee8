// Stand-in for the properties that Kotlin's android-extensions plugin made in this package
// (the plugin runs only on the K1 compiler, not on Kotlin 2.2): one property on a Fragment per
// view of the layout that the code names, finding the view by the id of that same name.
package kotlinx.android.synthetic.main.fragment_color_setting

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium

/**
 * Exposes the colour screen's editor, back arrow, swatch block and twenty swatches btnColor0 to
 * btnColor19 on a Fragment. Unlike the plugin, which caches each view and gives null before the
 * view exists, these search on every read and throw through requireView.
 */
val Fragment.etEditColor: CustomEditTextMedium
    get() = requireView().findViewById(R.id.etEditColor)

val Fragment.ivBack: ImageView
    get() = requireView().findViewById(R.id.ivBack)

val Fragment.colorSelectBlock: View
    get() = requireView().findViewById(R.id.colorSelectBlock)

val Fragment.btnColor0: ImageView
    get() = requireView().findViewById(R.id.btnColor0)

val Fragment.btnColor1: ImageView
    get() = requireView().findViewById(R.id.btnColor1)

val Fragment.btnColor2: ImageView
    get() = requireView().findViewById(R.id.btnColor2)

val Fragment.btnColor3: ImageView
    get() = requireView().findViewById(R.id.btnColor3)

val Fragment.btnColor4: ImageView
    get() = requireView().findViewById(R.id.btnColor4)

val Fragment.btnColor5: ImageView
    get() = requireView().findViewById(R.id.btnColor5)

val Fragment.btnColor6: ImageView
    get() = requireView().findViewById(R.id.btnColor6)

val Fragment.btnColor7: ImageView
    get() = requireView().findViewById(R.id.btnColor7)

val Fragment.btnColor8: ImageView
    get() = requireView().findViewById(R.id.btnColor8)

val Fragment.btnColor9: ImageView
    get() = requireView().findViewById(R.id.btnColor9)

val Fragment.btnColor10: ImageView
    get() = requireView().findViewById(R.id.btnColor10)

val Fragment.btnColor11: ImageView
    get() = requireView().findViewById(R.id.btnColor11)

val Fragment.btnColor12: ImageView
    get() = requireView().findViewById(R.id.btnColor12)

val Fragment.btnColor13: ImageView
    get() = requireView().findViewById(R.id.btnColor13)

val Fragment.btnColor14: ImageView
    get() = requireView().findViewById(R.id.btnColor14)

val Fragment.btnColor15: ImageView
    get() = requireView().findViewById(R.id.btnColor15)

val Fragment.btnColor16: ImageView
    get() = requireView().findViewById(R.id.btnColor16)

val Fragment.btnColor17: ImageView
    get() = requireView().findViewById(R.id.btnColor17)

val Fragment.btnColor18: ImageView
    get() = requireView().findViewById(R.id.btnColor18)

val Fragment.btnColor19: ImageView
    get() = requireView().findViewById(R.id.btnColor19)
