/*
 * Wraps the activity_edit_card layout: the root ConstraintLayout, exposed as ltContent as well,
 * and the view with ID toolbar, whose children are bound by ToolbarEditCardBinding. inflate builds
 * the tree and calls bind. bind casts the root, finds the toolbar, then delegates to the nested
 * bind, which raises its own error if a view inside the toolbar is missing.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;

public final class ActivityEditCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout ltContent;

  public final ToolbarEditCardBinding toolbar;

  private ActivityEditCardBinding(ConstraintLayout rootView,
      ConstraintLayout ltContent, ToolbarEditCardBinding toolbar) {
    this.rootView = rootView;
    this.ltContent = ltContent;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditCardBinding bind(View rootView) {
    // The cast runs before any lookup, so a wrong root type fails first with ClassCastException.
    ConstraintLayout ltContent = (ConstraintLayout) rootView;

    int id = R.id.toolbar;
    View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // Thrown only when no descendant carries R.id.toolbar. The message uses its resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested binding is built first, so this binding never holds a toolbar whose required
    // views were not found.
    ToolbarEditCardBinding binding_toolbar = ToolbarEditCardBinding.bind(toolbar);

    return new ActivityEditCardBinding((ConstraintLayout) rootView, ltContent, binding_toolbar);
  }
}
