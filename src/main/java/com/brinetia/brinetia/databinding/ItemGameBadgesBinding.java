/*
 * Wraps the badge item layout. inflate builds the tree from item_game_badges and passes its root
 * to bind, which finds six child views by id in a fixed order and keeps them in public final
 * fields next to the root. If any of them is absent, bind stops with a NullPointerException naming
 * that id. A returned object therefore always has every field set, including the Guideline, which
 * is required like the visible views.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemGameBadgesBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot so callers can add
   * it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout gameBadgeCard;

  @NonNull
  public final BrinetiaBoldTextView gameBadgeNumbers;

  @NonNull
  public final ImageView gameBadgeUnit;

  @NonNull
  public final ImageView gameImageGradient;

  @NonNull
  public final BrinetiaTextView gameImageTitle;

  @NonNull
  public final Guideline guideline;

  private ItemGameBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout gameBadgeCard,
      @NonNull BrinetiaBoldTextView gameBadgeNumbers, @NonNull ImageView gameBadgeUnit,
      @NonNull ImageView gameImageGradient, @NonNull BrinetiaTextView gameImageTitle,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.gameBadgeCard = gameBadgeCard;
    this.gameBadgeNumbers = gameBadgeNumbers;
    this.gameBadgeUnit = gameBadgeUnit;
    this.gameImageGradient = gameImageGradient;
    this.gameImageTitle = gameImageTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root element's layout_ attributes, so the root falls
    // back to default layout params once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the item root rather than the parent,
    // and that root is what bind expects.
    View root = inflater.inflate(R.layout.item_game_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBadgesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.game_badge_card;
      // id is set before each lookup, so a break leaves id holding the view that was not found.
      // For example, with game_badge_numbers absent, id equals R.id.game_badge_numbers at the
      // break, the message names it, and game_badge_unit and the views after it are never
      // searched.
      ShrinkableConstraintLayout gameBadgeCard = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgeCard == null) {
        break missingId;
      }

      id = R.id.game_badge_numbers;
      BrinetiaBoldTextView gameBadgeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgeNumbers == null) {
        break missingId;
      }

      id = R.id.game_badge_unit;
      ImageView gameBadgeUnit = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgeUnit == null) {
        break missingId;
      }

      id = R.id.game_image_gradient;
      ImageView gameImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameImageGradient == null) {
        break missingId;
      }

      id = R.id.game_image_title;
      BrinetiaTextView gameImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameImageTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ItemGameBadgesBinding((ConstraintLayout) rootView, gameBadgeCard,
          gameBadgeNumbers, gameBadgeUnit, gameImageGradient, gameImageTitle, guideline);
    }
    // getResourceName turns the int id into its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
