/*
 * Connects the fragment_change_number_phone layout to typed references to its views. Both inflate
 * overloads build the view tree from the layout resource and hand its root to bind. bind finds six
 * required child views by id and stores them, together with the root, in a new instance. A caller
 * either inflates through this class or passes an already inflated root to bind, and both paths
 * fail the same way when a view is absent. All fields are final and set once, so a binding never
 * changes which views it points to.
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
import com.pelsaren.kartochka.components.editText.masked.MaskedEditText;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class FragmentChangeNumberPhoneBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnSend;

  @NonNull
  public final MaskedEditText etNumberPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeNumberPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private FragmentChangeNumberPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnSend, @NonNull MaskedEditText etNumberPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeNumberPhone, @NonNull View line1,
      @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etNumberPhone = etNumberPhone;
    this.ivBack = ivBack;
    this.ivChangeNumberPhone = ivChangeNumberPhone;
    this.line1 = line1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNumberPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNumberPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false and done by hand below, because inflate with attach set to
    // true would return parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_change_number_phone, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNumberPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still holding the missing view's id,
    // and only a full pass reaches the return. For example, if both etNumberPhone and tvTitle are
    // absent, the search stops at etNumberPhone, tvTitle is never looked up, and the message names
    // etNumberPhone.
    missingId: {
      id = R.id.btnSend;
      CustomButtonDefault btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etNumberPhone;
      MaskedEditText etNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChangeNumberPhone;
      ImageView ivChangeNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeNumberPhone == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentChangeNumberPhoneBinding((ConstraintLayout) rootView, btnSend,
          etNumberPhone, ivBack, ivChangeNumberPhone, line1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
