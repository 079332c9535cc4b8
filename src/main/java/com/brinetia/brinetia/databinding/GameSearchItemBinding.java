/*
 * Gives typed access to the views of the game_search_item layout, whose root is a RelativeLayout
 * rather than a ConstraintLayout. Both inflate overloads end in bind, which finds ten children by
 * id in a fixed order and passes them to the private constructor. The first missing id stops the
 * lookup and raises a NullPointerException naming it. bind is also called directly on trees that
 * are already inflated, as GameSearchTripletBinding does for each of its three items.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class GameSearchItemBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it typed as RelativeLayout, so callers need no cast to use
   * RelativeLayout features.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout gameCard;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final ConstraintLayout multiplierContainer;

  @NonNull
  public final BrinetiaBoldTextView pxp;

  /**
   * Here pxp_multiplier is bound as an ImageView, while GameDetailsHorizontalContentsViewBinding
   * binds the same id as a LinearLayout, so each binding must be built from its own layout.
   */
  @NonNull
  public final ImageView pxpMultiplier;

  /**
   * Even the Space is required: bind fails if the layout lacks the spacer id.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ImageView transparentOverlay;

  @NonNull
  public final ImageView unitMultiplier;

  @NonNull
  public final BrinetiaBoldTextView units;

  /**
   * Called only from bind after all ten lookups succeed, so no argument is null.
   */
  private GameSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShrinkableConstraintLayout gameCard, @NonNull ImageView gameImage,
      @NonNull ConstraintLayout multiplierContainer, @NonNull BrinetiaBoldTextView pxp,
      @NonNull ImageView pxpMultiplier, @NonNull Space spacer, @NonNull BrinetiaBoldTextView title,
      @NonNull ImageView transparentOverlay, @NonNull ImageView unitMultiplier,
      @NonNull BrinetiaBoldTextView units) {
    this.rootView = rootView;
    this.gameCard = gameCard;
    this.gameImage = gameImage;
    this.multiplierContainer = multiplierContainer;
    this.pxp = pxp;
    this.pxpMultiplier = pxpMultiplier;
    this.spacer = spacer;
    this.title = title;
    this.transparentOverlay = transparentOverlay;
    this.unitMultiplier = unitMultiplier;
    this.units = units;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits with id holding the id of the failed lookup. For example, if only units is
    // missing, all nine earlier lookups succeed and units is the name reported.
    missingId: {
      id = R.id.game_card;
      ShrinkableConstraintLayout gameCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.multiplier_container;
      ConstraintLayout multiplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiplierContainer == null) {
        break missingId;
      }

      id = R.id.pxp;
      BrinetiaBoldTextView pxp = ViewBindings.findChildViewById(rootView, id);
      if (pxp == null) {
        break missingId;
      }

      id = R.id.pxp_multiplier;
      ImageView pxpMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (pxpMultiplier == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transparent_overlay;
      ImageView transparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentOverlay == null) {
        break missingId;
      }

      id = R.id.unit_multiplier;
      ImageView unitMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (unitMultiplier == null) {
        break missingId;
      }

      id = R.id.units;
      BrinetiaBoldTextView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for any other root type, including a
      // ConstraintLayout root passed in by mistake.
      return new GameSearchItemBinding((RelativeLayout) rootView, gameCard, gameImage,
          multiplierContainer, pxp, pxpMultiplier, spacer, title, transparentOverlay, unitMultiplier,
          units);
    }
    // Resolves the stored id to its resource name for the message; the exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
