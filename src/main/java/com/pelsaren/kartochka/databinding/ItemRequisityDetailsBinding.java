/*
 * Wraps the item_requisity_details layout and gives typed access to its ConstraintLayout root, a
 * normal-weight text view tvDesc and a bold label tvLabel. Both inflate overloads end in bind,
 * which looks up the two children by id. It builds the holder only when every child is found, and
 * otherwise throws with the resource name of the first id not found.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class ItemRequisityDetailsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewNormal tvDesc;

  @NonNull
  public final CustomTextViewDimeBold tvLabel;

  private ItemRequisityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewNormal tvDesc, @NonNull CustomTextViewDimeBold tvLabel) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequisityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequisityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // itself rather than the parent; parent only supplies layout params, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_requisity_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequisityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvDesc;
      CustomTextViewNormal tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      CustomTextViewDimeBold tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRequisityDetailsBinding((ConstraintLayout) rootView, tvDesc, tvLabel);
    }
    // id holds the last id tried, so the message names the first view not found, for example
    // tvLabel when tvDesc exists but tvLabel does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
