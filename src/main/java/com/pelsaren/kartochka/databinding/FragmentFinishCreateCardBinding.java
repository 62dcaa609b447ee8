/*
 * Gives typed access to six required child views of the fragment_finish_create_card layout and to
 * its ConstraintLayout root. Both inflate overloads inflate the layout detached and then call
 * bind, which also accepts a root inflated elsewhere. bind resolves the ids one by one in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Only a
 * complete set reaches the private constructor, so every field of a built instance is non-null.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class FragmentFinishCreateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnBackGoList;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Typed as CustomTextViewDimeBold despite its name; the lookup in bind assigns the found view to
   * that type, so the view with this id must be one.
   */
  @NonNull
  public final CustomTextViewDimeBold customTextViewNormal3;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextViewNormal tvTitleInfo;

  private FragmentFinishCreateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnBackGoList, @NonNull LinearLayout btnShare,
      @NonNull CustomTextViewDimeBold customTextViewNormal3, @NonNull ImageView ivCard,
      @NonNull ProgressBar progress, @NonNull CustomTextViewNormal tvTitleInfo) {
    this.rootView = rootView;
    this.btnBackGoList = btnBackGoList;
    this.btnShare = btnShare;
    this.customTextViewNormal3 = customTextViewNormal3;
    this.ivCard = ivCard;
    this.progress = progress;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root itself, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_finish_create_card, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishCreateCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any step leaves the block with id set to that step's id. The remaining
    // lookups are skipped, so only the first missing view is named in the exception.
    missingId: {
      id = R.id.btnBackGoList;
      CustomButtonDefault btnBackGoList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGoList == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.customTextViewNormal3;
      CustomTextViewDimeBold customTextViewNormal3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewNormal3 == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      CustomTextViewNormal tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      return new FragmentFinishCreateCardBinding((ConstraintLayout) rootView, btnBackGoList, btnShare,
          customTextViewNormal3, ivCard, progress, tvTitleInfo);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
