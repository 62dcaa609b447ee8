/*
 * Gives typed access to the views of the security layout: a save button, a back image, three plain
 * View separators, three password edit fields and a title. Instances come from inflate, which
 * always goes through bind, or from bind directly. bind checks nine child ids in a fixed order and
 * throws on the first one that is missing. Otherwise it builds the binding with every reference
 * set once.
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

/**
 * Binding for R.layout.fragment_security. The three password fields map from the ids passwordOld,
 * passwordNew and passwordConfirmation.
 */
public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; it is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnSave;

  @NonNull
  public final ImageView ivBack;

  /**
   * line1 to line3 are typed as plain View, so the lookup in bind accepts any view class for these
   * ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final CustomEditTextMedium passwordConfirmation;

  @NonNull
  public final CustomEditTextMedium passwordNew;

  @NonNull
  public final CustomEditTextMedium passwordOld;

  @NonNull
  public final CustomTextViewDimeBold tvTitleSettings;

  /**
   * Callable only from bind, which has already checked each argument for null.
   */
  private FragmentSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnSave, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull CustomEditTextMedium passwordConfirmation,
      @NonNull CustomEditTextMedium passwordNew, @NonNull CustomEditTextMedium passwordOld,
      @NonNull CustomTextViewDimeBold tvTitleSettings) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.passwordConfirmation = passwordConfirmation;
    this.passwordNew = passwordNew;
    this.passwordOld = passwordOld;
    this.tvTitleSettings = tvTitleSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps inflation the same
    // in both cases, with parent used only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other root type fails at the cast in the return with
   * ClassCastException.
   */
  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First check in the sequence; if btnSave and ivBack are both missing, the error names
      // btnSave, because the block is left at the first failure.
      id = R.id.btnSave;
      CustomButtonDefault btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The error message uses the layout id, for example ":id/passwordConfirmation".
      id = R.id.passwordConfirmation;
      CustomEditTextMedium passwordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmation == null) {
        break missingId;
      }

      id = R.id.passwordNew;
      CustomEditTextMedium passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }

      id = R.id.passwordOld;
      CustomEditTextMedium passwordOld = ViewBindings.findChildViewById(rootView, id);
      if (passwordOld == null) {
        break missingId;
      }

      id = R.id.tvTitleSettings;
      CustomTextViewDimeBold tvTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      // Argument order must match the constructor: passwordConfirmation, passwordNew, passwordOld,
      // the same order in which they were looked up.
      return new FragmentSecurityBinding((ConstraintLayout) rootView, btnSave, ivBack, line1, line2,
          line3, passwordConfirmation, passwordNew, passwordOld, tvTitleSettings);
    }
    // getResourceName maps the last assigned id back to its name, so the message points at the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
