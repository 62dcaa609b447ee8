/*
 * Binds the toolbar_color layout, a ConstraintLayout holding a back image and a bold title text.
 * Both inflate overloads end in bind, which requires both children and throws a
 * NullPointerException naming the missing id otherwise.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class ToolbarColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from the tv_title id, while the field uses camel case.
   */
  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  private ToolbarColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind then casts; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.toolbar_color, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A missing ivBack is reported before tv_title is checked; id holds the last tried id at
      // the break.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and a different root type throws
      // ClassCastException.
      return new ToolbarColorBinding((ConstraintLayout) rootView, ivBack, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws a
    // NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
