/*
 * Gives typed access to the activity_authorization layout. inflate builds the view tree, adds it
 * to a parent if asked, then hands it to bind. The root is itself the CoordinatorLayout exposed as
 * ltContent, so ltContent and getRoot() return the same object.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsaren.kartochka.R;

public final class ActivityAuthorizationBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout ltContent;

  private ActivityAuthorizationBinding(CoordinatorLayout rootView,
      CoordinatorLayout ltContent) {
    this.rootView = rootView;
    this.ltContent = ltContent;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthorizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthorizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. The view
    // is added by hand afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthorizationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. A root of another type fails here with ClassCastException.
    CoordinatorLayout ltContent = (CoordinatorLayout) rootView;

    return new ActivityAuthorizationBinding((CoordinatorLayout) rootView, ltContent);
  }
}
