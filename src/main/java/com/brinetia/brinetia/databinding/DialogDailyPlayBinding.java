/*
 * Holds typed references to the views of the dialog_daily_play layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout and passes
 * everything to the private constructor. Callers may also call bind directly on a view they
 * inflated themselves. Every field is final and set once, and when a required child is missing
 * bind throws instead of returning a partly filled object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class DialogDailyPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as unlockDialog, so both fields point at the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressableButton button;

  @NonNull
  public final ImageView dailyPlayDialogFlame;

  @NonNull
  public final ImageView dailyPlayDialogProgress;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayDialogReward;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayDialogStreak;

  @NonNull
  public final LottieAnimationView dailyPlayFire;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ConstraintLayout streakLayout;

  /**
   * Not found by id: bind stores the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout unlockDialog;

  /**
   * Only bind calls this, after every lookup succeeded; arguments arrive in field order.
   */
  private DialogDailyPlayBinding(@NonNull ConstraintLayout rootView, @NonNull PressableButton button,
      @NonNull ImageView dailyPlayDialogFlame, @NonNull ImageView dailyPlayDialogProgress,
      @NonNull BrinetiaBoldTextView dailyPlayDialogReward,
      @NonNull BrinetiaBoldTextView dailyPlayDialogStreak, @NonNull LottieAnimationView dailyPlayFire,
      @NonNull ConstraintLayout rewardLayout, @NonNull ConstraintLayout streakLayout,
      @NonNull ConstraintLayout unlockDialog) {
    this.rootView = rootView;
    this.button = button;
    this.dailyPlayDialogFlame = dailyPlayDialogFlame;
    this.dailyPlayDialogProgress = dailyPlayDialogProgress;
    this.dailyPlayDialogReward = dailyPlayDialogReward;
    this.dailyPlayDialogStreak = dailyPlayDialogStreak;
    this.dailyPlayFire = dailyPlayFire;
    this.rewardLayout = rewardLayout;
    this.streakLayout = streakLayout;
    this.unlockDialog = unlockDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have nothing to build LayoutParams from and
   * the view is left unattached.
   */
  @NonNull
  public static DialogDailyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done separately below
    // because inflating with attach set to true would return the parent, not the layout's root.
    View root = inflater.inflate(R.layout.dialog_daily_play, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyPlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Children are checked in field order, so if both daily_play_dialog_reward and streak_layout
    // are absent, the error names daily_play_dialog_reward, the first one reached.
    missingId: {
      id = R.id.button;
      // The typed assignment casts the found view, so a view with this id but another class fails
      // with ClassCastException rather than a null.
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.daily_play_dialog_flame;
      ImageView dailyPlayDialogFlame = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDialogFlame == null) {
        break missingId;
      }

      id = R.id.daily_play_dialog_progress;
      ImageView dailyPlayDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDialogProgress == null) {
        break missingId;
      }

      id = R.id.daily_play_dialog_reward;
      BrinetiaBoldTextView dailyPlayDialogReward = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDialogReward == null) {
        break missingId;
      }

      id = R.id.daily_play_dialog_streak;
      BrinetiaBoldTextView dailyPlayDialogStreak = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDialogStreak == null) {
        break missingId;
      }

      id = R.id.daily_play_fire;
      LottieAnimationView dailyPlayFire = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayFire == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.streak_layout;
      ConstraintLayout streakLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      // findChildViewById searches only inside the root's children, so the root's own entry is
      // taken by casting; a root that is not a ConstraintLayout fails here.
      ConstraintLayout unlockDialog = (ConstraintLayout) rootView;

      return new DialogDailyPlayBinding((ConstraintLayout) rootView, button, dailyPlayDialogFlame,
          dailyPlayDialogProgress, dailyPlayDialogReward, dailyPlayDialogStreak, dailyPlayFire,
          rewardLayout, streakLayout, unlockDialog);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
