/*
 * Binds the item_loyalty_units_entry layout: thirteen children looked up by ID, plus the root
 * ConstraintLayout, which is exposed both as root and as background. The children are text views
 * for amounts, date, spent value and an empty label; image views; and nested ConstraintLayout
 * holders. Both inflate overloads end in bind. bind resolves the children one by one in a fixed
 * order. It returns a fully populated binding only if every lookup succeeds, and otherwise throws
 * a NullPointerException naming the first missing ID. All fields are final and set once in the
 * private constructor.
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

public final class ItemLoyaltyUnitsEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same view as root. bind assigns it by casting rootView directly, not by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaTextView empty;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrinetiaBoldTextView loyaltyUnitsAmount;

  @NonNull
  public final BrinetiaBoldTextView loyaltyUnitsBonusGemsAmount;

  @NonNull
  public final ConstraintLayout loyaltyUnitsBonusGemsHolder;

  @NonNull
  public final ImageView loyaltyUnitsBonusGemsImage;

  @NonNull
  public final ImageView loyaltyUnitsBonusGemsTierHex;

  @NonNull
  public final BrinetiaTextView loyaltyUnitsDate;

  /**
   * This is a nested ConstraintLayout found beneath the root by ID, so it is a different view from
   * root and background even though all three share a type.
   */
  @NonNull
  public final ConstraintLayout loyaltyUnitsEntry;

  @NonNull
  public final ImageView loyaltyUnitsHex;

  @NonNull
  public final BrinetiaBoldTextView loyaltyUnitsSpent;

  @NonNull
  public final ConstraintLayout loyaltyUnitsTotalUnitsHolder;

  @NonNull
  public final ImageView mask;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked are non-null. The argument order must match the lookup variables passed in
   * bind, because several parameters share a type and a swap would compile silently.
   */
  private ItemLoyaltyUnitsEntryBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout background, @NonNull BrinetiaTextView empty,
      @NonNull ImageView image, @NonNull BrinetiaBoldTextView loyaltyUnitsAmount,
      @NonNull BrinetiaBoldTextView loyaltyUnitsBonusGemsAmount,
      @NonNull ConstraintLayout loyaltyUnitsBonusGemsHolder,
      @NonNull ImageView loyaltyUnitsBonusGemsImage,
      @NonNull ImageView loyaltyUnitsBonusGemsTierHex, @NonNull BrinetiaTextView loyaltyUnitsDate,
      @NonNull ConstraintLayout loyaltyUnitsEntry, @NonNull ImageView loyaltyUnitsHex,
      @NonNull BrinetiaBoldTextView loyaltyUnitsSpent,
      @NonNull ConstraintLayout loyaltyUnitsTotalUnitsHolder, @NonNull ImageView mask) {
    this.root = root;
    this.background = background;
    this.empty = empty;
    this.image = image;
    this.loyaltyUnitsAmount = loyaltyUnitsAmount;
    this.loyaltyUnitsBonusGemsAmount = loyaltyUnitsBonusGemsAmount;
    this.loyaltyUnitsBonusGemsHolder = loyaltyUnitsBonusGemsHolder;
    this.loyaltyUnitsBonusGemsImage = loyaltyUnitsBonusGemsImage;
    this.loyaltyUnitsBonusGemsTierHex = loyaltyUnitsBonusGemsTierHex;
    this.loyaltyUnitsDate = loyaltyUnitsDate;
    this.loyaltyUnitsEntry = loyaltyUnitsEntry;
    this.loyaltyUnitsHex = loyaltyUnitsHex;
    this.loyaltyUnitsSpent = loyaltyUnitsSpent;
    this.loyaltyUnitsTotalUnitsHolder = loyaltyUnitsTotalUnitsHolder;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLoyaltyUnitsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyUnitsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached and attachment is done separately by addView. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_loyalty_units_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyUnitsEntryBinding bind(@NonNull View rootView) {
    // This cast happens before any child lookup, so a non-ConstraintLayout root throws
    // ClassCastException before the missing-ID path can run.
    ConstraintLayout background = (ConstraintLayout) rootView;
    int id;
    // The thirteen lookups run in the order empty, image, amount, bonus gems amount, holder,
    // image, tier hex, date, entry, hex, spent, total units holder, then mask. Each assigns id
    // before searching, so the first null breaks with that ID kept. For example, if only the date
    // is absent, the message names loyalty_units_date and the last five lookups are skipped.
    missingId: {
      id = R.id.empty;
      BrinetiaTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loyalty_units_amount;
      BrinetiaBoldTextView loyaltyUnitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsAmount == null) {
        break missingId;
      }

      id = R.id.loyalty_units_bonus_gems_amount;
      BrinetiaBoldTextView loyaltyUnitsBonusGemsAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsBonusGemsAmount == null) {
        break missingId;
      }

      id = R.id.loyalty_units_bonus_gems_holder;
      ConstraintLayout loyaltyUnitsBonusGemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsBonusGemsHolder == null) {
        break missingId;
      }

      id = R.id.loyalty_units_bonus_gems_image;
      ImageView loyaltyUnitsBonusGemsImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsBonusGemsImage == null) {
        break missingId;
      }

      id = R.id.loyalty_units_bonus_gems_tier_hex;
      ImageView loyaltyUnitsBonusGemsTierHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsBonusGemsTierHex == null) {
        break missingId;
      }

      id = R.id.loyalty_units_date;
      BrinetiaTextView loyaltyUnitsDate = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsDate == null) {
        break missingId;
      }

      id = R.id.loyalty_units_entry;
      ConstraintLayout loyaltyUnitsEntry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsEntry == null) {
        break missingId;
      }

      id = R.id.loyalty_units_hex;
      ImageView loyaltyUnitsHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsHex == null) {
        break missingId;
      }

      id = R.id.loyalty_units_spent;
      BrinetiaBoldTextView loyaltyUnitsSpent = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsSpent == null) {
        break missingId;
      }

      id = R.id.loyalty_units_total_units_holder;
      ConstraintLayout loyaltyUnitsTotalUnitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsTotalUnitsHolder == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter. It is the object already cast and
      // stored in background, so this cast cannot fail here.
      return new ItemLoyaltyUnitsEntryBinding((ConstraintLayout) rootView, background, empty, image,
          loyaltyUnitsAmount, loyaltyUnitsBonusGemsAmount, loyaltyUnitsBonusGemsHolder,
          loyaltyUnitsBonusGemsImage, loyaltyUnitsBonusGemsTierHex, loyaltyUnitsDate,
          loyaltyUnitsEntry, loyaltyUnitsHex, loyaltyUnitsSpent, loyaltyUnitsTotalUnitsHolder,
          mask);
    }
    // The String named missingId does not clash with the label of the same name, because Java
    // keeps labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
