/*
 * Wraps item_reward_profit_card, a card layout with a nested currency block, a guideline, a
 * progress bar, a purchased marker, an image, two text views and a ShimmerFrameLayout. inflate
 * builds the tree and delegates to bind. bind resolves nine children by id in the written order,
 * wraps the first in its own ComponentUnitsDisplaySmallBinding, and throws naming the first
 * missing id. The field set matches ItemRewardCardBinding with guideline, purchased and rewardText
 * added, so bind fails on any layout that lacks these extra ids. Fields never change after
 * construction.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemRewardProfitCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentUnitsDisplaySmallBinding currencyLayoutSmall;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EndowedProgressBar progressBar;

  @NonNull
  public final ImageView purchased;

  @NonNull
  public final ShrinkableConstraintLayout rewardContents;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final BrinetiaBoldTextView rewardText;

  @NonNull
  public final BrinetiaBoldTextView rewardsListTitle;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Private. bind is the sole caller and passes only non-null views.
   */
  private ItemRewardProfitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentUnitsDisplaySmallBinding currencyLayoutSmall, @NonNull Guideline guideline,
      @NonNull EndowedProgressBar progressBar, @NonNull ImageView purchased,
      @NonNull ShrinkableConstraintLayout rewardContents, @NonNull ImageView rewardImage,
      @NonNull BrinetiaBoldTextView rewardText,
      @NonNull BrinetiaBoldTextView rewardsListTitle, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.currencyLayoutSmall = currencyLayoutSmall;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.purchased = purchased;
    this.rewardContents = rewardContents;
    this.rewardImage = rewardImage;
    this.rewardText = rewardText;
    this.rewardsListTitle = rewardsListTitle;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardProfitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardProfitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here separates inflating from attaching. Attaching is done below, so root stays
    // the item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_reward_profit_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardProfitCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currency_layout_small;
      View currencyLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayoutSmall == null) {
        break missingId;
      }
      // Binds the included block right away, so anything it throws propagates before guideline and
      // the remaining ids of this layout are checked.
      ComponentUnitsDisplaySmallBinding binding_currencyLayoutSmall = ComponentUnitsDisplaySmallBinding.bind(currencyLayoutSmall);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      EndowedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchased;
      ImageView purchased = ViewBindings.findChildViewById(rootView, id);
      if (purchased == null) {
        break missingId;
      }

      id = R.id.reward_contents;
      ShrinkableConstraintLayout rewardContents = ViewBindings.findChildViewById(rootView, id);
      if (rewardContents == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.reward_text;
      BrinetiaBoldTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rewards_list_title;
      BrinetiaBoldTextView rewardsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListTitle == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ItemRewardProfitCardBinding((ConstraintLayout) rootView,
          binding_currencyLayoutSmall, guideline, progressBar, purchased, rewardContents,
          rewardImage, rewardText, rewardsListTitle, shimmer);
    }
    // Runs only after a break, when id names the first lookup that came back null; for example,
    // R.id.purchased if the purchased icon is absent but the four views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
