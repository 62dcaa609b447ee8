/*
 * Gives typed access to the views of the fragment_registration layout, whose root is a
 * NestedScrollView. inflate builds the tree detached, optionally adds it to the parent, and then
 * calls bind; bind can also take a root inflated elsewhere. bind resolves the required children in
 * order, stops at the first absent one and throws with its resource name. The scroll field is
 * taken from the root itself rather than found by id, so scroll and getRoot refer to the same
 * view.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium;
import com.pelsaren.kartochka.components.textView.CustomTextViewBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;
import com.loopeer.shadow.ShadowView;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomButtonDefault btnRegistration;

  @NonNull
  public final CustomTextViewBold customTextViewBold;

  @NonNull
  public final CustomTextViewNormal customTextViewNormal1;

  @NonNull
  public final CustomTextViewNormal customTextViewNormal2;

  @NonNull
  public final CustomEditTextMedium etEmail;

  @NonNull
  public final CustomEditTextMedium etPassword;

  /**
   * The same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShadowView shadowView1;

  @NonNull
  public final ShadowView shadowView2;

  /**
   * Receives rootView and scroll as separate parameters, although bind passes the same view for
   * both.
   */
  private FragmentRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButtonDefault btnRegistration,
      @NonNull CustomTextViewBold customTextViewBold,
      @NonNull CustomTextViewNormal customTextViewNormal1,
      @NonNull CustomTextViewNormal customTextViewNormal2,
      @NonNull CustomEditTextMedium etEmail,
      @NonNull CustomEditTextMedium etPassword,
      @NonNull NestedScrollView scroll, @NonNull ShadowView shadowView1,
      @NonNull ShadowView shadowView2) {
    this.rootView = rootView;
    this.btnRegistration = btnRegistration;
    this.customTextViewBold = customTextViewBold;
    this.customTextViewNormal1 = customTextViewNormal1;
    this.customTextViewNormal2 = customTextViewNormal2;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.scroll = scroll;
    this.shadowView1 = shadowView1;
    this.shadowView2 = shadowView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's root; a parent, if given, supplies only
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding the failed id, and every later lookup
    // is skipped.
    missingId: {
      id = R.id.btnRegistration;
      CustomButtonDefault btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.customTextViewBold;
      CustomTextViewBold customTextViewBold = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewBold == null) {
        break missingId;
      }

      id = R.id.customTextViewNormal1;
      CustomTextViewNormal customTextViewNormal1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewNormal1 == null) {
        break missingId;
      }

      id = R.id.customTextViewNormal2;
      CustomTextViewNormal customTextViewNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewNormal2 == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditTextMedium etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CustomEditTextMedium etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and never matches the root's own id, so
      // the root is used directly here, with no lookup or null check.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.shadowView1;
      ShadowView shadowView1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowView1 == null) {
        break missingId;
      }

      id = R.id.shadowView2;
      ShadowView shadowView2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowView2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as scroll.
      return new FragmentRegistrationBinding((NestedScrollView) rootView, btnRegistration,
          customTextViewBold, customTextViewNormal1, customTextViewNormal2, etEmail, etPassword,
          scroll, shadowView1, shadowView2);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
