/*
 * Binds a reward tile: an EndowedProgressBar, a purchased marker image, a
 * ShrinkableConstraintLayout holding the reward image and title, and a ShimmerFrameLayout, all
 * under a ConstraintLayout root. inflate builds the item_reward_avatar layout and calls bind on
 * its root. bind looks up all six children by id and either builds the binding or throws. No child
 * is optional, so every layout used with this class must contain each id.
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

public final class ItemRewardAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EndowedProgressBar, so a view of another class with the progress_bar id would fail
   * with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final EndowedProgressBar progressBar;

  @NonNull
  public final ImageView purchased;

  @NonNull
  public final ShrinkableConstraintLayout rewardContents;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final BrinetiaBoldTextView rewardsListTitle;

  /**
   * Required like the others; a layout without a shimmer view cannot be bound at all.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ItemRewardAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndowedProgressBar progressBar, @NonNull ImageView purchased,
      @NonNull ShrinkableConstraintLayout rewardContents, @NonNull ImageView rewardImage,
      @NonNull BrinetiaBoldTextView rewardsListTitle, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.purchased = purchased;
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
  public static ItemRewardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be resolved for it while attaching only on request; a
    // true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_reward_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardAvatarBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the exception names the exact missing view.
    int id;
    // The first null breaks out; if progress_bar is absent, no other child is even looked up.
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

      id = R.id.rewards_list_title;
      BrinetiaBoldTextView rewardsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListTitle == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Found by id like the other children, so the shimmer must sit below the root rather than be
      // the root itself.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless item_reward_avatar's top-level element
      // is a ConstraintLayout.
      return new ItemRewardAvatarBinding((ConstraintLayout) rootView, progressBar, purchased, rewardContents, rewardImage, rewardsListTitle, shimmer);
    }
    // Reached only through a break; the resource name gives the message a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
