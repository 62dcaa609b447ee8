/*
 * Binds the tootbar_main layout, which exposes no child views, only its ConstraintLayout root.
 * inflate and bind therefore do no id lookups, and bind just checks the view for null and casts
 * it.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsaren.kartochka.R;

public final class TootbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TootbarMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TootbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TootbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts; the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.tootbar_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TootbarMainBinding bind(@NonNull View rootView) {
    // With no ids to look up, this is the only check, and a null view fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new TootbarMainBinding((ConstraintLayout) rootView);
  }
}
