/*
 * Holds typed references to the views of the requisite-details layout, so callers need no per-view
 * id lookups. Callers get an instance from one of the two inflate methods or from bind on a view
 * that is already inflated, and both inflate paths end in bind. bind looks up eighteen child views
 * by id in a fixed order. It either passes all of them to the private constructor or throws on the
 * first one that is absent. Every reference is final and set once, so the binding stays tied to
 * the one view tree it was built from.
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

public final class FragmentRequisiteDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnNext;

  @NonNull
  public final LinearLayout groupParams;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRequisityDetails;

  /**
   * A second NestedScrollView, looked up by its own id and separate from nestedScrollView, even
   * though both have the same type.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each of the twelve TextFieldBoxes fields from here down is looked up in bind by the layout id
   * of the same name.
   */
  @NonNull
  public final TextFieldBoxes tvAbbreviatedName;

  @NonNull
  public final TextFieldBoxes tvActualAddress;

  @NonNull
  public final TextFieldBoxes tvFullName;

  @NonNull
  public final TextFieldBoxes tvINN;

  @NonNull
  public final TextFieldBoxes tvKPP;

  @NonNull
  public final TextFieldBoxes tvLegalAddress;

  @NonNull
  public final TextFieldBoxes tvOGRN;

  @NonNull
  public final TextFieldBoxes tvOGRNIP;

  @NonNull
  public final TextFieldBoxes tvOKATO;

  @NonNull
  public final TextFieldBoxes tvOKPO;

  @NonNull
  public final TextFieldBoxes tvOKTMO;

  @NonNull
  public final TextFieldBoxes tvPostalAddress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body only stores the references.
   */
  private FragmentRequisiteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnNext, @NonNull LinearLayout groupParams,
      @NonNull LinearLayout llBottomPanel, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvRequisityDetails, @NonNull NestedScrollView scrollView,
      @NonNull TextFieldBoxes tvAbbreviatedName, @NonNull TextFieldBoxes tvActualAddress,
      @NonNull TextFieldBoxes tvFullName, @NonNull TextFieldBoxes tvINN,
      @NonNull TextFieldBoxes tvKPP, @NonNull TextFieldBoxes tvLegalAddress,
      @NonNull TextFieldBoxes tvOGRN, @NonNull TextFieldBoxes tvOGRNIP,
      @NonNull TextFieldBoxes tvOKATO, @NonNull TextFieldBoxes tvOKPO,
      @NonNull TextFieldBoxes tvOKTMO, @NonNull TextFieldBoxes tvPostalAddress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.groupParams = groupParams;
    this.llBottomPanel = llBottomPanel;
    this.nestedScrollView = nestedScrollView;
    this.rvRequisityDetails = rvRequisityDetails;
    this.scrollView = scrollView;
    this.tvAbbreviatedName = tvAbbreviatedName;
    this.tvActualAddress = tvActualAddress;
    this.tvFullName = tvFullName;
    this.tvINN = tvINN;
    this.tvKPP = tvKPP;
    this.tvLegalAddress = tvLegalAddress;
    this.tvOGRN = tvOGRN;
    this.tvOGRNIP = tvOGRNIP;
    this.tvOKATO = tvOKATO;
    this.tvOKPO = tvOKPO;
    this.tvOKTMO = tvOKTMO;
    this.tvPostalAddress = tvPostalAddress;
  }

  /**
   * Returns the stored root unchanged on every call, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentRequisiteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root by hand when attachToParent is true; in that case
   * parent must be non-null, because parent.addView would otherwise throw a NullPointerException.
   */
  @NonNull
  public static FragmentRequisiteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_requisite_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; the root must be a ConstraintLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentRequisiteDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked one by one in this order, so when several views are missing only the first
      // one reached is reported; for example, with tvINN and tvKPP both absent, the message names
      // tvINN.
      id = R.id.btnNext;
      CustomButtonDefault btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupParams;
      LinearLayout groupParams = ViewBindings.findChildViewById(rootView, id);
      if (groupParams == null) {
        break missingId;
      }

      id = R.id.llBottomPanel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvRequisityDetails;
      RecyclerView rvRequisityDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRequisityDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAbbreviatedName;
      TextFieldBoxes tvAbbreviatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviatedName == null) {
        break missingId;
      }

      id = R.id.tvActualAddress;
      TextFieldBoxes tvActualAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAddress == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextFieldBoxes tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvINN;
      TextFieldBoxes tvINN = ViewBindings.findChildViewById(rootView, id);
      if (tvINN == null) {
        break missingId;
      }

      id = R.id.tvKPP;
      TextFieldBoxes tvKPP = ViewBindings.findChildViewById(rootView, id);
      if (tvKPP == null) {
        break missingId;
      }

      id = R.id.tvLegalAddress;
      TextFieldBoxes tvLegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalAddress == null) {
        break missingId;
      }

      id = R.id.tvOGRN;
      TextFieldBoxes tvOGRN = ViewBindings.findChildViewById(rootView, id);
      if (tvOGRN == null) {
        break missingId;
      }

      id = R.id.tvOGRNIP;
      TextFieldBoxes tvOGRNIP = ViewBindings.findChildViewById(rootView, id);
      if (tvOGRNIP == null) {
        break missingId;
      }

      id = R.id.tvOKATO;
      TextFieldBoxes tvOKATO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKATO == null) {
        break missingId;
      }

      id = R.id.tvOKPO;
      TextFieldBoxes tvOKPO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKPO == null) {
        break missingId;
      }

      id = R.id.tvOKTMO;
      TextFieldBoxes tvOKTMO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKTMO == null) {
        break missingId;
      }

      id = R.id.tvPostalAddress;
      TextFieldBoxes tvPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalAddress == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentRequisiteDetailsBinding((ConstraintLayout) rootView, btnNext, groupParams,
          llBottomPanel, nestedScrollView, rvRequisityDetails, scrollView, tvAbbreviatedName,
          tvActualAddress, tvFullName, tvINN, tvKPP, tvLegalAddress, tvOGRN, tvOGRNIP, tvOKATO,
          tvOKPO, tvOKTMO, tvPostalAddress);
    }
    // Turns the numeric id into its resource name for the message; id still holds the value set
    // just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
