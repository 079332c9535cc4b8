/*
 * Gives typed, final references to the child views of the item_unit_ledger_small layout, so
 * callers can reach each one without their own findViewById calls. An instance comes from inflate,
 * which builds the view tree and passes its root to bind, or from bind called on a tree that
 * already exists. bind resolves every child by resource ID in a fixed order and hands all of them
 * to the private constructor, so a built instance always has every field set. getRoot returns the
 * top-level ConstraintLayout, and background refers to that same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemUnitLedgerSmallBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same cast view here and in
   * background.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView amount;

  /**
   * Not looked up by ID: bind fills this with the root view itself, so it can never be reported
   * missing and is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lightningBoost;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final ImageView brinetiaLogo;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final ImageView socialIcon;

  @NonNull
  public final BrinetiaTextView time;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final BrinetiaBoldTextView unitLedgerBonusUnitsAmount;

  @NonNull
  public final ConstraintLayout unitLedgerBonusUnitsHolder;

  @NonNull
  public final ImageView unitLedgerBonusUnitsImage;

  @NonNull
  public final ImageView unitLedgerBonusUnitsTierHex;

  @NonNull
  public final ConstraintLayout unitLedgerUnitsHolder;

  /**
   * Private so instances come only from bind, which has already checked each argument for null;
   * the argument order must match the order bind passes them in.
   */
  private ItemUnitLedgerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView amount, @NonNull ConstraintLayout background,
      @NonNull ImageView check, @NonNull ImageView exclamation, @NonNull ImageView image,
      @NonNull ImageView lightningBoost, @NonNull ImageView mask,
      @NonNull BrinetiaTextView message, @NonNull ImageView brinetiaLogo,
      @NonNull ImageView smallImage, @NonNull ImageView socialIcon, @NonNull BrinetiaTextView time,
      @NonNull BrinetiaBoldTextView title, @NonNull BrinetiaBoldTextView unitLedgerBonusUnitsAmount,
      @NonNull ConstraintLayout unitLedgerBonusUnitsHolder,
      @NonNull ImageView unitLedgerBonusUnitsImage,
      @NonNull ImageView unitLedgerBonusUnitsTierHex,
      @NonNull ConstraintLayout unitLedgerUnitsHolder) {
    this.rootView = rootView;
    this.amount = amount;
    this.background = background;
    this.check = check;
    this.exclamation = exclamation;
    this.image = image;
    this.lightningBoost = lightningBoost;
    this.mask = mask;
    this.message = message;
    this.brinetiaLogo = brinetiaLogo;
    this.smallImage = smallImage;
    this.socialIcon = socialIcon;
    this.time = time;
    this.title = title;
    this.unitLedgerBonusUnitsAmount = unitLedgerBonusUnitsAmount;
    this.unitLedgerBonusUnitsHolder = unitLedgerBonusUnitsHolder;
    this.unitLedgerBonusUnitsImage = unitLedgerBonusUnitsImage;
    this.unitLedgerBonusUnitsTierHex = unitLedgerBonusUnitsTierHex;
    this.unitLedgerUnitsHolder = unitLedgerUnitsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the view is
   * not attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemUnitLedgerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitLedgerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type, while false stops
    // it from attaching, because with true inflate would return the parent instead of the layout's
    // root.
    View root = inflater.inflate(R.layout.item_unit_ledger_small, parent, false);
    // parent must be non-null when attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs right after the amount lookup, so another
   * root type throws ClassCastException unless amount is already missing.
   */
  @NonNull
  public static ItemUnitLedgerSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed; reaching
    // the return inside means every lookup succeeded.
    missingId: {
      id = R.id.amount;
      BrinetiaBoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The layout's root doubles as background, so no child lookup is needed for it.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so if both check and mask are absent the error names
      // check, because the block is left at the first null.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lightning_boost;
      ImageView lightningBoost = ViewBindings.findChildViewById(rootView, id);
      if (lightningBoost == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.brinetia_logo;
      ImageView brinetiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaLogo == null) {
        break missingId;
      }

      id = R.id.small_image;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      id = R.id.time;
      BrinetiaTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_ledger_bonus_units_amount;
      BrinetiaBoldTextView unitLedgerBonusUnitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerBonusUnitsAmount == null) {
        break missingId;
      }

      id = R.id.unit_ledger_bonus_units_holder;
      ConstraintLayout unitLedgerBonusUnitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerBonusUnitsHolder == null) {
        break missingId;
      }

      id = R.id.unit_ledger_bonus_units_image;
      ImageView unitLedgerBonusUnitsImage = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerBonusUnitsImage == null) {
        break missingId;
      }

      id = R.id.unit_ledger_bonus_units_tier_hex;
      ImageView unitLedgerBonusUnitsTierHex = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerBonusUnitsTierHex == null) {
        break missingId;
      }

      id = R.id.unit_ledger_units_holder;
      ConstraintLayout unitLedgerUnitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerUnitsHolder == null) {
        break missingId;
      }

      // The same cast root goes to both the rootView parameter and, through background, to the
      // background field.
      return new ItemUnitLedgerSmallBinding((ConstraintLayout) rootView, amount, background, check,
          exclamation, image, lightningBoost, mask, message, brinetiaLogo, smallImage, socialIcon,
          time, title, unitLedgerBonusUnitsAmount, unitLedgerBonusUnitsHolder,
          unitLedgerBonusUnitsImage, unitLedgerBonusUnitsTierHex, unitLedgerUnitsHolder);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
