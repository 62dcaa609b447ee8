/*
 * Binds the toolbar layout: a search image, a count text and a title text inside a
 * ConstraintLayout root, which is also exposed as the toolbar field. The inflate overloads feed
 * bind, which resolves the three children in the order ivSearchCard, tvCount, tv_title. If one is
 * missing, bind throws with that id's name. Every field is non-null once an instance exists.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchCard;

  /**
   * Same object as the root returned by getRoot, and set without an id lookup.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CustomTextViewDimeBold tvCount;

  /**
   * Bound from the tv_title id, so the XML id is snake case while the field is camel case.
   */
  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearchCard,
      @NonNull ConstraintLayout toolbar, @NonNull CustomTextViewDimeBold tvCount,
      @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.ivSearchCard = ivSearchCard;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the ConstraintLayout root that bind
    // casts; the branch below attaches it when asked.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivSearchCard;
      ImageView ivSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCard == null) {
        break missingId;
      }

      // Taken between two lookups with no check, so it cannot trigger the missing-id path; only
      // the cast can throw.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.tvCount;
      CustomTextViewDimeBold tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, ivSearchCard, toolbar, tvCount,
          tvTitle);
    }
    // If ivSearchCard and tvCount exist but tv_title does not, id is R.id.tv_title here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
