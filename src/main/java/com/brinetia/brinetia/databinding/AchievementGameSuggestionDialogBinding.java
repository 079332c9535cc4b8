/*
 * Holds typed references to the views of the achievement_game_suggestion_dialog layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind can also be called directly on a root that is already inflated. It looks up
 * fourteen child views by id in a fixed order and only then calls the private constructor. All
 * fields are final and set once, and any missing child stops binding with an exception that names
 * that id.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class AchievementGameSuggestionDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BrinetiaTextView contents;

  @NonNull
  public final BrinetiaBoldTextView gameCategory;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  @NonNull
  public final BrinetiaBoldTextView negative;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final BrinetiaTextView rewardRateTitle;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final LinearLayout unitCircleHolder;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null. The constructor itself checks nothing.
   */
  private AchievementGameSuggestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BrinetiaTextView contents,
      @NonNull BrinetiaBoldTextView gameCategory, @NonNull ConstraintLayout gameContainer,
      @NonNull ImageView gameGradient, @NonNull ImageView gameImage,
      @NonNull BrinetiaBoldTextView gameTitle, @NonNull BrinetiaBoldTextView negative,
      @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaTextView rewardRateTitle,
      @NonNull BrinetiaBoldTextView title, @NonNull View titleLine,
      @NonNull LinearLayout unitCircleHolder, @NonNull BrinetiaBoldTextView unitsWord) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contents = contents;
    this.gameCategory = gameCategory;
    this.gameContainer = gameContainer;
    this.gameGradient = gameGradient;
    this.gameImage = gameImage;
    this.gameTitle = gameTitle;
    this.negative = negative;
    this.positive = positive;
    this.rewardRateTitle = rewardRateTitle;
    this.title = title;
    this.titleLine = titleLine;
    this.unitCircleHolder = unitCircleHolder;
    this.unitsWord = unitsWord;
  }

  /**
   * Returns the exact view bind was given, narrowed to ConstraintLayout, as the layout's top-level
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout parameters, and the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static AchievementGameSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only supplies layout parameters for the root,
   * and the explicit addView below does any attaching. bind then runs the same way on a detached
   * or an attached root.
   */
  @NonNull
  public static AchievementGameSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_game_suggestion_dialog, parent, false);
    // When attachToParent is true, a parent is required; a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order. For a layout missing both title and
   * units_word, title is the first lookup to return null, so the exception names title and
   * units_word is never tried.
   */
  @NonNull
  public static AchievementGameSuggestionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // The return type is inferred from the variable, so a child with this id but an unexpected
      // class throws ClassCastException here instead of reaching the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contents;
      BrinetiaTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.game_category;
      BrinetiaBoldTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.game_container;
      ConstraintLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.game_gradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.negative;
      BrinetiaBoldTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      BrinetiaBoldTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.reward_rate_title;
      BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateTitle == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.unit_circle_holder;
      LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCircleHolder == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast only at this point and
      // passed on as rootView.
      return new AchievementGameSuggestionDialogBinding((ConstraintLayout) rootView, barrier,
          contents, gameCategory, gameContainer, gameGradient, gameImage, gameTitle, negative,
          positive, rewardRateTitle, title, titleLine, unitCircleHolder, unitsWord);
    }
    // id still holds the value from the failed step, and getResourceName turns it into its
    // package:type/entry name for the message. getResourceName itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
