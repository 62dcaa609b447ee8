// Stand-in for the properties that Kotlin's android-extensions plugin made in this package
// (the plugin runs only on the K1 compiler, not on Kotlin 2.2): one property on a Fragment per
// view of the layout that the code names, finding the view by the id of that same name.
package kotlinx.android.synthetic.main.fragment_requisite_details

import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes

val Fragment.groupParams: LinearLayout
    get() = requireView().findViewById(R.id.groupParams)

val Fragment.tvINN: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvINN)

val Fragment.tvOKATO: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvOKATO)

val Fragment.tvFullName: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvFullName)

val Fragment.tvAbbreviatedName: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvAbbreviatedName)

val Fragment.tvLegalAddress: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvLegalAddress)

val Fragment.tvActualAddress: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvActualAddress)

val Fragment.tvPostalAddress: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvPostalAddress)

val Fragment.tvOKPO: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvOKPO)

val Fragment.tvKPP: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvKPP)

val Fragment.tvOGRN: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvOGRN)

val Fragment.tvOGRNIP: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvOGRNIP)

val Fragment.tvOKTMO: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvOKTMO)

val Fragment.btnNext: CustomButtonDefault
    get() = requireView().findViewById(R.id.btnNext)

val Fragment.rvRequisityDetails: RecyclerView
    get() = requireView().findViewById(R.id.rvRequisityDetails)

val Fragment.scrollView: NestedScrollView
    get() = requireView().findViewById(R.id.scrollView)
