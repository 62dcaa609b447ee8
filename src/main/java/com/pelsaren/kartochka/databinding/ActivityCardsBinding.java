/*
 * Finds the bottom app bar, bottom navigation view and create-card button inside the
 * activity_cards layout and keeps them as public fields. The root CoordinatorLayout is also
 * exposed as ltContent. inflate builds the tree and calls bind. bind looks up each required child
 * in a fixed order and builds the binding only when all three are found.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCardsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomAppBar bottomBar;

  public final BottomNavigationView bottomNavigation;

  public final FloatingActionButton btnCreateCard;

  public final CoordinatorLayout ltContent;

  private ActivityCardsBinding(CoordinatorLayout rootView, BottomAppBar bottomBar,
      BottomNavigationView bottomNavigation,
      FloatingActionButton btnCreateCard, CoordinatorLayout ltContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
    this.btnCreateCard = btnCreateCard;
    this.ltContent = ltContent;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cards, parent, false);
    // addView needs a non-null parent here, because the inflate call above only borrowed parent
    // for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardsBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the first ID that was not found.
    int id;
    // Each null lookup jumps to the code after this block. For example, if bottom_bar is found but
    // bottomNavigation is not, control leaves here, btnCreateCard is never looked up, and the
    // message names bottomNavigation.
    missingId: {
      id = R.id.bottom_bar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnCreateCard;
      FloatingActionButton btnCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCard == null) {
        break missingId;
      }

      // Same object as rootView. The cast fails with ClassCastException only after all three
      // children were found.
      CoordinatorLayout ltContent = (CoordinatorLayout) rootView;

      return new ActivityCardsBinding((CoordinatorLayout) rootView, bottomBar, bottomNavigation,
          btnCreateCard, ltContent);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
