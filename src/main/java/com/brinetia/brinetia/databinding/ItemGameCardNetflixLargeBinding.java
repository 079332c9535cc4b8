/*
 * Binds the large variant of the game card. It has the same eleven fields, the same ids and the
 * same lookup order as the card binding above in this package; only the inflated layout resource
 * differs. inflate builds the tree and passes its root to bind. bind stops at the first missing id
 * with a NullPointerException, or returns an object whose public final fields all refer to views
 * in that tree. Code that uses both card bindings can therefore treat their fields alike, but each
 * instance stays tied to its own layout.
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
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemGameCardNetflixLargeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout, which matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout helpers such as this Barrier are required like visible views, so a layout without this
   * id cannot be bound.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final ShrinkableConstraintLayout gameHolder;

  @NonNull
  public final RoundCornerShrinkable gameShrink;

  @NonNull
  public final BrinetiaTextView gameTitle;

  @NonNull
  public final LinearLayout pxpCircleHolder;

  @NonNull
  public final BrinetiaBoldTextView pxpWord;

  @NonNull
  public final BrinetiaTextView rewardRateTitle;

  @NonNull
  public final LinearLayout unitCircleHolder;

  /**
   * Declared as plain View, so any element type with this id passes the lookup.
   */
  @NonNull
  public final View unitLine;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  private ItemGameCardNetflixLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull ImageView gameGradient,
      @NonNull ShrinkableConstraintLayout gameHolder,
      @NonNull RoundCornerShrinkable gameShrink, @NonNull BrinetiaTextView gameTitle,
      @NonNull LinearLayout pxpCircleHolder, @NonNull BrinetiaBoldTextView pxpWord,
      @NonNull BrinetiaTextView rewardRateTitle, @NonNull LinearLayout unitCircleHolder,
      @NonNull View unitLine, @NonNull BrinetiaBoldTextView unitsWord) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.gameGradient = gameGradient;
    this.gameHolder = gameHolder;
    this.gameShrink = gameShrink;
    this.gameTitle = gameTitle;
    this.pxpCircleHolder = pxpCircleHolder;
    this.pxpWord = pxpWord;
    this.rewardRateTitle = rewardRateTitle;
    this.unitCircleHolder = unitCircleHolder;
    this.unitLine = unitLine;
    this.unitsWord = unitsWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCardNetflixLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes, leaving default layout
    // params for whatever container receives it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCardNetflixLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card root, which bind
    // needs. Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_card_netflix_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCardNetflixLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier1;
      // Lookups run only over rootView's children. For a rootView that is not a ViewGroup this
      // returns null, so bind fails at barrier1.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.game_gradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.game_holder;
      ShrinkableConstraintLayout gameHolder = ViewBindings.findChildViewById(rootView, id);
      if (gameHolder == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      RoundCornerShrinkable gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.pxp_circle_holder;
      LinearLayout pxpCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (pxpCircleHolder == null) {
        break missingId;
      }

      id = R.id.pxp_word;
      BrinetiaBoldTextView pxpWord = ViewBindings.findChildViewById(rootView, id);
      if (pxpWord == null) {
        break missingId;
      }

      id = R.id.reward_rate_title;
      BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateTitle == null) {
        break missingId;
      }

      id = R.id.unit_circle_holder;
      LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCircleHolder == null) {
        break missingId;
      }

      id = R.id.unit_line;
      View unitLine = ViewBindings.findChildViewById(rootView, id);
      if (unitLine == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // Runs only after every lookup found its view. The cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemGameCardNetflixLargeBinding((ConstraintLayout) rootView, barrier1, gameGradient,
          gameHolder, gameShrink, gameTitle, pxpCircleHolder, pxpWord, rewardRateTitle,
          unitCircleHolder, unitLine, unitsWord);
    }
    // Because id is updated before each search, it names the first view not found. For example, if
    // pxp_word is missing, the message names pxp_word and reward_rate_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
