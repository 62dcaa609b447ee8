/*
 * Binds the toolbar_pdf layout: a LinearLayout root, also exposed as appbar, holding a back image
 * and a medium-weight title text. bind casts the root first and then requires iv_back and
 * title_pdf. It throws with the resource name of the first one not found.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.textView.CustomTextViewMedium;

public final class ToolbarPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than by id.
   */
  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewMedium titlePdf;

  private ToolbarPdfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ImageView ivBack, @NonNull CustomTextViewMedium titlePdf) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.titlePdf = titlePdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.toolbar_pdf, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root throws ClassCastException
      // before any missing-id check runs.
      LinearLayout appbar = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_pdf;
      CustomTextViewMedium titlePdf = ViewBindings.findChildViewById(rootView, id);
      if (titlePdf == null) {
        break missingId;
      }

      // rootView and appbar are passed as the same object.
      return new ToolbarPdfBinding((LinearLayout) rootView, appbar, ivBack, titlePdf);
    }
    // If iv_back is present but title_pdf is not, id is R.id.title_pdf and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
