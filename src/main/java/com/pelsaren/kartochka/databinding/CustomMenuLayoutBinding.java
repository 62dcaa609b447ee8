/*
 * Binds the custom_menu_layout tree: an ImageView, a CustomTextViewNormal and a plain View, all
 * under a RelativeLayout root. inflate builds and optionally attaches the tree, then calls bind.
 * bind looks up ivMenu, tvTitleMenu and viewLine in that order and jumps to the error path at the
 * first one that is null. The root is cast and the binding built only when all three are found.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class CustomMenuLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivMenu;

  public final CustomTextViewNormal tvTitleMenu;

  public final View viewLine;

  private CustomMenuLayoutBinding(RelativeLayout rootView, ImageView ivMenu,
      CustomTextViewNormal tvTitleMenu, View viewLine) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvTitleMenu = tvTitleMenu;
    this.viewLine = viewLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomMenuLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params apply to the root without attaching it, and
    // the view is attached by hand below.
    View root = inflater.inflate(R.layout.custom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomMenuLayoutBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, and so the failing ID once control breaks out.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvTitleMenu;
      // If ivMenu was found but this lookup is null, the error names tvTitleMenu and viewLine is
      // never checked.
      CustomTextViewNormal tvTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenu == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed only as View, so any view class carrying this ID satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a wrong root type is detected after the
      // child checks.
      return new CustomMenuLayoutBinding((RelativeLayout) rootView, ivMenu, tvTitleMenu, viewLine);
    }
    // Reached only through a break. The thrown NullPointerException carries the resource name of
    // the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
