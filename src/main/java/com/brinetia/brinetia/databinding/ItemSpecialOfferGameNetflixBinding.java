/*
 * Gives typed access to item_special_offer_game_netflix, a ConstraintLayout root with ten required
 * children, among them a Barrier helper, bold text views, two LinearLayout holders and a plain
 * View. Both inflate overloads inflate the layout and pass its root to bind. bind looks up all ten
 * children in a fixed order and constructs the binding only if each one is present; otherwise it
 * throws a NullPointerException naming the first absent id. The binding never looks views up again
 * afterwards, so its fields stay tied to the views found at bind time.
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
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemSpecialOfferGameNetflixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found and stored like the
   * other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BrinetiaBoldTextView gameCategory;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final RoundCornerShrinkable gameShrink;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  @NonNull
  public final LinearLayout unitCircleHolder;

  @NonNull
  public final LinearLayout unitCrossedCircleHolder;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unitLine;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  @NonNull
  public final BrinetiaBoldTextView unitsWordCrossed;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ItemSpecialOfferGameNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BrinetiaBoldTextView gameCategory,
      @NonNull ImageView gameGradient, @NonNull RoundCornerShrinkable gameShrink,
      @NonNull BrinetiaBoldTextView gameTitle, @NonNull LinearLayout unitCircleHolder,
      @NonNull LinearLayout unitCrossedCircleHolder, @NonNull View unitLine,
      @NonNull BrinetiaBoldTextView unitsWord, @NonNull BrinetiaBoldTextView unitsWordCrossed) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.gameCategory = gameCategory;
    this.gameGradient = gameGradient;
    this.gameShrink = gameShrink;
    this.gameTitle = gameTitle;
    this.unitCircleHolder = unitCircleHolder;
    this.unitCrossedCircleHolder = unitCrossedCircleHolder;
    this.unitLine = unitLine;
    this.unitsWord = unitsWord;
    this.unitsWordCrossed = unitsWordCrossed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialOfferGameNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOfferGameNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens below via addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_special_offer_game_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOfferGameNetflixBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order decides which id is reported when several views are missing; with both
    // unit_line and units_word absent, the break happens at unit_line and units_word is never
    // searched.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView and is generic, so the result is cast
      // to the declared type at assignment; a view with this id but of another type throws
      // ClassCastException rather than breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.game_category;
      BrinetiaBoldTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.game_gradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      RoundCornerShrinkable gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.unit_circle_holder;
      LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCircleHolder == null) {
        break missingId;
      }

      id = R.id.unit_crossed_circle_holder;
      LinearLayout unitCrossedCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCrossedCircleHolder == null) {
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

      id = R.id.units_word_crossed;
      BrinetiaBoldTextView unitsWordCrossed = ViewBindings.findChildViewById(rootView, id);
      if (unitsWordCrossed == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only once all ten children were
      // found.
      return new ItemSpecialOfferGameNetflixBinding((ConstraintLayout) rootView, barrier,
          gameCategory, gameGradient, gameShrink, gameTitle, unitCircleHolder,
          unitCrossedCircleHolder, unitLine, unitsWord, unitsWordCrossed);
    }
    // Reached only through a break; getResourceName gives the package:id/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
