/*
 * Gives typed, non-null access to the fifteen child views of the holder_pinned_game layout: four
 * images, two ConstraintLayouts, four text views, two PressableButtons, a Guideline, a Space and a
 * LinearLayout. bind resolves them one after another below the given root and builds the instance
 * only after the last lookup succeeds. Any absent child ends the sequence and raises a
 * NullPointerException naming its resource. Both inflate overloads build the layout, optionally
 * attach it, and then go through bind, so freshly inflated and existing views are checked the same
 * way.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class HolderPinnedGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final ConstraintLayout boostLayout;

  @NonNull
  public final BrinetiaBoldTextView boosted;

  @NonNull
  public final ImageView bottomFade;

  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final PressableButton gameButton;

  @NonNull
  public final PressableButton gameButtonRewardRate;

  @NonNull
  public final ImageView gameImage;

  /**
   * Required like every other field, so bind throws if the layout loses this guideline, or the
   * space below, even though neither holds content.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView lightningBoost;

  @NonNull
  public final ConstraintLayout pinnedContent;

  @NonNull
  public final BrinetiaTextView rewardRateTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout unitMultiplier;

  @NonNull
  public final BrinetiaTextView unitsWord;

  private HolderPinnedGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boostIcon,
      @NonNull ConstraintLayout boostLayout, @NonNull BrinetiaBoldTextView boosted,
      @NonNull ImageView bottomFade, @NonNull BrinetiaBoldTextView endsIn,
      @NonNull PressableButton gameButton, @NonNull PressableButton gameButtonRewardRate,
      @NonNull ImageView gameImage, @NonNull Guideline guide, @NonNull ImageView lightningBoost,
      @NonNull ConstraintLayout pinnedContent, @NonNull BrinetiaTextView rewardRateTitle,
      @NonNull Space space, @NonNull LinearLayout unitMultiplier,
      @NonNull BrinetiaTextView unitsWord) {
    this.rootView = rootView;
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boosted = boosted;
    this.bottomFade = bottomFade;
    this.endsIn = endsIn;
    this.gameButton = gameButton;
    this.gameButtonRewardRate = gameButtonRewardRate;
    this.gameImage = gameImage;
    this.guide = guide;
    this.lightningBoost = lightningBoost;
    this.pinnedContent = pinnedContent;
    this.rewardRateTitle = rewardRateTitle;
    this.space = space;
    this.unitMultiplier = unitMultiplier;
    this.unitsWord = unitsWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPinnedGameBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure path can name it. With fifteen
    // sequential checks, the first absent view in this order is the one reported.
    int id;
    missingId: {
      // The R.id constants mirror the layout's android:id names as written, some in camelCase and
      // some in snake_case. Renaming an ID in the XML renames the constant that this lookup uses.
      id = R.id.boostIcon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.boost_layout;
      ConstraintLayout boostLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostLayout == null) {
        break missingId;
      }

      id = R.id.boosted;
      BrinetiaBoldTextView boosted = ViewBindings.findChildViewById(rootView, id);
      if (boosted == null) {
        break missingId;
      }

      id = R.id.bottom_fade;
      ImageView bottomFade = ViewBindings.findChildViewById(rootView, id);
      if (bottomFade == null) {
        break missingId;
      }

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.game_button;
      // findChildViewById is generic, so Java inserts a cast at this assignment. A view with the
      // right ID but a different class throws ClassCastException here rather than producing null.
      PressableButton gameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = R.id.game_button_reward_rate;
      PressableButton gameButtonRewardRate = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonRewardRate == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.lightning_boost;
      ImageView lightningBoost = ViewBindings.findChildViewById(rootView, id);
      if (lightningBoost == null) {
        break missingId;
      }

      id = R.id.pinned_content;
      ConstraintLayout pinnedContent = ViewBindings.findChildViewById(rootView, id);
      if (pinnedContent == null) {
        break missingId;
      }

      id = R.id.rewardRateTitle;
      BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.unitMultiplier;
      LinearLayout unitMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (unitMultiplier == null) {
        break missingId;
      }

      id = R.id.unitsWord;
      BrinetiaTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what allows every public
      // field to be final and @NonNull.
      return new HolderPinnedGameBinding((ConstraintLayout) rootView, boostIcon, boostLayout,
          boosted, bottomFade, endsIn, gameButton, gameButtonRewardRate, gameImage, guide,
          lightningBoost, pinnedContent, rewardRateTitle, space, unitMultiplier, unitsWord);
    }
    // Entered only via break missingId. getResourceName converts the int ID to a package:id/name
    // string, so a missing ends_in view yields a message ending in ":id/ends_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HolderPinnedGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPinnedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params during inflation, and addView performs the attachment. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_pinned_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
