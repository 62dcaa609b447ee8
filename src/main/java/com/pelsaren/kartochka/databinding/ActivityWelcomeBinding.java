/*
 * Binds the activity_welcome layout: two CustomButtonDefault buttons and two custom text views,
 * each found by ID under the root ConstraintLayout. inflate builds the tree, optionally attaches
 * it, and passes it to bind. bind checks the four views in declaration order and creates the
 * binding only when none of them is missing.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.textView.CustomTextViewBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class ActivityWelcomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomButtonDefault btnAuth;

  public final CustomButtonDefault btnCreateCard;

  public final CustomTextViewBold customTextViewBold;

  public final CustomTextViewNormal customTextViewNormal;

  private ActivityWelcomeBinding(ConstraintLayout rootView,
      CustomButtonDefault btnAuth, CustomButtonDefault btnCreateCard,
      CustomTextViewBold customTextViewBold,
      CustomTextViewNormal customTextViewNormal) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCreateCard = btnCreateCard;
    this.customTextViewBold = customTextViewBold;
    this.customTextViewNormal = customTextViewNormal;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // parent must be non-null here. The inflate call only used it for layout params and did not
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelcomeBinding bind(View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnAuth;
      // A view found under this ID but of a different class fails with ClassCastException at the
      // assignment instead of breaking out.
      CustomButtonDefault btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnCreateCard;
      CustomButtonDefault btnCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCard == null) {
        // For example, if btnAuth is found but btnCreateCard is absent, control leaves here. The
        // message names btnCreateCard, and neither text view is looked up.
        break missingId;
      }

      id = R.id.customTextViewBold;
      CustomTextViewBold customTextViewBold = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewBold == null) {
        break missingId;
      }

      id = R.id.customTextViewNormal;
      CustomTextViewNormal customTextViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewNormal == null) {
        break missingId;
      }

      // No field aliases the root in this binding. The cast runs only after all four lookups
      // succeed, so a wrong root type shows up last.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnAuth, btnCreateCard,
          customTextViewBold, customTextViewNormal);
    }
    // Reached only through a break. The numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
