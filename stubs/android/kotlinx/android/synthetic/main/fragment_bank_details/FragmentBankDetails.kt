// Stand-in for the properties that Kotlin's android-extensions plugin made in this package
// (the plugin runs only on the K1 compiler, not on Kotlin 2.2): one property on a Fragment per
// view of the layout that the code names, finding the view by the id of that same name.
package kotlinx.android.synthetic.main.fragment_bank_details

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.components.button.CustomButtonDefault
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes

val Fragment.tvNameBank: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvNameBank)

val Fragment.tvCorresponceInvoices: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvCorresponceInvoices)

val Fragment.tvINNBank: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvINNBank)

val Fragment.tvBICbank: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvBICbank)

val Fragment.tvPaymentAccount: TextFieldBoxes
    get() = requireView().findViewById(R.id.tvPaymentAccount)

val Fragment.btnNext: CustomButtonDefault
    get() = requireView().findViewById(R.id.btnNext)

val Fragment.btnBack: CustomButtonDefault
    get() = requireView().findViewById(R.id.btnBack)

val Fragment.rvBankDetails: RecyclerView
    get() = requireView().findViewById(R.id.rvBankDetails)

val Fragment.scrollView: NestedScrollView
    get() = requireView().findViewById(R.id.scrollView)
