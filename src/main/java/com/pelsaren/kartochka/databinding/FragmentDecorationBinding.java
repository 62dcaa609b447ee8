/*
 * Binds the views of the fragment_decoration layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds each required child by id and hands the root plus the fifteen views found to the private
 * constructor, in the order it looked them up. bind can also be called directly on a tree that was
 * inflated elsewhere. Nothing is cached between calls: each call yields a new binding whose fields
 * point only at the views of the tree it was given.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.button.CustomButtonDefault;
import com.pelsaren.kartochka.components.carousel.CarouselView;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class FragmentDecorationBinding implements ViewBinding {
  /**
   * Held as the ConstraintLayout that bind cast the root to, so getRoot can return that type
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonDefault btnBack;

  @NonNull
  public final CustomButtonDefault btnNext;

  @NonNull
  public final ImageView ivCardColor;

  @NonNull
  public final ImageView ivCarousel1;

  @NonNull
  public final ImageView ivCarousel2;

  @NonNull
  public final ImageView ivCarousel3;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final ConstraintLayout llLogoPanel;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final CustomTextViewNormal tvCardColor;

  @NonNull
  public final CustomTextViewNormal tvUploadImage;

  @NonNull
  public final CarouselView viewCarousel;

  /**
   * Private, so an instance exists only after bind has found every view non-null. The parameters
   * are positional and must keep the order of the call in bind. Six are ImageView, so swapping two
   * of them still compiles but binds each field to the other's view.
   */
  private FragmentDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonDefault btnBack, @NonNull CustomButtonDefault btnNext,
      @NonNull ImageView ivCardColor, @NonNull ImageView ivCarousel1, @NonNull ImageView ivCarousel2,
      @NonNull ImageView ivCarousel3, @NonNull ImageView ivFolder, @NonNull ImageView ivIconLogo,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llBottomPanel,
      @NonNull ConstraintLayout llLogoPanel, @NonNull RelativeLayout rlColor,
      @NonNull CustomTextViewNormal tvCardColor, @NonNull CustomTextViewNormal tvUploadImage,
      @NonNull CarouselView viewCarousel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivCardColor = ivCardColor;
    this.ivCarousel1 = ivCarousel1;
    this.ivCarousel2 = ivCarousel2;
    this.ivCarousel3 = ivCarousel3;
    this.ivFolder = ivFolder;
    this.ivIconLogo = ivIconLogo;
    this.linearLayout2 = linearLayout2;
    this.llBottomPanel = llBottomPanel;
    this.llLogoPanel = llLogoPanel;
    this.rlColor = rlColor;
    this.tvCardColor = tvCardColor;
    this.tvUploadImage = tvUploadImage;
    this.viewCarousel = viewCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params written on the root in the layout file are not
   * applied and the root is attached nowhere; the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, because
   * LayoutInflater.inflate with true returns parent rather than the inflated root that bind needs.
   * Passing parent still lets it build the root's layout params. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_decoration tree: lookups search below it, and the
   * final cast throws ClassCastException for a root that is not a ConstraintLayout. Lookups run in
   * alphabetical order of id name, so if ivFolder and tvCardColor are both absent, the exception
   * names ivFolder.
   */
  @NonNull
  public static FragmentDecorationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, and its result is checked against the declared type only at
      // this assignment. A view with this id but of another class therefore throws
      // ClassCastException here instead of the missing-view exception below.
      CustomButtonDefault btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      CustomButtonDefault btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivCardColor;
      ImageView ivCardColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCardColor == null) {
        break missingId;
      }

      id = R.id.ivCarousel1;
      ImageView ivCarousel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarousel1 == null) {
        break missingId;
      }

      id = R.id.ivCarousel2;
      ImageView ivCarousel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarousel2 == null) {
        break missingId;
      }

      id = R.id.ivCarousel3;
      ImageView ivCarousel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCarousel3 == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivIconLogo;
      ImageView ivIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llBottomPanel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.llLogoPanel;
      ConstraintLayout llLogoPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLogoPanel == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.tvCardColor;
      CustomTextViewNormal tvCardColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCardColor == null) {
        break missingId;
      }

      id = R.id.tvUploadImage;
      CustomTextViewNormal tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.viewCarousel;
      // This is the last lookup; once it succeeds nothing else is checked, so extra views with
      // other ids in the layout are allowed.
      CarouselView viewCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewCarousel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every @NonNull field receives
      // a real view.
      return new FragmentDecorationBinding((ConstraintLayout) rootView, btnBack, btnNext,
          ivCardColor, ivCarousel1, ivCarousel2, ivCarousel3, ivFolder, ivIconLogo, linearLayout2,
          llBottomPanel, llLogoPanel, rlColor, tvCardColor, tvUploadImage, viewCarousel);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.pelsaren.kartochka:id/btnBack". Views later in the sequence are not checked. A layout
    // missing several ids therefore fails on each in turn as they are restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
