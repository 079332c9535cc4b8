/*
 * Binds the item_badge_list layout, whose root is a BadgeView, to fourteen typed fields: thirteen
 * children found by id, plus the root itself. inflate inflates the layout and hands its root to
 * bind. bind checks each child id in a fixed order and returns an instance only when all thirteen
 * are found; otherwise it throws, naming the first absent one. The root is exposed twice, through
 * getRoot and through the badgeView field, and both refer to the same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.view.views.badge.BadgeView;

public final class ItemBadgeListBinding implements ViewBinding {
  /**
   * Set from the same root view as badgeView in bind, so getRoot() and badgeView return one
   * object.
   */
  @NonNull
  private final BadgeView rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final BrinetiaTextView badgeDescription;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ShrinkableConstraintLayout badgeList;

  @NonNull
  public final BrinetiaBoldTextView badgeName;

  /**
   * Not a looked-up child: bind fills it with the root view itself.
   */
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final PressableButton collectReward;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ImageView ownedTick;

  @NonNull
  public final EndowedProgressBar progressXp;

  @NonNull
  public final BrinetiaBoldTextView rewardValue;

  @NonNull
  public final BrinetiaBoldTextView tapToFix;

  @NonNull
  public final ImageView units;

  private ItemBadgeListBinding(@NonNull BadgeView rootView, @NonNull ImageView alert,
      @NonNull BrinetiaTextView badgeDescription, @NonNull ImageView badgeImage,
      @NonNull ShrinkableConstraintLayout badgeList, @NonNull BrinetiaBoldTextView badgeName,
      @NonNull BadgeView badgeView, @NonNull PressableButton collectReward, @NonNull View line1,
      @NonNull ImageView moreArrow, @NonNull ImageView ownedTick,
      @NonNull EndowedProgressBar progressXp, @NonNull BrinetiaBoldTextView rewardValue,
      @NonNull BrinetiaBoldTextView tapToFix, @NonNull ImageView units) {
    this.rootView = rootView;
    this.alert = alert;
    this.badgeDescription = badgeDescription;
    this.badgeImage = badgeImage;
    this.badgeList = badgeList;
    this.badgeName = badgeName;
    this.badgeView = badgeView;
    this.collectReward = collectReward;
    this.line1 = line1;
    this.moreArrow = moreArrow;
    this.ownedTick = ownedTick;
    this.progressXp = progressXp;
    this.rewardValue = rewardValue;
    this.tapToFix = tapToFix;
    this.units = units;
  }

  @Override
  @NonNull
  public BadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, without parent-derived layout params, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still shapes the root's layout params.
    // Attaching happens only through the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it naming the view
    // that failed. For example, with collect_reward absent, the five lookups before it succeed,
    // the root cast runs, and the thrown message names collect_reward.
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.badge_description;
      BrinetiaTextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_list;
      ShrinkableConstraintLayout badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.badge_name;
      BrinetiaBoldTextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      // The root fills the badgeView role by cast instead of by lookup, and id is left unchanged
      // because no lookup can fail here. A root that is not a BadgeView throws ClassCastException
      // rather than the missing-view exception.
      BadgeView badgeView = (BadgeView) rootView;

      id = R.id.collect_reward;
      PressableButton collectReward = ViewBindings.findChildViewById(rootView, id);
      if (collectReward == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.owned_tick;
      ImageView ownedTick = ViewBindings.findChildViewById(rootView, id);
      if (ownedTick == null) {
        break missingId;
      }

      id = R.id.progress_xp;
      EndowedProgressBar progressXp = ViewBindings.findChildViewById(rootView, id);
      if (progressXp == null) {
        break missingId;
      }

      id = R.id.reward_value;
      BrinetiaBoldTextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      id = R.id.tap_to_fix;
      BrinetiaBoldTextView tapToFix = ViewBindings.findChildViewById(rootView, id);
      if (tapToFix == null) {
        break missingId;
      }

      id = R.id.units;
      ImageView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root is cast again here for the
      // private rootView field.
      return new ItemBadgeListBinding((BadgeView) rootView, alert, badgeDescription, badgeImage,
          badgeList, badgeName, badgeView, collectReward, line1, moreArrow, ownedTick, progressXp,
          rewardValue, tapToFix, units);
    }
    // getResourceName expands the recorded numeric id into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
