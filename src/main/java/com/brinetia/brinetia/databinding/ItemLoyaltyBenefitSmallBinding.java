/*
 * Binds the item_loyalty_benefit_small layout to typed fields. It has the same flow as the larger
 * benefit entry but fewer views, and no description or start line. The inflate overloads create
 * the tree and delegate to bind, which requires the emoji, entry, mask and title children and
 * builds the instance only when all four are present. The root is stored twice, as rootView and as
 * loyaltyBenefitSmallBackground.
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
import com.brinetia.brinetia.R;

public final class ItemLoyaltyBenefitSmallBinding implements ViewBinding {
  /**
   * Same object as loyaltyBenefitSmallBackground; getRoot exposes it through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loyaltyBenefitSmallBackground;

  @NonNull
  public final EmojiTextView loyaltyBenefitSmallEmoji;

  @NonNull
  public final ConstraintLayout loyaltyBenefitSmallEntry;

  @NonNull
  public final ImageView loyaltyBenefitSmallMask;

  @NonNull
  public final BrinetiaBoldTextView loyaltyBenefitSmallTitle;

  /**
   * Only bind calls this, after each lookup has passed its null check.
   */
  private ItemLoyaltyBenefitSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loyaltyBenefitSmallBackground,
      @NonNull EmojiTextView loyaltyBenefitSmallEmoji,
      @NonNull ConstraintLayout loyaltyBenefitSmallEntry, @NonNull ImageView loyaltyBenefitSmallMask,
      @NonNull BrinetiaBoldTextView loyaltyBenefitSmallTitle) {
    this.rootView = rootView;
    this.loyaltyBenefitSmallBackground = loyaltyBenefitSmallBackground;
    this.loyaltyBenefitSmallEmoji = loyaltyBenefitSmallEmoji;
    this.loyaltyBenefitSmallEntry = loyaltyBenefitSmallEntry;
    this.loyaltyBenefitSmallMask = loyaltyBenefitSmallMask;
    this.loyaltyBenefitSmallTitle = loyaltyBenefitSmallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyBenefitSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root still has to be placed
    // in a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyBenefitSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of by the inflater, which lets
    // bind run on the same root in both cases.
    View root = inflater.inflate(R.layout.item_loyalty_benefit_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyBenefitSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Requires rootView to be a ConstraintLayout, otherwise ClassCastException; the root is
      // reused as the background rather than looked up.
      ConstraintLayout loyaltyBenefitSmallBackground = (ConstraintLayout) rootView;
      id = R.id.loyalty_benefit_small_emoji;
      // A view found under this id but of a different class causes ClassCastException at this
      // assignment, not a null result.
      EmojiTextView loyaltyBenefitSmallEmoji = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitSmallEmoji == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_small_entry;
      ConstraintLayout loyaltyBenefitSmallEntry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitSmallEntry == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_small_mask;
      ImageView loyaltyBenefitSmallMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitSmallMask == null) {
        break missingId;
      }

      id = R.id.loyalty_benefit_small_title;
      BrinetiaBoldTextView loyaltyBenefitSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitSmallTitle == null) {
        break missingId;
      }

      return new ItemLoyaltyBenefitSmallBinding((ConstraintLayout) rootView,
          loyaltyBenefitSmallBackground, loyaltyBenefitSmallEmoji, loyaltyBenefitSmallEntry,
          loyaltyBenefitSmallMask, loyaltyBenefitSmallTitle);
    }
    // id still holds the value set just before the failed lookup; for instance, if the emoji is
    // found but loyalty_benefit_small_entry is not, only that entry id is reported and the mask
    // and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
