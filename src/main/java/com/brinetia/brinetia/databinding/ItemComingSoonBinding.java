/*
 * Holds typed references to the views of the item_coming_soon layout: a ConstraintLayout root plus
 * six descendants found by ID. Callers either use an inflate overload, which builds the view tree
 * and ends in bind, or pass an already inflated view straight to bind. bind resolves each child in
 * a fixed order. It then either returns a binding whose final fields are all set, or throws an
 * exception naming the first ID it could not find, so a returned binding never holds a null view.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final ShrinkableConstraintLayout gameShrink;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  @NonNull
  public final BrinetiaTextView rewardRateTitle;

  @NonNull
  public final LinearLayout unitsCircleHolder;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  private ItemComingSoonBinding(@NonNull ConstraintLayout root, @NonNull RoundCornerView gameImage,
      @NonNull ShrinkableConstraintLayout gameShrink, @NonNull BrinetiaBoldTextView gameTitle,
      @NonNull BrinetiaTextView rewardRateTitle, @NonNull LinearLayout unitsCircleHolder,
      @NonNull BrinetiaBoldTextView unitsWord) {
    this.root = root;
    this.gameImage = gameImage;
    this.gameShrink = gameShrink;
    this.gameTitle = gameTitle;
    this.rewardRateTitle = rewardRateTitle;
    this.unitsCircleHolder = unitsCircleHolder;
    this.unitsWord = unitsWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the layout's outermost ConstraintLayout
    // rather than one of the looked-up children.
    return root;
  }

  @NonNull
  public static ItemComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false even when a parent is given, so the parent only supplies
    // layout params here. With true, LayoutInflater would return the parent instead of the layout
    // root, and bind would search the wrong tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_coming_soon, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.game_image;
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      ShrinkableConstraintLayout gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.reward_rate_title;
      BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateTitle == null) {
        break missingId;
      }

      id = R.id.units_circle_holder;
      LinearLayout unitsCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitsCircleHolder == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ItemComingSoonBinding((ConstraintLayout) rootView, gameImage, gameShrink,
          gameTitle, rewardRateTitle, unitsCircleHolder, unitsWord);
    }
    // Example: if game_title is missing, game_image and game_shrink are still found. id equals
    // R.id.game_title at the break, and getResourceName turns it into a name of the form
    // package:id/game_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
