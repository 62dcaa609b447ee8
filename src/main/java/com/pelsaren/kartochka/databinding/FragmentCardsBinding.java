/*
 * Binds the fragment_cards layout: a RecyclerView, a CustomSwipeRefreshLayout and an included
 * toolbar under a ConstraintLayout root. bind finds each by id and throws a NullPointerException
 * naming the first one missing. The toolbar view is not stored directly but wrapped in its own
 * ToolbarBinding, so its inner views are reached through mainToolbar.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.reginald.swiperefresh.CustomSwipeRefreshLayout;

public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built by ToolbarBinding.bind from the view found under
   * R.id.main_toolbar.
   */
  @NonNull
  public final ToolbarBinding mainToolbar;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final CustomSwipeRefreshLayout srlRefresh;

  private FragmentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding mainToolbar, @NonNull RecyclerView rvCards,
      @NonNull CustomSwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.rvCards = rvCards;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is decided by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // Kept as a plain View, because it only serves as the root handed to ToolbarBinding.bind.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs before rvCards is looked up, so the toolbar is bound even when a later lookup then
      // fails.
      ToolbarBinding binding_mainToolbar = ToolbarBinding.bind(mainToolbar);

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      CustomSwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentCardsBinding((ConstraintLayout) rootView, binding_mainToolbar, rvCards,
          srlRefresh);
    }
    // Resolves id to a name such as "com.pelsaren.kartochka:id/rvCards" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
