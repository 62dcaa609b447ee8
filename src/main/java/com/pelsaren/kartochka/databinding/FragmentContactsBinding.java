/*
 * Binds the fragment_contacts layout to typed views. These are two buttons, a LinearLayout, and
 * four TextFieldBoxes input fields, plus the root. inflate builds the tree from the layout
 * resource and passes its root to bind. bind locates each required view by id, one after another,
 * and only when all seven are found does it create the instance. The first missing view ends the
 * search with an exception that names its id, so callers either get every field set or no binding
 * at all.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnBack;

  @NonNull
  public final CustomButtonDefault btnNext;

  @NonNull
  public final LinearLayout llBottomPanel;

  /**
   * One of four fields of type TextFieldBoxes. Because they share a type, only the order of
   * constructor arguments decides which field gets which view.
   */
  @NonNull
  public final TextFieldBoxes tvDirector;

  @NonNull
  public final TextFieldBoxes tvEmail;

  @NonNull
  public final TextFieldBoxes tvNumberTelephone;

  @NonNull
  public final TextFieldBoxes tvSite;

  /**
   * Private, so bind is the only caller. Its positional arguments must line up with these
   * parameters, or same-typed fields are silently swapped.
   */
  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnBack, @NonNull CustomButtonDefault btnNext,
      @NonNull LinearLayout llBottomPanel, @NonNull TextFieldBoxes tvDirector,
      @NonNull TextFieldBoxes tvEmail, @NonNull TextFieldBoxes tvNumberTelephone,
      @NonNull TextFieldBoxes tvSite) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llBottomPanel = llBottomPanel;
    this.tvDirector = tvDirector;
    this.tvEmail = tvEmail;
    this.tvNumberTelephone = tvNumberTelephone;
    this.tvSite = tvSite;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root rather than parent, which bind
    // needs. The root is attached separately below.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block ends either in the return, after all seven lookups succeed, or in a break with id
    // set to the failing lookup. For example, if btnNext is missing, id holds R.id.btnNext, the
    // five later lookups are skipped, and the exception names btnNext.
    missingId: {
      id = R.id.btnBack;
      CustomButtonDefault btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CustomButtonDefault btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBottomPanel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      TextFieldBoxes tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextFieldBoxes tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNumberTelephone;
      TextFieldBoxes tvNumberTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTelephone == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextFieldBoxes tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another class throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentContactsBinding((ConstraintLayout) rootView, btnBack, btnNext, llBottomPanel,
          tvDirector, tvEmail, tvNumberTelephone, tvSite);
    }
    // For a missing tvSite the message reads "Missing required view with ID:
    // com.pelsaren.kartochka:id/tvSite".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate that called it, so no binding exists for a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
