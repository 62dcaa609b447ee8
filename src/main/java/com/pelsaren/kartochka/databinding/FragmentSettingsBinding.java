/*
 * Binds the settings layout to typed fields: two separator Views, nine text views and the root.
 * bind resolves eleven child ids in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. When all are found, it calls the private constructor, which
 * only stores them. Both inflate overloads end in bind, so every way to get an instance runs the
 * same checks.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CustomTextViewNormal tvBasisSettings;

  @NonNull
  public final CustomTextViewNormal tvEmail;

  @NonNull
  public final CustomTextViewNormal tvEmailItem;

  @NonNull
  public final CustomTextViewNormal tvEmailNotConfirmed;

  @NonNull
  public final CustomTextViewNormal tvExit;

  /**
   * tvFullName and tvTitleSettings are CustomTextViewDimeBold, while the other text fields are
   * CustomTextViewNormal. Each declared type must match the view class in the layout, or assigning
   * the result of the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextViewDimeBold tvFullName;

  @NonNull
  public final CustomTextViewNormal tvNumberTelephone;

  @NonNull
  public final CustomTextViewNormal tvSecurity;

  @NonNull
  public final CustomTextViewDimeBold tvTitleSettings;

  /**
   * Private, so instances exist only after bind has found every view; the body just assigns each
   * argument to its field.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull CustomTextViewNormal tvBasisSettings,
      @NonNull CustomTextViewNormal tvEmail, @NonNull CustomTextViewNormal tvEmailItem,
      @NonNull CustomTextViewNormal tvEmailNotConfirmed, @NonNull CustomTextViewNormal tvExit,
      @NonNull CustomTextViewDimeBold tvFullName, @NonNull CustomTextViewNormal tvNumberTelephone,
      @NonNull CustomTextViewNormal tvSecurity, @NonNull CustomTextViewDimeBold tvTitleSettings) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBasisSettings = tvBasisSettings;
    this.tvEmail = tvEmail;
    this.tvEmailItem = tvEmailItem;
    this.tvEmailNotConfirmed = tvEmailNotConfirmed;
    this.tvExit = tvExit;
    this.tvFullName = tvFullName;
    this.tvNumberTelephone = tvNumberTelephone;
    this.tvSecurity = tvSecurity;
    this.tvTitleSettings = tvTitleSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with true, it must be non-null or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the root is already attached when a missing id throws.
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root; otherwise the cast in the return throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this fixed order and stop at the first null; for example, if tvEmail and
      // tvExit are both missing, the message names only tvEmail.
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

      id = R.id.tvBasisSettings;
      CustomTextViewNormal tvBasisSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBasisSettings == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      CustomTextViewNormal tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailItem;
      CustomTextViewNormal tvEmailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailItem == null) {
        break missingId;
      }

      id = R.id.tvEmailNotConfirmed;
      CustomTextViewNormal tvEmailNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotConfirmed == null) {
        break missingId;
      }

      id = R.id.tvExit;
      CustomTextViewNormal tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      CustomTextViewDimeBold tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvNumberTelephone;
      CustomTextViewNormal tvNumberTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTelephone == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      CustomTextViewNormal tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvTitleSettings;
      CustomTextViewDimeBold tvTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettings == null) {
        break missingId;
      }

      // Reached only when each of the eleven lookups returned a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, line1, line2, tvBasisSettings,
          tvEmail, tvEmailItem, tvEmailNotConfirmed, tvExit, tvFullName, tvNumberTelephone,
          tvSecurity, tvTitleSettings);
    }
    // id holds the last id assigned before the break, so getResourceName returns the name of the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
