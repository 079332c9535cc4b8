/*
 * Holds typed references to the views of the item_loyalty_benefit_entry layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called directly on a tree inflated elsewhere; it looks up each
 * required child by id and passes them all to the private constructor. Every reference is fixed at
 * construction, and the root object also serves as the background field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemLoyaltyBenefitEntryBinding implements ViewBinding {
  /**
   * The tree's root; bind stores this same object in loyaltyBenefitBackground, so the two fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loyaltyBenefitBackground;

  @NonNull
  public final BrinetiaTextView loyaltyBenefitDesc;

  @NonNull
  public final EmojiTextView loyaltyBenefitEmoji;

  @NonNull
  public final ConstraintLayout loyaltyBenefitEntry;

  @NonNull
  public final ImageView loyaltyBenefitMask;

  @NonNull
  public final View loyaltyBenefitStartLine;

  @NonNull
  public final BrinetiaBoldTextView loyaltyBenefitTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null before calling it.
   */
  private ItemLoyaltyBenefitEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loyaltyBenefitBackground,
      @NonNull BrinetiaTextView loyaltyBenefitDesc, @NonNull EmojiTextView loyaltyBenefitEmoji,
      @NonNull ConstraintLayout loyaltyBenefitEntry, @NonNull ImageView loyaltyBenefitMask,
      @NonNull View loyaltyBenefitStartLine, @NonNull BrinetiaBoldTextView loyaltyBenefitTitle) {
    this.rootView = rootView;
    this.loyaltyBenefitBackground = loyaltyBenefitBackground;
    this.loyaltyBenefitDesc = loyaltyBenefitDesc;
    this.loyaltyBenefitEmoji = loyaltyBenefitEmoji;
    this.loyaltyBenefitEntry = loyaltyBenefitEntry;
    this.loyaltyBenefitMask = loyaltyBenefitMask;
    this.loyaltyBenefitStartLine = loyaltyBenefitStartLine;
    this.loyaltyBenefitTitle = loyaltyBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, whether it was inflated here or supplied by
    // the caller.
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyBenefitEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, and the
    // root is not attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyBenefitEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; false keeps the inflater from attaching, so
    // attachment happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.item_loyalty_benefit_entry, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyBenefitEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The cast throws ClassCastException when rootView is not a ConstraintLayout; the root is
      // the background view, so it needs no lookup or null check.
      ConstraintLayout loyaltyBenefitBackground = (ConstraintLayout) rootView;
      id = R.id.loyalty_benefit_desc;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException here rather than yielding null.
      BrinetiaTextView loyaltyBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_emoji;
      EmojiTextView loyaltyBenefitEmoji = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitEmoji == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_entry;
      ConstraintLayout loyaltyBenefitEntry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitEntry == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_mask;
      ImageView loyaltyBenefitMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitMask == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_start_line;
      View loyaltyBenefitStartLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitStartLine == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_title;
      BrinetiaBoldTextView loyaltyBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitTitle == null) {
        break missingId;
      }

      return new ItemLoyaltyBenefitEntryBinding((ConstraintLayout) rootView,
          loyaltyBenefitBackground, loyaltyBenefitDesc, loyaltyBenefitEmoji, loyaltyBenefitEntry,
          loyaltyBenefitMask, loyaltyBenefitStartLine, loyaltyBenefitTitle);
    }
    // Reached only through a break, so id holds the first id in lookup order that had no view; for
    // example, with desc and emoji found but loyalty_benefit_entry absent, the message names that
    // entry id and the mask, start line and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
