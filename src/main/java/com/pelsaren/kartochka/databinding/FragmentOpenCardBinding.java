/*
 * Wraps the fragment_open_card layout, giving direct field access to its edit button, its share
 * container, its card image and its progress bar. inflate creates the view tree detached, attaches
 * it to the parent only when asked, and hands the root to bind. bind checks the four ids in order
 * and throws on the first one that is not found beneath the root, so a returned instance never
 * holds a null view.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;

public final class FragmentOpenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnEdit;

  /**
   * Typed as a LinearLayout rather than a button type, so it is bound as a plain container.
   */
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ProgressBar progress;

  private FragmentOpenCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnEdit, @NonNull LinearLayout btnShare,
      @NonNull ImageView ivCard, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.ivCard = ivCard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is false, a given parent only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_open_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits here with id naming that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnEdit;
      CustomButtonDefault btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentOpenCardBinding((ConstraintLayout) rootView, btnEdit, btnShare, ivCard,
          progress);
    }
    // The resource name of the failed id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
