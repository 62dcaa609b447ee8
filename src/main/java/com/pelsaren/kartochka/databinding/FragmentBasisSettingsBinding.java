/*
 * Gives typed access to the seven child views of the fragment_basis_settings layout, whose root is
 * a ConstraintLayout. inflate builds the view tree and passes it to bind. bind finds each child by
 * id and stops at the first one that is absent, throwing a NullPointerException that names it.
 * When all are present, it constructs the binding through the private constructor.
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
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class FragmentBasisSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnSave;

  @NonNull
  public final CustomEditTextMedium etFirstName;

  @NonNull
  public final CustomEditTextMedium etLastName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so only View methods are available on it without a cast; line2 is the
   * same.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CustomTextViewDimeBold tvTitleSettings;

  /**
   * Reached only from bind, which has already checked each of these seven views for null.
   */
  private FragmentBasisSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnSave, @NonNull CustomEditTextMedium etFirstName,
      @NonNull CustomEditTextMedium etLastName, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull CustomTextViewDimeBold tvTitleSettings) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.tvTitleSettings = tvTitleSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasisSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasisSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false; attaching is
    // handled by hand below.
    View root = inflater.inflate(R.layout.fragment_basis_settings, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasisSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order below decides which id is reported: if ivBack and line1 are both missing, the
    // message names ivBack.
    missingId: {
      id = R.id.btnSave;
      CustomButtonDefault btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      CustomEditTextMedium etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      CustomEditTextMedium etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvTitleSettings;
      CustomTextViewDimeBold tvTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is a ConstraintLayout.
      return new FragmentBasisSettingsBinding((ConstraintLayout) rootView, btnSave, etFirstName,
          etLastName, ivBack, line1, line2, tvTitleSettings);
    }
    // Gives a name like "com.pelsaren.kartochka:id/etLastName" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
