/*
 * Gives typed access to the views of the item_bonus_loyalty layout. One child,
 * bonus_loyalty_progress_bar, is exposed as a nested LoyaltyProgressBarBinding rather than a view.
 * inflate builds the tree and passes the root to bind. bind resolves the progress bar child first,
 * wraps it, then looks up seven more children in a fixed order. The first child missing aborts
 * with a NullPointerException naming that id.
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
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemBonusLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view. bind creates it by passing the found
   * bonus_loyalty_progress_bar view to LoyaltyProgressBarBinding.bind.
   */
  @NonNull
  public final LoyaltyProgressBarBinding bonusLoyaltyProgressBar;

  @NonNull
  public final ImageView bonusLoyaltyStatusBox;

  @NonNull
  public final BrinetiaBoldTextView bonusLoyaltyStatusWord;

  @NonNull
  public final RoundCornerShrinkable bonusLoyaltyUnits;

  @NonNull
  public final BrinetiaBoldTextView bonusTitle;

  @NonNull
  public final ImageView bonusUnitsLoyaltyHex;

  @NonNull
  public final BrinetiaBoldTextView bonusUnitsLoyaltyLevel;

  @NonNull
  public final LoaderView loyaltyStatusItemLoader;

  private ItemBonusLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyProgressBarBinding bonusLoyaltyProgressBar,
      @NonNull ImageView bonusLoyaltyStatusBox,
      @NonNull BrinetiaBoldTextView bonusLoyaltyStatusWord,
      @NonNull RoundCornerShrinkable bonusLoyaltyUnits, @NonNull BrinetiaBoldTextView bonusTitle,
      @NonNull ImageView bonusUnitsLoyaltyHex,
      @NonNull BrinetiaBoldTextView bonusUnitsLoyaltyLevel,
      @NonNull LoaderView loyaltyStatusItemLoader) {
    this.rootView = rootView;
    this.bonusLoyaltyProgressBar = bonusLoyaltyProgressBar;
    this.bonusLoyaltyStatusBox = bonusLoyaltyStatusBox;
    this.bonusLoyaltyStatusWord = bonusLoyaltyStatusWord;
    this.bonusLoyaltyUnits = bonusLoyaltyUnits;
    this.bonusTitle = bonusTitle;
    this.bonusUnitsLoyaltyHex = bonusUnitsLoyaltyHex;
    this.bonusUnitsLoyaltyLevel = bonusUnitsLoyaltyLevel;
    this.loyaltyStatusItemLoader = loyaltyStatusItemLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; whether to attach is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.item_bonus_loyalty, parent, false);
    // A true flag needs a non-null parent. The root is attached before bind, so a later throw
    // leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusLoyaltyBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child that was not found.
    int id;
    missingId: {
      id = R.id.bonus_loyalty_progress_bar;
      // Looked up as a plain View because it is only handed on to the nested bind. A null result
      // still takes the same missing-id path as the other children.
      View bonusLoyaltyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bonusLoyaltyProgressBar == null) {
        break missingId;
      }
      // Runs before the seven remaining lookups, so anything the nested bind throws surfaces
      // before later children are checked. Its binding, not the raw view, is what the constructor
      // receives.
      LoyaltyProgressBarBinding binding_bonusLoyaltyProgressBar = LoyaltyProgressBarBinding.bind(bonusLoyaltyProgressBar);

      id = R.id.bonus_loyalty_status_box;
      ImageView bonusLoyaltyStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (bonusLoyaltyStatusBox == null) {
        break missingId;
      }

      id = R.id.bonus_loyalty_status_word;
      BrinetiaBoldTextView bonusLoyaltyStatusWord = ViewBindings.findChildViewById(rootView, id);
      if (bonusLoyaltyStatusWord == null) {
        break missingId;
      }

      id = R.id.bonus_loyalty_units;
      RoundCornerShrinkable bonusLoyaltyUnits = ViewBindings.findChildViewById(rootView, id);
      if (bonusLoyaltyUnits == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonus_units_loyalty_hex;
      ImageView bonusUnitsLoyaltyHex = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsLoyaltyHex == null) {
        break missingId;
      }

      id = R.id.bonus_units_loyalty_level;
      BrinetiaBoldTextView bonusUnitsLoyaltyLevel = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsLoyaltyLevel == null) {
        break missingId;
      }

      id = R.id.loyalty_status_item_loader;
      LoaderView loyaltyStatusItemLoader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusItemLoader == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemBonusLoyaltyBinding((ConstraintLayout) rootView,
          binding_bonusLoyaltyProgressBar, bonusLoyaltyStatusBox, bonusLoyaltyStatusWord,
          bonusLoyaltyUnits, bonusTitle, bonusUnitsLoyaltyHex, bonusUnitsLoyaltyLevel,
          loyaltyStatusItemLoader);
    }
    // Example: with the progress bar and status box found but bonus_loyalty_status_word missing,
    // id is R.id.bonus_loyalty_status_word here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
