/*
 * Binds the edit_toolbar layout: a ConstraintLayout root, also exposed as edittoolbar, holding
 * three ImageViews with IDs ivCloseEdit, ivMenu and ivShare. inflate builds and optionally
 * attaches the tree, then calls bind. bind casts the root first, looks up the three images in that
 * order, and leaves the labeled block at the first one that is missing.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;

public final class EditToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout edittoolbar;

  public final ImageView ivCloseEdit;

  public final ImageView ivMenu;

  public final ImageView ivShare;

  private EditToolbarBinding(ConstraintLayout rootView,
      ConstraintLayout edittoolbar, ImageView ivCloseEdit,
      ImageView ivMenu, ImageView ivShare) {
    this.rootView = rootView;
    this.edittoolbar = edittoolbar;
    this.ivCloseEdit = ivCloseEdit;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast sits before every lookup, so a root of another type throws ClassCastException
      // before any child ID is checked. edittoolbar and rootView end up as the same object.
      ConstraintLayout edittoolbar = (ConstraintLayout) rootView;

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        // For example, if ivCloseEdit is found but ivMenu is not, control leaves here with id set
        // to R.id.ivMenu, and ivShare is never looked up.
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both the first two arguments refer
      // to the same view.
      return new EditToolbarBinding((ConstraintLayout) rootView, edittoolbar, ivCloseEdit, ivMenu,
          ivShare);
    }
    // Reachable only via a break. id then holds the first ID not found, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
