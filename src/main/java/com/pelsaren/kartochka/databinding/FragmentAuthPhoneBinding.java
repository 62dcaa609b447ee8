/*
 * Binds the fragment_auth_phone layout, whose root is a NestedScrollView, to typed fields for its
 * child views. inflate creates the view tree and hands it to bind. bind finds each child by id and
 * throws a NullPointerException naming the first id it cannot find. Unlike the other fields,
 * scroll is not looked up: it is the root itself, so scroll and getRoot() return the same object.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.editText.masked.MaskedEditText;
import com.pelsaren.kartochka.components.textView.CustomSpannableTextView;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;
import com.loopeer.shadow.ShadowView;

public final class FragmentAuthPhoneBinding implements ViewBinding {
  /**
   * Same object as the scroll field; bind fills both from the one view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomButtonDefault btnOtherAuth;

  @NonNull
  public final CustomTextViewNormal customTextViewNormal2;

  @NonNull
  public final MaskedEditText etNumberAuth;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final CustomSpannableTextView tvPrivatePolice;

  /**
   * Private, so bind is the only way to get an instance. It runs only once every looked-up child
   * is non-null.
   */
  private FragmentAuthPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButtonDefault btnOtherAuth,
      @NonNull CustomTextViewNormal customTextViewNormal2, @NonNull MaskedEditText etNumberAuth,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView scroll, @NonNull ShadowView shadowView,
      @NonNull CustomSpannableTextView tvPrivatePolice) {
    this.rootView = rootView;
    this.btnOtherAuth = btnOtherAuth;
    this.customTextViewNormal2 = customTextViewNormal2;
    this.etNumberAuth = etNumberAuth;
    this.linearLayout = linearLayout;
    this.llHeader = llHeader;
    this.scroll = scroll;
    this.shadowView = shadowView;
    this.tvPrivatePolice = tvPrivatePolice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to generate layout params for the root. attachToRoot is fixed at false,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be supplied whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Children are checked in this order, so with llHeader and tvPrivatePolice both absent, the
    // error names llHeader.
    missingId: {
      id = R.id.btnOtherAuth;
      CustomButtonDefault btnOtherAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAuth == null) {
        break missingId;
      }

      id = R.id.customTextViewNormal2;
      CustomTextViewNormal customTextViewNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewNormal2 == null) {
        break missingId;
      }

      id = R.id.etNumberAuth;
      MaskedEditText etNumberAuth = ViewBindings.findChildViewById(rootView, id);
      if (etNumberAuth == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The scroll id sits on the root itself, and findChildViewById searches only below the view
      // it is given, so the root is cast instead of searched for. id is left unchanged because
      // this step cannot fail to find anything. A root that is not a NestedScrollView throws
      // ClassCastException here.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.shadowView;
      ShadowView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tvPrivatePolice;
      CustomSpannableTextView tvPrivatePolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolice == null) {
        break missingId;
      }

      return new FragmentAuthPhoneBinding((NestedScrollView) rootView, btnOtherAuth,
          customTextViewNormal2, etNumberAuth, linearLayout, llHeader, scroll, shadowView,
          tvPrivatePolice);
    }
    // Turns id into a name such as "com.pelsaren.kartochka:id/llHeader" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
