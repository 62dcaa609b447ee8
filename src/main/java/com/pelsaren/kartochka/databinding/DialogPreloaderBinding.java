/*
 * Binds the dialog_preloader layout: a FrameLayout root holding one ProgressBar with ID progress.
 * inflate builds and optionally attaches the tree, then calls bind. bind looks up the progress bar
 * and either builds the binding or throws.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;

public final class DialogPreloaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progress;

  private DialogPreloaderBinding(FrameLayout rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPreloaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPreloaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_preloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPreloaderBinding bind(View rootView) {
    // With a single lookup, a break always means the progress bar is missing, and id names it in
    // the message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast comes last, so a missing progress bar is reported before a wrong root type
      // would be.
      return new DialogPreloaderBinding((FrameLayout) rootView, progress);
    }
    // The ID is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
