/*
 * Binds the fragment_confirmation_email layout to four typed child views plus its root. Both
 * inflate overloads build the tree from the layout resource and end in bind. bind resolves each
 * required view by id in a fixed order and builds the instance through the private constructor.
 * Any absent view stops the process with an exception naming that view's id.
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
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class FragmentConfirmationEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private FragmentConfirmationEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnSend, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root. When attachToParent is
    // true, the root is added by hand afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still naming it. For
    // example, if imageView is missing, id holds R.id.imageView at the break, ivBack and tvTitle
    // are never searched, and the message names imageView.
    missingId: {
      id = R.id.btnSend;
      CustomButtonDefault btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentConfirmationEmailBinding((ConstraintLayout) rootView, btnSend, imageView,
          ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
