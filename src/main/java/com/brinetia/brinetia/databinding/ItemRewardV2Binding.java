/*
 * Wraps item_reward_v2, a reward card variant with no currency block. It holds a progress bar, a
 * purchased marker, a reward image with a transparent mask, a title and subtitle, and a shimmer
 * container. inflate creates the view tree, then bind looks up all eight children by id, each as a
 * plain view. bind returns the instance only if none is missing; otherwise it throws with the
 * first missing id's resource name. References are fixed once set.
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

public final class ItemRewardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EndowedProgressBar progressBar;

  @NonNull
  public final ImageView purchased;

  @NonNull
  public final ShrinkableConstraintLayout rewardContents;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final ImageView rewardTransparentMask;

  @NonNull
  public final BrinetiaBoldTextView rewardsListSubtitle;

  @NonNull
  public final BrinetiaBoldTextView rewardsListTitle;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Private, called only from bind after every argument was checked for null.
   */
  private ItemRewardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EndowedProgressBar progressBar, @NonNull ImageView purchased,
      @NonNull ShrinkableConstraintLayout rewardContents, @NonNull ImageView rewardImage,
      @NonNull ImageView rewardTransparentMask,
      @NonNull BrinetiaBoldTextView rewardsListSubtitle,
      @NonNull BrinetiaBoldTextView rewardsListTitle, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.purchased = purchased;
    this.rewardContents = rewardContents;
    this.rewardImage = rewardImage;
    this.rewardTransparentMask = rewardTransparentMask;
    this.rewardsListSubtitle = rewardsListSubtitle;
    this.rewardsListTitle = rewardsListTitle;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the item's own root. When attaching is asked
    // for, it happens through addView below.
    View root = inflater.inflate(R.layout.item_reward_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent may not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check leaves id set to the failing id. progress_bar is checked first, so a
    // layout missing every child reports progress_bar.
    missingId: {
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

      id = R.id.reward_transparent_mask;
      ImageView rewardTransparentMask = ViewBindings.findChildViewById(rootView, id);
      if (rewardTransparentMask == null) {
        break missingId;
      }

      id = R.id.rewards_list_subtitle;
      BrinetiaBoldTextView rewardsListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListSubtitle == null) {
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

      // All eight views were found. The cast of rootView happens here, after the lookups.
      return new ItemRewardV2Binding((ConstraintLayout) rootView, progressBar, purchased,
          rewardContents, rewardImage, rewardTransparentMask, rewardsListSubtitle, rewardsListTitle,
          shimmer);
    }
    // Builds the message from the full resource name, so the exception shows a readable name
    // rather than the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
