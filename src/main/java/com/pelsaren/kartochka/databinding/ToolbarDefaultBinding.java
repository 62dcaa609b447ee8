/*
 * Binds the toolbar_default layout, whose root is a LinearLayout holding a back image, a number
 * text and a title text. The inflate overloads inflate without attaching, optionally add the root
 * to the parent and then call bind. bind resolves iv_back, tvNumber and tvTitle in that order and
 * builds the binding only when all three are found. Otherwise it throws, naming the first missing
 * id.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the iv_back id, although the field is named ivBack.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewDimeBold tvNumber;

  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  private ToolbarDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomTextViewDimeBold tvNumber, @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomTextViewDimeBold tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ToolbarDefaultBinding((LinearLayout) rootView, ivBack, tvNumber, tvTitle);
    }
    // For example, with iv_back found but tvNumber absent, id is R.id.tvNumber, and tvTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
