/*
 * Wraps the item_reward_card layout so callers reach its child views through typed fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each required child by id in a fixed order, then either returns a fully populated
 * instance or throws naming the first id not found. The currency child is wrapped in its own
 * ComponentUnitsDisplaySmallBinding rather than stored as a plain view. Instances hold nothing but
 * these view references, which stay fixed once built.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemRewardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentUnitsDisplaySmallBinding currencyLayoutSmall;

  @NonNull
  public final EndowedProgressBar progressBar;

  @NonNull
  public final ShrinkableConstraintLayout rewardContents;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final BrinetiaBoldTextView rewardsListTitle;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ItemRewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentUnitsDisplaySmallBinding currencyLayoutSmall,
      @NonNull EndowedProgressBar progressBar, @NonNull ShrinkableConstraintLayout rewardContents,
      @NonNull ImageView rewardImage, @NonNull BrinetiaBoldTextView rewardsListTitle,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.currencyLayoutSmall = currencyLayoutSmall;
    this.progressBar = progressBar;
    this.rewardContents = rewardContents;
    this.rewardImage = rewardImage;
    this.rewardsListTitle = rewardsListTitle;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params here. The addView below does the attaching, which keeps root pointing at the layout's
    // own root rather than at the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_reward_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currency_layout_small;
      View currencyLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayoutSmall == null) {
        break missingId;
      }
      ComponentUnitsDisplaySmallBinding binding_currencyLayoutSmall = ComponentUnitsDisplaySmallBinding.bind(currencyLayoutSmall);

      id = R.id.progress_bar;
      EndowedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all six lookups succeeded.
      return new ItemRewardCardBinding((ConstraintLayout) rootView, binding_currencyLayoutSmall,
          progressBar, rewardContents, rewardImage, rewardsListTitle, shimmer);
    }
    // getResourceName turns the int id into its full resource name for the message; for example, a
    // missing progress bar reports the name of R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
