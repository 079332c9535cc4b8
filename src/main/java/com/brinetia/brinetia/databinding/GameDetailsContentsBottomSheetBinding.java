/*
 * Binds the game_details_contents_bottom_sheet layout: inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up 15 required child views by id and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. Callers then reach
 * each child through the public final fields and the whole tree through getRoot, with no further
 * lookups. A layout that lacks any of these ids, or whose root is not a ConstraintLayout, makes
 * bind throw instead of returning a partial object.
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

public final class GameDetailsContentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout categoryHolder;

  @NonNull
  public final View descRatingSeperator;

  @NonNull
  public final ConstraintLayout extraInfo;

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
   * Private, so every instance comes out of bind, which has already rejected null views; the
   * fields are final and set only here.
   */
  private GameDetailsContentsBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomView, @NonNull ConstraintLayout categoryHolder,
      @NonNull View descRatingSeperator, @NonNull ConstraintLayout extraInfo,
      @NonNull BrinetiaBoldTextView gameCategory, @NonNull BrinetiaTextView gameCategoryWord,
      @NonNull BrinetiaTextView gameDesc, @NonNull View gameDescCard,
      @NonNull LinearLayout gameRating, @NonNull BrinetiaTextView gameRatingWord,
      @NonNull ConstraintLayout pxpHolder, @NonNull LinearLayout pxpMultiplier,
      @NonNull BrinetiaTextView pxpMultiplierWord, @NonNull ConstraintLayout ratingHolder,
      @NonNull BrinetiaTextView showMore) {
    this.root = root;
    this.bottomView = bottomView;
    this.categoryHolder = categoryHolder;
    this.descRatingSeperator = descRatingSeperator;
    this.extraInfo = extraInfo;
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
    return root;
  }

  @NonNull
  public static GameDetailsContentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not resolved against
    // any container, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailsContentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the new root rather than the parent,
    // which is what bind needs. The parent then only supplies layout params. When attachToParent
    // is true, the view is added by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.game_details_contents_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailsContentsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every break in this labeled block jumps past the return to the error lines below, with id
    // still set to the lookup that failed.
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

      id = R.id.extraInfo;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.game_category;
      // findChildViewById is generic, so the class comes from the variable's type. If
      // game_category in the layout is not a BrinetiaBoldTextView, this assignment throws
      // ClassCastException before the null check.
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

      // Reached only when all 15 lookups found a view. The cast requires the layout's root element
      // to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new GameDetailsContentsBottomSheetBinding((ConstraintLayout) rootView, bottomView,
          categoryHolder, descRatingSeperator, extraInfo, gameCategory, gameCategoryWord, gameDesc,
          gameDescCard, gameRating, gameRatingWord, pxpHolder, pxpMultiplier, pxpMultiplierWord,
          ratingHolder, showMore);
    }
    // Example: if rating_holder is absent, id still holds R.id.rating_holder, and getResourceName
    // turns it into its package:id/rating_holder name for the message. show_more is then never
    // looked up, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
