/*
 * Gives typed access to the views of the item_bonus_daily layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up nine required children by id in a fixed order
 * and hands them to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding object exists only with every
 * field set.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBonusDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusDaily;

  @NonNull
  public final BrinetiaBoldTextView bonusTitle;

  @NonNull
  public final BrinetiaTextView dailyPlayBonusAmount;

  @NonNull
  public final ImageView dailyPlayBonusHex;

  @NonNull
  public final BrinetiaTextView dailyPlayBonusReward;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayBonusStreak;

  @NonNull
  public final LoaderView dailyPlayItemLoader;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final ConstraintLayout rewardLayout;

  private ItemBonusDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusDaily, @NonNull BrinetiaBoldTextView bonusTitle,
      @NonNull BrinetiaTextView dailyPlayBonusAmount, @NonNull ImageView dailyPlayBonusHex,
      @NonNull BrinetiaTextView dailyPlayBonusReward,
      @NonNull BrinetiaBoldTextView dailyPlayBonusStreak, @NonNull LoaderView dailyPlayItemLoader,
      @NonNull ImageView progressCircle, @NonNull ConstraintLayout rewardLayout) {
    this.rootView = rootView;
    this.bonusDaily = bonusDaily;
    this.bonusTitle = bonusTitle;
    this.dailyPlayBonusAmount = dailyPlayBonusAmount;
    this.dailyPlayBonusHex = dailyPlayBonusHex;
    this.dailyPlayBonusReward = dailyPlayBonusReward;
    this.dailyPlayBonusStreak = dailyPlayBonusStreak;
    this.dailyPlayItemLoader = dailyPlayItemLoader;
    this.progressCircle = progressCircle;
    this.rewardLayout = rewardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and attaches nothing, so
   * the caller must place getRoot() into a view tree itself.
   */
  @NonNull
  public static ItemBonusDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.item_bonus_daily, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind runs, so it stays
    // attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusDailyBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child that was not found.
    int id;
    // The labelled block gives all nine checks one exit: any break lands on the error path after
    // it, and success returns from inside.
    missingId: {
      id = R.id.bonus_daily;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the
      // local's type, so a same-id view of another class throws ClassCastException here, not the
      // missing-view error.
      ShrinkableConstraintLayout bonusDaily = ViewBindings.findChildViewById(rootView, id);
      if (bonusDaily == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.daily_play_bonus_amount;
      BrinetiaTextView dailyPlayBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBonusAmount == null) {
        break missingId;
      }

      id = R.id.daily_play_bonus_hex;
      ImageView dailyPlayBonusHex = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBonusHex == null) {
        break missingId;
      }

      id = R.id.daily_play_bonus_reward;
      BrinetiaTextView dailyPlayBonusReward = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBonusReward == null) {
        break missingId;
      }

      id = R.id.daily_play_bonus_streak;
      BrinetiaBoldTextView dailyPlayBonusStreak = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBonusStreak == null) {
        break missingId;
      }

      id = R.id.daily_play_item_loader;
      LoaderView dailyPlayItemLoader = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayItemLoader == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemBonusDailyBinding((ConstraintLayout) rootView, bonusDaily, bonusTitle,
          dailyPlayBonusAmount, dailyPlayBonusHex, dailyPlayBonusReward, dailyPlayBonusStreak,
          dailyPlayItemLoader, progressCircle, rewardLayout);
    }
    // Example: bonus_daily and bonus_title are found but daily_play_bonus_amount is not. The third
    // break leaves id at R.id.daily_play_bonus_amount, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
