/*
 * Wraps the activity_create_card layout: its root ConstraintLayout, exposed both as the root and
 * as clPanel, and an included toolbar whose own views are bound by ToolbarDefaultBinding. bind
 * finds the view with ID include and then hands it to ToolbarDefaultBinding.bind. A missing
 * include fails here, and a missing view inside it fails in that nested bind.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;

public final class ActivityCreateCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clPanel;

  public final ToolbarDefaultBinding include;

  private ActivityCreateCardBinding(ConstraintLayout rootView,
      ConstraintLayout clPanel, ToolbarDefaultBinding include) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.include = include;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateCardBinding bind(View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException before
    // the include is checked.
    ConstraintLayout clPanel = (ConstraintLayout) rootView;

    int id = R.id.include;
    View include = ViewBindings.findChildViewById(rootView, id);
    if (include == null) {
      // The message holds the resource name of R.id.include rather than its raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested binding validates the toolbar's children, so this constructor receives only a
    // toolbar binding that has already been bound.
    ToolbarDefaultBinding binding_include = ToolbarDefaultBinding.bind(include);

    return new ActivityCreateCardBinding((ConstraintLayout) rootView, clPanel, binding_include);
  }
}
