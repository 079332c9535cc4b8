/*
 * Gives typed access to the views of the game_details_horizontal_contents_view layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up fourteen child
 * views by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Every reference is final and set once, so a binding always refers to the
 * tree it was built from. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that resource.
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

public final class GameDetailsHorizontalContentsViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and reached only through getRoot, which returns
   * it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching id; none can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout categoryHolder;

  @NonNull
  public final View descRatingSeperator;

  @NonNull
  public final BrinetiaBoldTextView gameCategory;

  @NonNull
  public final BrinetiaTextView gameCategoryWord;

  @NonNull
  public final BrinetiaTextView gameDesc;

  @NonNull
  public final View gameDescCard;

  @NonNull
  public final LinearLayout gameRating;

  @NonNull
  public final BrinetiaTextView gameRatingWord;

  @NonNull
  public final ConstraintLayout pxpHolder;

  @NonNull
  public final LinearLayout pxpMultiplier;

  @NonNull
  public final BrinetiaTextView pxpMultiplierWord;

  @NonNull
  public final ConstraintLayout ratingHolder;

  @NonNull
  public final BrinetiaTextView showMore;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument list built in bind.
   */
  private GameDetailsHorizontalContentsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ConstraintLayout categoryHolder,
      @NonNull View descRatingSeperator, @NonNull BrinetiaBoldTextView gameCategory,
      @NonNull BrinetiaTextView gameCategoryWord, @NonNull BrinetiaTextView gameDesc,
      @NonNull View gameDescCard, @NonNull LinearLayout gameRating,
      @NonNull BrinetiaTextView gameRatingWord, @NonNull ConstraintLayout pxpHolder,
      @NonNull LinearLayout pxpMultiplier, @NonNull BrinetiaTextView pxpMultiplierWord,
      @NonNull ConstraintLayout ratingHolder, @NonNull BrinetiaTextView showMore) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.categoryHolder = categoryHolder;
    this.descRatingSeperator = descRatingSeperator;
    this.gameCategory = gameCategory;
    this.gameCategoryWord = gameCategoryWord;
    this.gameDesc = gameDesc;
    this.gameDescCard = gameDescCard;
    this.gameRating = gameRating;
    this.gameRatingWord = gameRatingWord;
    this.pxpHolder = pxpHolder;
    this.pxpMultiplier = pxpMultiplier;
    this.pxpMultiplierWord = pxpMultiplierWord;
    this.ratingHolder = ratingHolder;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received as rootView, already cast, without any new lookup.
    return rootView;
  }

  @NonNull
  public static GameDetailsHorizontalContentsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and nothing is attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailsHorizontalContentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling LayoutInflater not to attach still builds layout params from
    // the parent; the attach, when asked for, is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_details_horizontal_contents_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths go through bind, so a layout missing any required id fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static GameDetailsHorizontalContentsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves the block with id still set to the lookup that failed, and only a full run
    // reaches the return inside. For example, if both game_desc and show_more are absent, the
    // lookups stop at game_desc and that name is reported, because game_desc is searched first.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.category_holder;
      ConstraintLayout categoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryHolder == null) {
        break missingId;
      }

      id = R.id.desc_rating_seperator;
      View descRatingSeperator = ViewBindings.findChildViewById(rootView, id);
      if (descRatingSeperator == null) {
        break missingId;
      }

      id = R.id.game_category;
      BrinetiaBoldTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.game_category_word;
      BrinetiaTextView gameCategoryWord = ViewBindings.findChildViewById(rootView, id);
      if (gameCategoryWord == null) {
        break missingId;
      }

      id = R.id.game_desc;
      BrinetiaTextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.game_desc_card;
      View gameDescCard = ViewBindings.findChildViewById(rootView, id);
      if (gameDescCard == null) {
        break missingId;
      }

      id = R.id.game_rating;
      LinearLayout gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.game_rating_word;
      BrinetiaTextView gameRatingWord = ViewBindings.findChildViewById(rootView, id);
      if (gameRatingWord == null) {
        break missingId;
      }

      id = R.id.pxp_holder;
      ConstraintLayout pxpHolder = ViewBindings.findChildViewById(rootView, id);
      if (pxpHolder == null) {
        break missingId;
      }

      id = R.id.pxp_multiplier;
      LinearLayout pxpMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (pxpMultiplier == null) {
        break missingId;
      }

      id = R.id.pxp_multiplier_word;
      BrinetiaTextView pxpMultiplierWord = ViewBindings.findChildViewById(rootView, id);
      if (pxpMultiplierWord == null) {
        break missingId;
      }

      id = R.id.rating_holder;
      ConstraintLayout ratingHolder = ViewBindings.findChildViewById(rootView, id);
      if (ratingHolder == null) {
        break missingId;
      }

      id = R.id.show_more;
      BrinetiaTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new GameDetailsHorizontalContentsViewBinding((ConstraintLayout) rootView, bottomView,
          categoryHolder, descRatingSeperator, gameCategory, gameCategoryWord, gameDesc,
          gameDescCard, gameRating, gameRatingWord, pxpHolder, pxpMultiplier, pxpMultiplierWord,
          ratingHolder, showMore);
    }
    // This is reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
