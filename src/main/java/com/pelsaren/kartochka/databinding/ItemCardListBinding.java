/*
 * Binds a list item layout whose root ConstraintLayout is itself exposed as clPanel, alongside two
 * text views. bind takes the root as clPanel without any lookup. It then finds tvINN and tvTitle
 * by id and throws on the first one that is missing.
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

public final class ItemCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so clPanel and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final CustomTextViewNormal tvINN;

  @NonNull
  public final CustomTextViewDimeBold tvTitle;

  private ItemCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull CustomTextViewNormal tvINN,
      @NonNull CustomTextViewDimeBold tvTitle) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.tvINN = tvINN;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast, not looked up, so clPanel can't be missing. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout clPanel = (ConstraintLayout) rootView;

      // If both text views are absent, only tvINN is named, because it is checked first.
      id = R.id.tvINN;
      CustomTextViewNormal tvINN = ViewBindings.findChildViewById(rootView, id);
      if (tvINN == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewDimeBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clPanel.
      return new ItemCardListBinding((ConstraintLayout) rootView, clPanel, tvINN, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
