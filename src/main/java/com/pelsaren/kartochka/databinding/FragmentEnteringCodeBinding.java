/*
 * Binds the views of the fragment_entering_code layout to typed fields so callers reach them
 * without repeated lookups. A caller inflates the layout through either inflate overload, which
 * both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Only when all eight children are found does it build the instance, so a
 * returned binding never holds a null view.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class FragmentEnteringCodeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so it is only ever that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleCode1;

  @NonNull
  public final ImageView circleCode2;

  @NonNull
  public final ImageView circleCode3;

  @NonNull
  public final ImageView circleCode4;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final LinearLayout llCodeCircle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextViewNormal tvRepeatAfter;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * non-null.
   */
  private FragmentEnteringCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleCode1, @NonNull ImageView circleCode2,
      @NonNull ImageView circleCode3, @NonNull ImageView circleCode4, @NonNull EditText etInputCode,
      @NonNull LinearLayout llCodeCircle, @NonNull ProgressBar progressBar,
      @NonNull CustomTextViewNormal tvRepeatAfter) {
    this.rootView = rootView;
    this.circleCode1 = circleCode1;
    this.circleCode2 = circleCode2;
    this.circleCode3 = circleCode3;
    this.circleCode4 = circleCode4;
    this.etInputCode = etInputCode;
    this.llCodeCircle = llCodeCircle;
    this.progressBar = progressBar;
    this.tvRepeatAfter = tvRepeatAfter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects;
    // the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_entering_code, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the id that failed. Later lookups are skipped, so only the first missing view is
    // reported: if circleCode2 and etInputCode are both absent, only circleCode2 is named.
    missingId: {
      id = R.id.circleCode1;
      ImageView circleCode1 = ViewBindings.findChildViewById(rootView, id);
      if (circleCode1 == null) {
        break missingId;
      }

      id = R.id.circleCode2;
      ImageView circleCode2 = ViewBindings.findChildViewById(rootView, id);
      if (circleCode2 == null) {
        break missingId;
      }

      id = R.id.circleCode3;
      ImageView circleCode3 = ViewBindings.findChildViewById(rootView, id);
      if (circleCode3 == null) {
        break missingId;
      }

      id = R.id.circleCode4;
      ImageView circleCode4 = ViewBindings.findChildViewById(rootView, id);
      if (circleCode4 == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.llCodeCircle;
      LinearLayout llCodeCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCodeCircle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvRepeatAfter;
      CustomTextViewNormal tvRepeatAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatAfter == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentEnteringCodeBinding((ConstraintLayout) rootView, circleCode1, circleCode2,
          circleCode3, circleCode4, etInputCode, llCodeCircle, progressBar, tvRepeatAfter);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
