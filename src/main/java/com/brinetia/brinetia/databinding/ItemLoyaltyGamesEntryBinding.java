/*
 * Binds the item_loyalty_games_entry layout, a single game card, to typed fields. A tree can come
 * from the inflate overloads or from elsewhere. ItemLoyaltyGamesHeaderBinding.bind calls this bind
 * on each of its two included game views. bind requires description, image, shrinkable container
 * and title children under the root, and fails on the first one missing.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemLoyaltyGamesEntryBinding implements ViewBinding {
  /**
   * Also stored as background; both fields point at the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaTextView loyaltyGameDesc;

  @NonNull
  public final ImageView loyaltyGameImage;

  @NonNull
  public final ShrinkableConstraintLayout loyaltyGameShrink;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGameTitle;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private ItemLoyaltyGamesEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull BrinetiaTextView loyaltyGameDesc,
      @NonNull ImageView loyaltyGameImage,
      @NonNull ShrinkableConstraintLayout loyaltyGameShrink,
      @NonNull BrinetiaBoldTextView loyaltyGameTitle) {
    this.rootView = rootView;
    this.background = background;
    this.loyaltyGameDesc = loyaltyGameDesc;
    this.loyaltyGameImage = loyaltyGameImage;
    this.loyaltyGameShrink = loyaltyGameShrink;
    this.loyaltyGameTitle = loyaltyGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyGamesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyGamesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_loyalty_games_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyGamesEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout background = (ConstraintLayout) rootView;
      id = R.id.loyalty_game_desc;
      BrinetiaTextView loyaltyGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGameDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_game_image;
      ImageView loyaltyGameImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGameImage == null) {
        break missingId;
      }

      id = R.id.loyalty_game_shrink;
      // The view under this id must be a ShrinkableConstraintLayout or a subclass; any other class
      // fails with ClassCastException on assignment.
      ShrinkableConstraintLayout loyaltyGameShrink = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGameShrink == null) {
        break missingId;
      }

      id = R.id.loyalty_game_title;
      BrinetiaBoldTextView loyaltyGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGameTitle == null) {
        break missingId;
      }

      return new ItemLoyaltyGamesEntryBinding((ConstraintLayout) rootView, background,
          loyaltyGameDesc, loyaltyGameImage, loyaltyGameShrink, loyaltyGameTitle);
    }
    // For example, a missing loyalty_game_shrink stops the block after the image lookup, and the
    // message reports that id; the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
