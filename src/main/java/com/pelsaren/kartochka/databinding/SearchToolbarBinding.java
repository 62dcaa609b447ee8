/*
 * Binds the search_toolbar layout: a search edit field etSearch, a back image ivBack and the root
 * ConstraintLayout. The root is exposed twice, as getRoot() and as searchtoolbar. Inflation always
 * goes through bind, which checks etSearch and then ivBack and throws with the resource name of
 * the first one absent.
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
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditTextMedium etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, because bind sets it to the cast root rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout searchtoolbar;

  private SearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditTextMedium etSearch, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout searchtoolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.searchtoolbar = searchtoolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the branch below so that
    // the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.etSearch;
      CustomEditTextMedium etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // There is no lookup and no null check, so this step cannot reach the missing-id path; only
      // the cast can throw.
      ConstraintLayout searchtoolbar = (ConstraintLayout) rootView;

      return new SearchToolbarBinding((ConstraintLayout) rootView, etSearch, ivBack, searchtoolbar);
    }
    // Reached only through a break, so id names the missing view, for example the ivBack id when
    // etSearch was found but ivBack was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
