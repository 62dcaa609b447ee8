/*
 * Binds the toolbar_edit_card layout: back and popup-menu images and two bold texts, a company
 * title and a type, inside a ConstraintLayout root that is also exposed as the toolbar field.
 * Inflation always passes through bind, so every instance has all five view fields non-null. bind
 * needs four lookups to succeed. Any failure ends in a NullPointerException carrying the resource
 * name of the missing id.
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

public final class ToolbarEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPopupMenu;

  /**
   * Same object as rootView, assigned from the cast root instead of by id.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CustomTextViewDimeBold tvTitleCompany;

  @NonNull
  public final CustomTextViewDimeBold tvType;

  private ToolbarEditCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPopupMenu, @NonNull ConstraintLayout toolbar,
      @NonNull CustomTextViewDimeBold tvTitleCompany, @NonNull CustomTextViewDimeBold tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPopupMenu = ivPopupMenu;
    this.toolbar = toolbar;
    this.tvTitleCompany = tvTitleCompany;
    this.tvType = tvType;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.toolbar_edit_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of checks fixes which id is reported when several views are missing: ivBack
      // first, tvType last.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPopupMenu;
      ImageView ivPopupMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupMenu == null) {
        break missingId;
      }

      // Reuses rootView instead of doing a lookup, so this step needs no id and leaves id at the
      // ivPopupMenu value.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.tvTitleCompany;
      CustomTextViewDimeBold tvTitleCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompany == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextViewDimeBold tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other type throws ClassCastException.
      return new ToolbarEditCardBinding((ConstraintLayout) rootView, ivBack, ivPopupMenu, toolbar,
          tvTitleCompany, tvType);
    }
    // For example, with ivBack and ivPopupMenu present but tvTitleCompany absent, the break leaves
    // id at R.id.tvTitleCompany, and tvType is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
