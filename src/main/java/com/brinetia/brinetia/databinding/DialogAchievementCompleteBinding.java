/*
 * Binds the achievement-complete dialog layout, giving typed access to its title, game image and
 * title, PXP and units amounts, explanation text, button, background image and three guidelines.
 * inflate builds the tree from R.layout.dialog_achievement_complete and passes the root to bind.
 * bind resolves fourteen children one at a time in a fixed order. On success the binding's public
 * final fields are never reassigned. On failure it stops at the first absent child and throws a
 * NullPointerException naming it, so code reading these fields can rely on each being non-null.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;

public final class DialogAchievementCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView achievementTitle;

  @NonNull
  public final ImageView backgroundRays;

  /**
   * A PressableButton from the app's own controller package, looked up under the plain id button.
   */
  @NonNull
  public final PressableButton button;

  /**
   * bind requires three Guidelines (this one, numbersGuideline and titleGuideline), even though
   * guidelines only position other views.
   */
  @NonNull
  public final Guideline circleGuideline;

  /**
   * bind casts the game_image child to RoundCornerView on assignment, so a different view type
   * there throws ClassCastException.
   */
  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final BrinetiaTextView gameTitle;

  @NonNull
  public final BrinetiaTextView levelUpExplanation;

  @NonNull
  public final BrinetiaBoldTextView levelUpPxpAmount;

  @NonNull
  public final BrinetiaBoldTextView levelUpPxpWord;

  @NonNull
  public final BrinetiaBoldTextView levelUpUnitsAmount;

  @NonNull
  public final ImageView levelUpUnitsIcon;

  @NonNull
  public final ConstraintLayout numbersBox;

  @NonNull
  public final Guideline numbersGuideline;

  @NonNull
  public final Guideline titleGuideline;

  /**
   * Takes every view already resolved; only bind calls this private constructor, so a binding
   * never exists with a missing child.
   */
  private DialogAchievementCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView achievementTitle, @NonNull ImageView backgroundRays,
      @NonNull PressableButton button, @NonNull Guideline circleGuideline,
      @NonNull RoundCornerView gameImage, @NonNull BrinetiaTextView gameTitle,
      @NonNull BrinetiaTextView levelUpExplanation, @NonNull BrinetiaBoldTextView levelUpPxpAmount,
      @NonNull BrinetiaBoldTextView levelUpPxpWord, @NonNull BrinetiaBoldTextView levelUpUnitsAmount,
      @NonNull ImageView levelUpUnitsIcon, @NonNull ConstraintLayout numbersBox,
      @NonNull Guideline numbersGuideline, @NonNull Guideline titleGuideline) {
    this.rootView = rootView;
    this.achievementTitle = achievementTitle;
    this.backgroundRays = backgroundRays;
    this.button = button;
    this.circleGuideline = circleGuideline;
    this.gameImage = gameImage;
    this.gameTitle = gameTitle;
    this.levelUpExplanation = levelUpExplanation;
    this.levelUpPxpAmount = levelUpPxpAmount;
    this.levelUpPxpWord = levelUpPxpWord;
    this.levelUpUnitsAmount = levelUpUnitsAmount;
    this.levelUpUnitsIcon = levelUpUnitsIcon;
    this.numbersBox = numbersBox;
    this.numbersGuideline = numbersGuideline;
    this.titleGuideline = titleGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching; the attach step below runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_achievement_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementCompleteBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labelled block lets every failed check share one exit: break skips the return and lands
    // on the error code, with id still set to the id just looked up.
    missingId: {
      id = R.id.achievement_title;
      BrinetiaBoldTextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.background_rays;
      ImageView backgroundRays = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRays == null) {
        break missingId;
      }

      // The plain id button is resolved within this layout's own tree, so other layouts using the
      // same id do not interfere.
      id = R.id.button;
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.circleGuideline;
      Guideline circleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (circleGuideline == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.level_up_explanation;
      BrinetiaTextView levelUpExplanation = ViewBindings.findChildViewById(rootView, id);
      if (levelUpExplanation == null) {
        break missingId;
      }

      id = R.id.level_up_pxp_amount;
      BrinetiaBoldTextView levelUpPxpAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelUpPxpAmount == null) {
        break missingId;
      }

      id = R.id.level_up_pxp_word;
      BrinetiaBoldTextView levelUpPxpWord = ViewBindings.findChildViewById(rootView, id);
      if (levelUpPxpWord == null) {
        break missingId;
      }

      id = R.id.level_up_units_amount;
      BrinetiaBoldTextView levelUpUnitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelUpUnitsAmount == null) {
        break missingId;
      }

      // If the layout holds the first ten children but lacks level_up_units_icon, this check
      // breaks with id set to it. numbers_box and the two later guidelines are then never
      // searched.
      id = R.id.level_up_units_icon;
      ImageView levelUpUnitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelUpUnitsIcon == null) {
        break missingId;
      }

      id = R.id.numbers_box;
      ConstraintLayout numbersBox = ViewBindings.findChildViewById(rootView, id);
      if (numbersBox == null) {
        break missingId;
      }

      id = R.id.numbersGuideline;
      Guideline numbersGuideline = ViewBindings.findChildViewById(rootView, id);
      if (numbersGuideline == null) {
        break missingId;
      }

      id = R.id.titleGuideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The root cast happens only now, after all fourteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogAchievementCompleteBinding((ConstraintLayout) rootView, achievementTitle,
          backgroundRays, button, circleGuideline, gameImage, gameTitle, levelUpExplanation,
          levelUpPxpAmount, levelUpPxpWord, levelUpUnitsAmount, levelUpUnitsIcon, numbersBox,
          numbersGuideline, titleGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
