/*
 * Wraps the inflated fragment_auth_email layout and exposes its twelve child views as typed final
 * fields, plus the ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. Callers can also call bind directly
 * on a view inflated elsewhere, as long as that view is a ConstraintLayout that holds every one of
 * these ids.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium;
import com.pelsaren.kartochka.components.textView.CustomSpannableTextView;
import com.pelsaren.kartochka.components.textView.CustomTextViewBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;
import com.loopeer.shadow.ShadowView;

public final class FragmentAuthEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which is the
   * ViewBinding interface's way of handing the tree to a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnAuth;

  @NonNull
  public final CustomButtonDefault btnDontAccount;

  @NonNull
  public final CustomButtonDefault btnLogInPhone;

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

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShadowView shadowView1;

  @NonNull
  public final ShadowView shadowView2;

  @NonNull
  public final CustomSpannableTextView tvPrivatePolice;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   * The fields are final, so they keep these views for the object's whole life.
   */
  private FragmentAuthEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnAuth, @NonNull CustomButtonDefault btnDontAccount,
      @NonNull CustomButtonDefault btnLogInPhone, @NonNull CustomTextViewBold customTextViewBold,
      @NonNull CustomTextViewNormal customTextViewNormal1,
      @NonNull CustomTextViewNormal customTextViewNormal2, @NonNull CustomEditTextMedium etEmail,
      @NonNull CustomEditTextMedium etPassword, @NonNull NestedScrollView scroll,
      @NonNull ShadowView shadowView1, @NonNull ShadowView shadowView2,
      @NonNull CustomSpannableTextView tvPrivatePolice) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnDontAccount = btnDontAccount;
    this.btnLogInPhone = btnLogInPhone;
    this.customTextViewBold = customTextViewBold;
    this.customTextViewNormal1 = customTextViewNormal1;
    this.customTextViewNormal2 = customTextViewNormal2;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.scroll = scroll;
    this.shadowView1 = shadowView1;
    this.shadowView2 = shadowView2;
    this.tvPrivatePolice = tvPrivatePolice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static FragmentAuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // stays false. Any attaching happens on the next lines, so the inflated view, not parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.fragment_auth_email, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // not found. Lookups run in field order: if both etEmail and etPassword are absent, the
    // message names etEmail.
    missingId: {
      id = R.id.btnAuth;
      CustomButtonDefault btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnDontAccount;
      CustomButtonDefault btnDontAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDontAccount == null) {
        break missingId;
      }

      id = R.id.btnLogInPhone;
      CustomButtonDefault btnLogInPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnLogInPhone == null) {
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

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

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

      id = R.id.tvPrivatePolice;
      CustomSpannableTextView tvPrivatePolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolice == null) {
        break missingId;
      }

      // Casts the given view to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, even after all twelve lookups have passed.
      return new FragmentAuthEmailBinding((ConstraintLayout) rootView, btnAuth, btnDontAccount,
          btnLogInPhone, customTextViewBold, customTextViewNormal1, customTextViewNormal2, etEmail,
          etPassword, scroll, shadowView1, shadowView2, tvPrivatePolice);
    }
    // Converts the numeric id into its full resource name so the message names the view, for
    // example "com.pelsaren.kartochka:id/etPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
