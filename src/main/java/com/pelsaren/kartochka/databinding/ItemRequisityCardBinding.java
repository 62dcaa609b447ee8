/*
 * Binds a layout whose root is a TextFieldBoxes and exposes that same view as tvRequisity. bind
 * does no id lookup, so it cannot fail on a missing child, only on a null or wrongly typed root.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes;

public final class ItemRequisityCardBinding implements ViewBinding {
  @NonNull
  private final TextFieldBoxes rootView;

  @NonNull
  public final TextFieldBoxes tvRequisity;

  private ItemRequisityCardBinding(@NonNull TextFieldBoxes rootView,
      @NonNull TextFieldBoxes tvRequisity) {
    this.rootView = rootView;
    this.tvRequisity = tvRequisity;
  }

  @Override
  @NonNull
  public TextFieldBoxes getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequisityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequisityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_requisity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequisityCardBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the missing-id error used by the other bindings,
    // and it names the argument instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextFieldBoxes throws ClassCastException at this cast.
    TextFieldBoxes tvRequisity = (TextFieldBoxes) rootView;

    // rootView and tvRequisity end up as the same object.
    return new ItemRequisityCardBinding((TextFieldBoxes) rootView, tvRequisity);
  }
}
