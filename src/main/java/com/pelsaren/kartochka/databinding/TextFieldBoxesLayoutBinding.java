/*
 * Binds the text_field_boxes_layout layout, a RelativeLayout whose nested views form a boxed text
 * field: an edit-text frame, helper and label texts, a clipping panel and several inner
 * RelativeLayouts. Callers either inflate the layout or bind an existing view, and they get all
 * seven children as typed final fields. bind resolves the children by id in a fixed order and
 * builds the holder only when all seven are present. Otherwise it throws, naming the first missing
 * id, so a partly bound instance never exists.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.editText.input.ClipToBoundsView;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class TextFieldBoxesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by text_field_boxes_editTextLayout, the one id here in mixed case rather than snake
   * case.
   */
  @NonNull
  public final FrameLayout textFieldBoxesEditTextLayout;

  @NonNull
  public final CustomTextViewNormal textFieldBoxesHelper;

  @NonNull
  public final RelativeLayout textFieldBoxesInputLayout;

  @NonNull
  public final CustomTextViewNormal textFieldBoxesLabel;

  /**
   * Typed as the app's ClipToBoundsView, so the view under text_field_boxes_panel must be that
   * class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final ClipToBoundsView textFieldBoxesPanel;

  @NonNull
  public final RelativeLayout textFieldBoxesRightShell;

  @NonNull
  public final RelativeLayout textFieldBoxesUpperPanel;

  private TextFieldBoxesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout textFieldBoxesEditTextLayout,
      @NonNull CustomTextViewNormal textFieldBoxesHelper,
      @NonNull RelativeLayout textFieldBoxesInputLayout,
      @NonNull CustomTextViewNormal textFieldBoxesLabel,
      @NonNull ClipToBoundsView textFieldBoxesPanel,
      @NonNull RelativeLayout textFieldBoxesRightShell,
      @NonNull RelativeLayout textFieldBoxesUpperPanel) {
    this.rootView = rootView;
    this.textFieldBoxesEditTextLayout = textFieldBoxesEditTextLayout;
    this.textFieldBoxesHelper = textFieldBoxesHelper;
    this.textFieldBoxesInputLayout = textFieldBoxesInputLayout;
    this.textFieldBoxesLabel = textFieldBoxesLabel;
    this.textFieldBoxesPanel = textFieldBoxesPanel;
    this.textFieldBoxesRightShell = textFieldBoxesRightShell;
    this.textFieldBoxesUpperPanel = textFieldBoxesUpperPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBoxesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFieldBoxesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind must cast to
    // RelativeLayout; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.text_field_boxes_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldBoxesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each of the seven lookups stores its id first, so a null result leaves the matching id for
    // the error message.
    missingId: {
      id = R.id.text_field_boxes_editTextLayout;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth below the root but not be the root itself.
      FrameLayout textFieldBoxesEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesEditTextLayout == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_helper;
      CustomTextViewNormal textFieldBoxesHelper = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesHelper == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_input_layout;
      RelativeLayout textFieldBoxesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesInputLayout == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_label;
      CustomTextViewNormal textFieldBoxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesLabel == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_panel;
      ClipToBoundsView textFieldBoxesPanel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesPanel == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_right_shell;
      RelativeLayout textFieldBoxesRightShell = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesRightShell == null) {
        break missingId;
      }

      id = R.id.text_field_boxes_upper_panel;
      RelativeLayout textFieldBoxesUpperPanel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBoxesUpperPanel == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, and the binding is built only after all seven
      // checks pass.
      return new TextFieldBoxesLayoutBinding((RelativeLayout) rootView, textFieldBoxesEditTextLayout,
          textFieldBoxesHelper, textFieldBoxesInputLayout, textFieldBoxesLabel, textFieldBoxesPanel,
          textFieldBoxesRightShell, textFieldBoxesUpperPanel);
    }
    // For example, if the first three views exist but the label is absent, id equals
    // R.id.text_field_boxes_label, and the message ends with its full resource name, which
    // includes package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
