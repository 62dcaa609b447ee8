/*
 * Holds typed references to the views of the fragment_bank_details layout under a ConstraintLayout
 * root: two buttons, a bottom LinearLayout, a RecyclerView, a NestedScrollView and five
 * TextFieldBoxes inputs. Both inflate overloads create the tree and pass it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up all ten children by id in field
 * order. It builds the binding only once none is null; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes;

public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnBack;

  @NonNull
  public final CustomButtonDefault btnNext;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final RecyclerView rvBankDetails;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field and the four below it hold TextFieldBoxes inputs, whatever their prefix suggests.
   * Text is read and written through that type's API.
   */
  @NonNull
  public final TextFieldBoxes tvBICbank;

  @NonNull
  public final TextFieldBoxes tvCorresponceInvoices;

  @NonNull
  public final TextFieldBoxes tvINNBank;

  @NonNull
  public final TextFieldBoxes tvNameBank;

  @NonNull
  public final TextFieldBoxes tvPaymentAccount;

  /**
   * Private, so instances exist only after bind has found every child. All eleven fields are final
   * and set exactly once here.
   */
  private FragmentBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnBack, @NonNull CustomButtonDefault btnNext,
      @NonNull LinearLayout llBottomPanel, @NonNull RecyclerView rvBankDetails,
      @NonNull NestedScrollView scrollView, @NonNull TextFieldBoxes tvBICbank,
      @NonNull TextFieldBoxes tvCorresponceInvoices, @NonNull TextFieldBoxes tvINNBank,
      @NonNull TextFieldBoxes tvNameBank, @NonNull TextFieldBoxes tvPaymentAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llBottomPanel = llBottomPanel;
    this.rvBankDetails = rvBankDetails;
    this.scrollView = scrollView;
    this.tvBICbank = tvBICbank;
    this.tvCorresponceInvoices = tvCorresponceInvoices;
    this.tvINNBank = tvINNBank;
    this.tvNameBank = tvNameBank;
    this.tvPaymentAccount = tvPaymentAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params that fit parent
    // without adding it. The returned view is therefore the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow field order, so if tvINNBank and tvNameBank are both missing, the exception
    // names tvINNBank and tvNameBank is never searched for.
    missingId: {
      id = R.id.btnBack;
      CustomButtonDefault btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CustomButtonDefault btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBottomPanel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.rvBankDetails;
      RecyclerView rvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBankDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBICbank;
      TextFieldBoxes tvBICbank = ViewBindings.findChildViewById(rootView, id);
      if (tvBICbank == null) {
        break missingId;
      }

      id = R.id.tvCorresponceInvoices;
      TextFieldBoxes tvCorresponceInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvCorresponceInvoices == null) {
        break missingId;
      }

      id = R.id.tvINNBank;
      TextFieldBoxes tvINNBank = ViewBindings.findChildViewById(rootView, id);
      if (tvINNBank == null) {
        break missingId;
      }

      id = R.id.tvNameBank;
      TextFieldBoxes tvNameBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBank == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccount;
      TextFieldBoxes tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentBankDetailsBinding((ConstraintLayout) rootView, btnBack, btnNext,
          llBottomPanel, rvBankDetails, scrollView, tvBICbank, tvCorresponceInvoices, tvINNBank,
          tvNameBank, tvPaymentAccount);
    }
    // Builds the resource name, for example "com.pelsaren.kartochka:id/tvNameBank", so the
    // failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
