/*
 * Binds the item_unit_ledger layout, handing callers typed references to its amount, title,
 * message and time texts, its icon and status images, and a bonus-units group with its own amount,
 * image, tier hex and holder. inflate produces the root and passes it to bind, which looks up
 * sixteen children by id one after another and constructs the binding only once every lookup
 * succeeds. The background field is not looked up: it is the root view itself, so background and
 * getRoot() return the same object. Any absent child ends binding with a NullPointerException
 * naming the first missing id.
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

public final class ItemUnitLedgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView amount;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so
   * changes made through this field apply to the whole item.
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

  /**
   * The four bonus-units views are each searched from the root, not from
   * unitLedgerBonusUnitsHolder, so bind finds them wherever they sit under the root.
   */
  @NonNull
  public final BrinetiaBoldTextView unitLedgerBonusUnitsAmount;

  @NonNull
  public final ConstraintLayout unitLedgerBonusUnitsHolder;

  @NonNull
  public final ImageView unitLedgerBonusUnitsImage;

  @NonNull
  public final ImageView unitLedgerBonusUnitsTierHex;

  /**
   * Argument order matches field order; bind passes the root twice, as rootView and as background.
   */
  private ItemUnitLedgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView amount, @NonNull ConstraintLayout background,
      @NonNull ImageView check, @NonNull ImageView exclamation, @NonNull ImageView image,
      @NonNull ImageView lightningBoost, @NonNull ImageView mask,
      @NonNull BrinetiaTextView message, @NonNull ImageView brinetiaLogo,
      @NonNull ImageView smallImage, @NonNull ImageView socialIcon, @NonNull BrinetiaTextView time,
      @NonNull BrinetiaBoldTextView title,
      @NonNull BrinetiaBoldTextView unitLedgerBonusUnitsAmount,
      @NonNull ConstraintLayout unitLedgerBonusUnitsHolder,
      @NonNull ImageView unitLedgerBonusUnitsImage,
      @NonNull ImageView unitLedgerBonusUnitsTierHex) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params from a parent apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens through addView
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_unit_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example trace: a root missing both mask and time stops at the mask lookup, sixth in order,
    // so the message names mask and later views such as time are never searched.
    missingId: {
      id = R.id.amount;
      BrinetiaBoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // No lookup and no null check: the cast root becomes background, so this step cannot break
      // out of the block, but a root that is not a ConstraintLayout throws ClassCastException
      // here, before any later child is searched.
      ConstraintLayout background = (ConstraintLayout) rootView;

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

      // From here on most ids use underscored resource names while the fields use camel case; the
      // exception message reports the resource form, such as lightning_boost.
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

      // These four lookups make the bonus-units group mandatory: a ledger layout without any one
      // of them cannot be bound.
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

      // The root is handed over twice, once as rootView and once as background, so both fields
      // point to one view.
      return new ItemUnitLedgerBinding((ConstraintLayout) rootView, amount, background, check,
          exclamation, image, lightningBoost, mask, message, brinetiaLogo, smallImage, socialIcon,
          time, title, unitLedgerBonusUnitsAmount, unitLedgerBonusUnitsHolder,
          unitLedgerBonusUnitsImage, unitLedgerBonusUnitsTierHex);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
