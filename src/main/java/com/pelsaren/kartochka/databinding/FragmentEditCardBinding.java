/*
 * Binds the views of the fragment_edit_card layout, whose root is a LinearLayout, to thirty-eight
 * typed final fields. inflate builds the tree from that layout and passes its root to bind. bind
 * finds each required child by id, in alphabetical order of id name, and hands the root plus every
 * view found to the private constructor in that same order. bind may also be called on a tree
 * inflated elsewhere. Many ids here also appear in fragment_decoration. Since R.id constants are
 * per-package integers, both bindings use the same values, yet each one searches only the tree it
 * is given.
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
import com.pelsaren.kartochka.components.editText.input.TextFieldBoxes;
import com.pelsaren.kartochka.components.textView.CustomTextViewDimeBold;
import com.pelsaren.kartochka.components.textView.CustomTextViewNormal;

public final class FragmentEditCardBinding implements ViewBinding {
  /**
   * Held as the LinearLayout that bind cast the root to, which lets getRoot return that type in
   * place of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonDefault btnOpenSite;

  /**
   * Typed as LinearLayout, so bind accepts for this id only a LinearLayout or a subclass of it; a
   * view of any other class with this id fails at its lookup.
   */
  @NonNull
  public final LinearLayout btnShare;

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
  public final ConstraintLayout llLogoPanel;

  @NonNull
  public final RelativeLayout rlColor;

  /**
   * First of twenty-one TextFieldBoxes fields. Because they all share one type, the compiler
   * cannot tell them apart, and only their names tie each field to its id.
   */
  @NonNull
  public final TextFieldBoxes tvAbbreviatedName;

  @NonNull
  public final TextFieldBoxes tvActualAddress;

  @NonNull
  public final TextFieldBoxes tvBICbank;

  @NonNull
  public final CustomTextViewNormal tvCardColor;

  @NonNull
  public final TextFieldBoxes tvCorresponceInvoices;

  @NonNull
  public final TextFieldBoxes tvDirector;

  @NonNull
  public final TextFieldBoxes tvEmail;

  @NonNull
  public final TextFieldBoxes tvFullName;

  @NonNull
  public final TextFieldBoxes tvINN;

  @NonNull
  public final TextFieldBoxes tvINNBank;

  @NonNull
  public final TextFieldBoxes tvKPP;

  @NonNull
  public final TextFieldBoxes tvLegalAddress;

  @NonNull
  public final TextFieldBoxes tvNameBank;

  @NonNull
  public final TextFieldBoxes tvNumberTelephone;

  @NonNull
  public final TextFieldBoxes tvOGRN;

  @NonNull
  public final TextFieldBoxes tvOGRNIP;

  @NonNull
  public final TextFieldBoxes tvOKATO;

  @NonNull
  public final TextFieldBoxes tvOKPO;

  @NonNull
  public final TextFieldBoxes tvOKTMO;

  @NonNull
  public final TextFieldBoxes tvPaymentAccount;

  @NonNull
  public final TextFieldBoxes tvPostalAddress;

  @NonNull
  public final TextFieldBoxes tvSite;

  /**
   * The four CustomTextViewDimeBold fields are required like all the rest: a layout lacking any
   * one of them cannot be bound at all.
   */
  @NonNull
  public final CustomTextViewDimeBold tvTitleBankDetails;

  @NonNull
  public final CustomTextViewDimeBold tvTitleContacts;

  @NonNull
  public final CustomTextViewDimeBold tvTitleDecoration;

  @NonNull
  public final CustomTextViewDimeBold tvTitleRequisite;

  @NonNull
  public final CustomTextViewNormal tvUploadImage;

  @NonNull
  public final CarouselView viewCarousel;

  /**
   * Private, so an instance exists only once bind has found all thirty-eight views non-null. The
   * thirty-nine parameters are positional and must keep the order used by the call in bind.
   * Twenty-one are TextFieldBoxes and six are ImageView, so swapping two of one type still
   * compiles but leaves both fields pointing at each other's view.
   */
  private FragmentEditCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonDefault btnOpenSite, @NonNull LinearLayout btnShare,
      @NonNull ImageView ivCardColor, @NonNull ImageView ivCarousel1, @NonNull ImageView ivCarousel2,
      @NonNull ImageView ivCarousel3, @NonNull ImageView ivFolder, @NonNull ImageView ivIconLogo,
      @NonNull ConstraintLayout llLogoPanel, @NonNull RelativeLayout rlColor,
      @NonNull TextFieldBoxes tvAbbreviatedName, @NonNull TextFieldBoxes tvActualAddress,
      @NonNull TextFieldBoxes tvBICbank, @NonNull CustomTextViewNormal tvCardColor,
      @NonNull TextFieldBoxes tvCorresponceInvoices, @NonNull TextFieldBoxes tvDirector,
      @NonNull TextFieldBoxes tvEmail, @NonNull TextFieldBoxes tvFullName,
      @NonNull TextFieldBoxes tvINN, @NonNull TextFieldBoxes tvINNBank, @NonNull TextFieldBoxes tvKPP,
      @NonNull TextFieldBoxes tvLegalAddress, @NonNull TextFieldBoxes tvNameBank,
      @NonNull TextFieldBoxes tvNumberTelephone, @NonNull TextFieldBoxes tvOGRN,
      @NonNull TextFieldBoxes tvOGRNIP, @NonNull TextFieldBoxes tvOKATO,
      @NonNull TextFieldBoxes tvOKPO, @NonNull TextFieldBoxes tvOKTMO,
      @NonNull TextFieldBoxes tvPaymentAccount, @NonNull TextFieldBoxes tvPostalAddress,
      @NonNull TextFieldBoxes tvSite, @NonNull CustomTextViewDimeBold tvTitleBankDetails,
      @NonNull CustomTextViewDimeBold tvTitleContacts,
      @NonNull CustomTextViewDimeBold tvTitleDecoration,
      @NonNull CustomTextViewDimeBold tvTitleRequisite, @NonNull CustomTextViewNormal tvUploadImage,
      @NonNull CarouselView viewCarousel) {
    this.rootView = rootView;
    this.btnOpenSite = btnOpenSite;
    this.btnShare = btnShare;
    this.ivCardColor = ivCardColor;
    this.ivCarousel1 = ivCarousel1;
    this.ivCarousel2 = ivCarousel2;
    this.ivCarousel3 = ivCarousel3;
    this.ivFolder = ivFolder;
    this.ivIconLogo = ivIconLogo;
    this.llLogoPanel = llLogoPanel;
    this.rlColor = rlColor;
    this.tvAbbreviatedName = tvAbbreviatedName;
    this.tvActualAddress = tvActualAddress;
    this.tvBICbank = tvBICbank;
    this.tvCardColor = tvCardColor;
    this.tvCorresponceInvoices = tvCorresponceInvoices;
    this.tvDirector = tvDirector;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvINN = tvINN;
    this.tvINNBank = tvINNBank;
    this.tvKPP = tvKPP;
    this.tvLegalAddress = tvLegalAddress;
    this.tvNameBank = tvNameBank;
    this.tvNumberTelephone = tvNumberTelephone;
    this.tvOGRN = tvOGRN;
    this.tvOGRNIP = tvOGRNIP;
    this.tvOKATO = tvOKATO;
    this.tvOKPO = tvOKPO;
    this.tvOKTMO = tvOKTMO;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvPostalAddress = tvPostalAddress;
    this.tvSite = tvSite;
    this.tvTitleBankDetails = tvTitleBankDetails;
    this.tvTitleContacts = tvTitleContacts;
    this.tvTitleDecoration = tvTitleDecoration;
    this.tvTitleRequisite = tvTitleRequisite;
    this.tvUploadImage = tvUploadImage;
    this.viewCarousel = viewCarousel;
  }

  /**
   * Returns the same LinearLayout on every call; every other field holds a view that bind found
   * below this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied and
   * the root is attached nowhere; the caller must add it to a container.
   */
  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, because
   * LayoutInflater.inflate with true returns parent rather than the inflated root, which bind
   * could not use. Passing parent still lets it create the root's layout params. When
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_edit_card tree. Lookups search only below it, so
   * passing a child view misses everything outside that child, and the final cast throws
   * ClassCastException for a root that is not a LinearLayout.
   */
  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, matching the field order. With btnOpenSite
      // present and both tvDirector and tvSite absent, the exception names tvDirector, since
      // tvSite is never reached.
      id = R.id.btnOpenSite;
      CustomButtonDefault btnOpenSite = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSite == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.tvAbbreviatedName;
      // findChildViewById is generic, and its result is checked against TextFieldBoxes only at
      // this assignment. A view carrying this id but of another class therefore throws
      // ClassCastException here instead of the missing-view exception below.
      TextFieldBoxes tvAbbreviatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviatedName == null) {
        break missingId;
      }

      id = R.id.tvActualAddress;
      TextFieldBoxes tvActualAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAddress == null) {
        break missingId;
      }

      id = R.id.tvBICbank;
      TextFieldBoxes tvBICbank = ViewBindings.findChildViewById(rootView, id);
      if (tvBICbank == null) {
        break missingId;
      }

      id = R.id.tvCardColor;
      // This is the one CustomTextViewNormal in this run of TextFieldBoxes lookups; it keeps its
      // alphabetical place between tvBICbank and tvCorresponceInvoices.
      CustomTextViewNormal tvCardColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCardColor == null) {
        break missingId;
      }

      id = R.id.tvCorresponceInvoices;
      TextFieldBoxes tvCorresponceInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvCorresponceInvoices == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      TextFieldBoxes tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextFieldBoxes tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextFieldBoxes tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvINN;
      // tvINN is checked before tvINNBank because a name that is a prefix of another sorts first.
      // Reordering these steps would change which id the exception names, not which layouts are
      // accepted.
      TextFieldBoxes tvINN = ViewBindings.findChildViewById(rootView, id);
      if (tvINN == null) {
        break missingId;
      }

      id = R.id.tvINNBank;
      TextFieldBoxes tvINNBank = ViewBindings.findChildViewById(rootView, id);
      if (tvINNBank == null) {
        break missingId;
      }

      id = R.id.tvKPP;
      TextFieldBoxes tvKPP = ViewBindings.findChildViewById(rootView, id);
      if (tvKPP == null) {
        break missingId;
      }

      id = R.id.tvLegalAddress;
      TextFieldBoxes tvLegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalAddress == null) {
        break missingId;
      }

      id = R.id.tvNameBank;
      TextFieldBoxes tvNameBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBank == null) {
        break missingId;
      }

      id = R.id.tvNumberTelephone;
      TextFieldBoxes tvNumberTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTelephone == null) {
        break missingId;
      }

      id = R.id.tvOGRN;
      TextFieldBoxes tvOGRN = ViewBindings.findChildViewById(rootView, id);
      if (tvOGRN == null) {
        break missingId;
      }

      id = R.id.tvOGRNIP;
      TextFieldBoxes tvOGRNIP = ViewBindings.findChildViewById(rootView, id);
      if (tvOGRNIP == null) {
        break missingId;
      }

      id = R.id.tvOKATO;
      TextFieldBoxes tvOKATO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKATO == null) {
        break missingId;
      }

      id = R.id.tvOKPO;
      TextFieldBoxes tvOKPO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKPO == null) {
        break missingId;
      }

      id = R.id.tvOKTMO;
      TextFieldBoxes tvOKTMO = ViewBindings.findChildViewById(rootView, id);
      if (tvOKTMO == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccount;
      TextFieldBoxes tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tvPostalAddress;
      TextFieldBoxes tvPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalAddress == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextFieldBoxes tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTitleBankDetails;
      // The four title lookups come after tvSite and before tvUploadImage, again by id name; each
      // must resolve to a CustomTextViewDimeBold.
      CustomTextViewDimeBold tvTitleBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBankDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleContacts;
      CustomTextViewDimeBold tvTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContacts == null) {
        break missingId;
      }

      id = R.id.tvTitleDecoration;
      CustomTextViewDimeBold tvTitleDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDecoration == null) {
        break missingId;
      }

      id = R.id.tvTitleRequisite;
      CustomTextViewDimeBold tvTitleRequisite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequisite == null) {
        break missingId;
      }

      id = R.id.tvUploadImage;
      CustomTextViewNormal tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      id = R.id.viewCarousel;
      // This is the last lookup; once it succeeds nothing else in the layout is checked, so extra
      // views with other ids are allowed.
      CarouselView viewCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewCarousel == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups returned non-null, so every @NonNull field is
      // set. The cast to LinearLayout is the last check and can still fail after all views were
      // found.
      return new FragmentEditCardBinding((LinearLayout) rootView, btnOpenSite, btnShare,
          ivCardColor, ivCarousel1, ivCarousel2, ivCarousel3, ivFolder, ivIconLogo, llLogoPanel,
          rlColor, tvAbbreviatedName, tvActualAddress, tvBICbank, tvCardColor,
          tvCorresponceInvoices, tvDirector, tvEmail, tvFullName, tvINN, tvINNBank, tvKPP,
          tvLegalAddress, tvNameBank, tvNumberTelephone, tvOGRN, tvOGRNIP, tvOKATO, tvOKPO, tvOKTMO,
          tvPaymentAccount, tvPostalAddress, tvSite, tvTitleBankDetails, tvTitleContacts,
          tvTitleDecoration, tvTitleRequisite, tvUploadImage, viewCarousel);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.pelsaren.kartochka:id/tvINN". Only this first missing id is reported. A layout
    // missing several ids fails on each in turn as they are restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
