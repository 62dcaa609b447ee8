/*
 * Binds the fragment_color_setting layout to typed fields. These are twenty ImageView color
 * swatches held in a GridLayout field, an edit field, a text view, a plain view, and a nested
 * ToolbarColorBinding built from an included layout. inflate builds the views from the layout
 * resource and forwards the root to bind. bind looks up each required view in a fixed sequence,
 * binds the included toolbar in the middle of that sequence, and then creates the instance through
 * the private constructor. A missing view stops the sequence and raises an exception that names
 * the first absent id. No partially filled binding is ever returned.
 */
package com.pelsaren.kartochka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsaren.kartochka.R;
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;

public final class FragmentColorSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view it was given, so that view must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of twenty ImageView fields, btnColor0 to btnColor19. They are declared in the text order
   * of their names, so btnColor10 through btnColor19 sit between btnColor1 and btnColor2 rather
   * than in numeric order.
   */
  @NonNull
  public final ImageView btnColor0;

  @NonNull
  public final ImageView btnColor1;

  @NonNull
  public final ImageView btnColor10;

  @NonNull
  public final ImageView btnColor11;

  @NonNull
  public final ImageView btnColor12;

  @NonNull
  public final ImageView btnColor13;

  @NonNull
  public final ImageView btnColor14;

  @NonNull
  public final ImageView btnColor15;

  @NonNull
  public final ImageView btnColor16;

  @NonNull
  public final ImageView btnColor17;

  @NonNull
  public final ImageView btnColor18;

  @NonNull
  public final ImageView btnColor19;

  @NonNull
  public final ImageView btnColor2;

  @NonNull
  public final ImageView btnColor3;

  @NonNull
  public final ImageView btnColor4;

  @NonNull
  public final ImageView btnColor5;

  @NonNull
  public final ImageView btnColor6;

  @NonNull
  public final ImageView btnColor7;

  @NonNull
  public final ImageView btnColor8;

  @NonNull
  public final ImageView btnColor9;

  /**
   * Typed as a plain View, so only View members are reachable on it without a cast.
   */
  @NonNull
  public final View colorSelectBlock;

  @NonNull
  public final CustomEditTextMedium etEditColor;

  @NonNull
  public final GridLayout glColors;

  /**
   * Holds a binding object rather than a view. bind finds the include's root by this id and passes
   * it to ToolbarColorBinding.bind, so the toolbar's own views are reached through this field.
   */
  @NonNull
  public final ToolbarColorBinding include2;

  @NonNull
  public final CustomTextViewDimeBold tvYouColor;

  /**
   * Arguments are positional, and twenty of them share the type ImageView. Swapping two in a call
   * still compiles but wires a swatch to the wrong field, so call order must match the parameter
   * order exactly.
   */
  private FragmentColorSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnColor0, @NonNull ImageView btnColor1, @NonNull ImageView btnColor10,
      @NonNull ImageView btnColor11, @NonNull ImageView btnColor12, @NonNull ImageView btnColor13,
      @NonNull ImageView btnColor14, @NonNull ImageView btnColor15, @NonNull ImageView btnColor16,
      @NonNull ImageView btnColor17, @NonNull ImageView btnColor18, @NonNull ImageView btnColor19,
      @NonNull ImageView btnColor2, @NonNull ImageView btnColor3, @NonNull ImageView btnColor4,
      @NonNull ImageView btnColor5, @NonNull ImageView btnColor6, @NonNull ImageView btnColor7,
      @NonNull ImageView btnColor8, @NonNull ImageView btnColor9, @NonNull View colorSelectBlock,
      @NonNull CustomEditTextMedium etEditColor, @NonNull GridLayout glColors,
      @NonNull ToolbarColorBinding include2, @NonNull CustomTextViewDimeBold tvYouColor) {
    this.rootView = rootView;
    this.btnColor0 = btnColor0;
    this.btnColor1 = btnColor1;
    this.btnColor10 = btnColor10;
    this.btnColor11 = btnColor11;
    this.btnColor12 = btnColor12;
    this.btnColor13 = btnColor13;
    this.btnColor14 = btnColor14;
    this.btnColor15 = btnColor15;
    this.btnColor16 = btnColor16;
    this.btnColor17 = btnColor17;
    this.btnColor18 = btnColor18;
    this.btnColor19 = btnColor19;
    this.btnColor2 = btnColor2;
    this.btnColor3 = btnColor3;
    this.btnColor4 = btnColor4;
    this.btnColor5 = btnColor5;
    this.btnColor6 = btnColor6;
    this.btnColor7 = btnColor7;
    this.btnColor8 = btnColor8;
    this.btnColor9 = btnColor9;
    this.colorSelectBlock = colorSelectBlock;
    this.etEditColor = etEditColor;
    this.glColors = glColors;
    this.include2 = include2;
    this.tvYouColor = tvYouColor;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root itself. Attachment, when
    // requested, happens on the next lines after the tree is complete.
    View root = inflater.inflate(R.layout.fragment_color_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the lookup that failed, which the code after the
    // block turns into the exception message. The twenty-six lookups run strictly in sequence, and
    // the first null ends them.
    missingId: {
      id = R.id.btnColor0;
      ImageView btnColor0 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor0 == null) {
        break missingId;
      }

      id = R.id.btnColor1;
      ImageView btnColor1 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor1 == null) {
        break missingId;
      }

      // btnColor10 is looked up third, right after btnColor1, in the same text order as the
      // fields. When several views are absent, this order decides which id is reported; for
      // example, if btnColor10 and btnColor2 are both missing, btnColor10 is named.
      id = R.id.btnColor10;
      ImageView btnColor10 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor10 == null) {
        break missingId;
      }

      id = R.id.btnColor11;
      ImageView btnColor11 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor11 == null) {
        break missingId;
      }

      id = R.id.btnColor12;
      ImageView btnColor12 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor12 == null) {
        break missingId;
      }

      id = R.id.btnColor13;
      ImageView btnColor13 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor13 == null) {
        break missingId;
      }

      id = R.id.btnColor14;
      ImageView btnColor14 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor14 == null) {
        break missingId;
      }

      id = R.id.btnColor15;
      ImageView btnColor15 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor15 == null) {
        break missingId;
      }

      id = R.id.btnColor16;
      ImageView btnColor16 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor16 == null) {
        break missingId;
      }

      id = R.id.btnColor17;
      ImageView btnColor17 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor17 == null) {
        break missingId;
      }

      id = R.id.btnColor18;
      ImageView btnColor18 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor18 == null) {
        break missingId;
      }

      id = R.id.btnColor19;
      ImageView btnColor19 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor19 == null) {
        break missingId;
      }

      id = R.id.btnColor2;
      ImageView btnColor2 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor2 == null) {
        break missingId;
      }

      id = R.id.btnColor3;
      ImageView btnColor3 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor3 == null) {
        break missingId;
      }

      id = R.id.btnColor4;
      ImageView btnColor4 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor4 == null) {
        break missingId;
      }

      id = R.id.btnColor5;
      ImageView btnColor5 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor5 == null) {
        break missingId;
      }

      id = R.id.btnColor6;
      ImageView btnColor6 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor6 == null) {
        break missingId;
      }

      id = R.id.btnColor7;
      ImageView btnColor7 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor7 == null) {
        break missingId;
      }

      id = R.id.btnColor8;
      ImageView btnColor8 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor8 == null) {
        break missingId;
      }

      id = R.id.btnColor9;
      ImageView btnColor9 = ViewBindings.findChildViewById(rootView, id);
      if (btnColor9 == null) {
        break missingId;
      }

      id = R.id.colorSelectBlock;
      View colorSelectBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectBlock == null) {
        break missingId;
      }

      id = R.id.etEditColor;
      CustomEditTextMedium etEditColor = ViewBindings.findChildViewById(rootView, id);
      if (etEditColor == null) {
        break missingId;
      }

      id = R.id.glColors;
      GridLayout glColors = ViewBindings.findChildViewById(rootView, id);
      if (glColors == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is found by the id set on the include tag, as a plain View, because only its
      // root is needed to build the nested binding.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Runs only after include2 was found. Any exception from ToolbarColorBinding.bind is not
      // caught here, so it leaves this method directly instead of going through the missingId path
      // below.
      ToolbarColorBinding binding_include2 = ToolbarColorBinding.bind(include2);

      // Checked after the toolbar is bound, so a missing tvYouColor is reported only if
      // ToolbarColorBinding.bind returned normally.
      id = R.id.tvYouColor;
      CustomTextViewDimeBold tvYouColor = ViewBindings.findChildViewById(rootView, id);
      if (tvYouColor == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root, and the argument list must follow the
      // constructor's parameter order, including the text-ordered color views.
      return new FragmentColorSettingBinding((ConstraintLayout) rootView, btnColor0, btnColor1,
          btnColor10, btnColor11, btnColor12, btnColor13, btnColor14, btnColor15, btnColor16,
          btnColor17, btnColor18, btnColor19, btnColor2, btnColor3, btnColor4, btnColor5, btnColor6,
          btnColor7, btnColor8, btnColor9, colorSelectBlock, etEditColor, glColors,
          binding_include2, tvYouColor);
    }
    // For a missing glColors, the message reads "Missing required view with ID:
    // com.pelsaren.kartochka:id/glColors".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends bind, so a caller gets either a binding with every field set or this
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
