/*
 * Binds the fragment_read_pdf layout, which has a LinearLayout root holding a PDFView and an
 * included toolbar. bind finds both children beneath the root and, for the toolbar, builds a
 * nested ToolbarPdfBinding from the found view, so the toolbar's own children are reached through
 * that object. If either id is missing, bind throws a NullPointerException naming it.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.main.editCard.readPDF.PDFView;

public final class FragmentReadPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Holds a nested binding rather than a view; bind builds it from the included toolbar's root.
   */
  @NonNull
  public final ToolbarPdfBinding toolbarPdf;

  private FragmentReadPdfBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ToolbarPdfBinding toolbarPdf) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbarPdf = toolbarPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbarPdf;
      // Looked up as a plain View, because it is only passed on to ToolbarPdfBinding.bind.
      View toolbarPdf = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdf == null) {
        break missingId;
      }
      // Runs only after the include itself was found; any failure inside it comes from
      // ToolbarPdfBinding.bind, not from the check in this method.
      ToolbarPdfBinding binding_toolbarPdf = ToolbarPdfBinding.bind(toolbarPdf);

      return new FragmentReadPdfBinding((LinearLayout) rootView, pdfView, binding_toolbarPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
