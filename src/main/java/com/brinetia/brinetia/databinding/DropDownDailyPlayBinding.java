/*
 * Binds the drop_down_daily_play layout to a DailyPlayView root and nineteen public fields.
 * Thirteen are single views such as the bonus, reward, calendar, loader and title. The other seven
 * are DailyPlayProgressDayBinding objects for day slots one to seven. inflate creates the tree and
 * hands it to bind, which resolves each child by ID in a fixed order and wraps each day view with
 * DailyPlayProgressDayBinding.bind. Only when every lookup succeeds does bind call the private
 * constructor, so the final fields are set once and can be read as soon as inflate or bind
 * returns.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayProgress;
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayView;

public final class DropDownDailyPlayBinding implements ViewBinding {
  @NonNull
  private final DailyPlayView rootView;

  /**
   * A Guideline only positions other views, yet it is still required: bind fails when the layout
   * lacks center_guideline.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout currentBonus;

  @NonNull
  public final BrinetiaTextView currentBonusDescription;

  @NonNull
  public final ImageView currentBonusUnit;

  @NonNull
  public final BrinetiaBoldTextView currentReward;

  @NonNull
  public final DailyPlayProgress dailyPlayCalendar;

  /**
   * Holds the binding that DailyPlayProgressDayBinding.bind built from the view with ID
   * daily_play_day1. The seven day fields map one to one to daily_play_day1 through
   * daily_play_day7.
   */
  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay1;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay2;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay3;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay4;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay5;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay6;

  @NonNull
  public final DailyPlayProgressDayBinding dailyPlayDay7;

  @NonNull
  public final BrinetiaTextView dailyPlayDescription;

  @NonNull
  public final ConstraintLayout dailyPlayDropDown;

  @NonNull
  public final ImageView dailyPlayFlameComplete;

  /**
   * Found under the ID daily_play_loader, whereas the other drop-down bindings look up
   * R.id.loader.
   */
  @NonNull
  public final LoaderView dailyPlayLoader;

  @NonNull
  public final ImageView dailyPlayProgressMain;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is null.
   */
  private DropDownDailyPlayBinding(@NonNull DailyPlayView rootView,
      @NonNull Guideline centerGuideline, @NonNull ConstraintLayout currentBonus,
      @NonNull BrinetiaTextView currentBonusDescription, @NonNull ImageView currentBonusUnit,
      @NonNull BrinetiaBoldTextView currentReward, @NonNull DailyPlayProgress dailyPlayCalendar,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay1,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay2,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay3,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay4,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay5,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay6,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay7,
      @NonNull BrinetiaTextView dailyPlayDescription, @NonNull ConstraintLayout dailyPlayDropDown,
      @NonNull ImageView dailyPlayFlameComplete, @NonNull LoaderView dailyPlayLoader,
      @NonNull ImageView dailyPlayProgressMain, @NonNull BrinetiaBoldTextView dailyPlayTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.currentBonus = currentBonus;
    this.currentBonusDescription = currentBonusDescription;
    this.currentBonusUnit = currentBonusUnit;
    this.currentReward = currentReward;
    this.dailyPlayCalendar = dailyPlayCalendar;
    this.dailyPlayDay1 = dailyPlayDay1;
    this.dailyPlayDay2 = dailyPlayDay2;
    this.dailyPlayDay3 = dailyPlayDay3;
    this.dailyPlayDay4 = dailyPlayDay4;
    this.dailyPlayDay5 = dailyPlayDay5;
    this.dailyPlayDay6 = dailyPlayDay6;
    this.dailyPlayDay7 = dailyPlayDay7;
    this.dailyPlayDescription = dailyPlayDescription;
    this.dailyPlayDropDown = dailyPlayDropDown;
    this.dailyPlayFlameComplete = dailyPlayFlameComplete;
    this.dailyPlayLoader = dailyPlayLoader;
    this.dailyPlayProgressMain = dailyPlayProgressMain;
    this.dailyPlayTitle = dailyPlayTitle;
  }

  /**
   * Returns the root typed as DailyPlayView, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public DailyPlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownDailyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownDailyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // addView below does the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.drop_down_daily_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownDailyPlayBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view is missing; id holds its ID.
    int id;
    // Each step writes the ID it is about to find before looking it up, so at any break id names
    // the missing child. If center_guideline is present but current_bonus is not, the message
    // carries the resource name of R.id.current_bonus and no later lookup runs.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.current_bonus;
      ConstraintLayout currentBonus = ViewBindings.findChildViewById(rootView, id);
      if (currentBonus == null) {
        break missingId;
      }

      id = R.id.current_bonus_description;
      BrinetiaTextView currentBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentBonusDescription == null) {
        break missingId;
      }

      id = R.id.current_bonus_unit;
      ImageView currentBonusUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentBonusUnit == null) {
        break missingId;
      }

      id = R.id.current_reward;
      BrinetiaBoldTextView currentReward = ViewBindings.findChildViewById(rootView, id);
      if (currentReward == null) {
        break missingId;
      }

      id = R.id.daily_play_calendar;
      DailyPlayProgress dailyPlayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayCalendar == null) {
        break missingId;
      }

      id = R.id.daily_play_day1;
      // The day slot is fetched as a plain View because its inner children are resolved by the
      // nested binding, not here.
      View dailyPlayDay1 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check and outside this block's break logic. If it
      // throws, its exception leaves this method directly, and days two to seven and the views
      // after them are never looked up.
      DailyPlayProgressDayBinding binding_dailyPlayDay1 = DailyPlayProgressDayBinding.bind(dailyPlayDay1);

      id = R.id.daily_play_day2;
      View dailyPlayDay2 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay2 == null) {
        break missingId;
      }
      DailyPlayProgressDayBinding binding_dailyPlayDay2 = DailyPlayProgressDayBinding.bind(dailyPlayDay2);

      id = R.id.daily_play_day3;
      View dailyPlayDay3 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay3 == null) {
        break missingId;
      }
      DailyPlayProgressDayBinding binding_dailyPlayDay3 = DailyPlayProgressDayBinding.bind(dailyPlayDay3);

      id = R.id.daily_play_day4;
      View dailyPlayDay4 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay4 == null) {
        break missingId;
      }
      DailyPlayProgressDayBinding binding_dailyPlayDay4 = DailyPlayProgressDayBinding.bind(dailyPlayDay4);

      id = R.id.daily_play_day5;
      View dailyPlayDay5 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay5 == null) {
        break missingId;
      }
      DailyPlayProgressDayBinding binding_dailyPlayDay5 = DailyPlayProgressDayBinding.bind(dailyPlayDay5);

      id = R.id.daily_play_day6;
      View dailyPlayDay6 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay6 == null) {
        break missingId;
      }
      DailyPlayProgressDayBinding binding_dailyPlayDay6 = DailyPlayProgressDayBinding.bind(dailyPlayDay6);

      id = R.id.daily_play_day7;
      View dailyPlayDay7 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay7 == null) {
        break missingId;
      }
      // After day seven the lookups return to single views. The order only decides which missing
      // ID gets reported, since the first miss ends the method.
      DailyPlayProgressDayBinding binding_dailyPlayDay7 = DailyPlayProgressDayBinding.bind(dailyPlayDay7);

      id = R.id.daily_play_description;
      BrinetiaTextView dailyPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDescription == null) {
        break missingId;
      }

      id = R.id.daily_play_drop_down;
      ConstraintLayout dailyPlayDropDown = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDropDown == null) {
        break missingId;
      }

      id = R.id.daily_play_flame_complete;
      ImageView dailyPlayFlameComplete = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayFlameComplete == null) {
        break missingId;
      }

      id = R.id.daily_play_loader;
      LoaderView dailyPlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayLoader == null) {
        break missingId;
      }

      id = R.id.daily_play_progress_main;
      ImageView dailyPlayProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayProgressMain == null) {
        break missingId;
      }

      id = R.id.daily_play_title;
      BrinetiaBoldTextView dailyPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a DailyPlayView; another root type throws
      // ClassCastException here even though all children were found.
      return new DropDownDailyPlayBinding((DailyPlayView) rootView, centerGuideline, currentBonus,
          currentBonusDescription, currentBonusUnit, currentReward, dailyPlayCalendar,
          binding_dailyPlayDay1, binding_dailyPlayDay2, binding_dailyPlayDay3,
          binding_dailyPlayDay4, binding_dailyPlayDay5, binding_dailyPlayDay6,
          binding_dailyPlayDay7, dailyPlayDescription, dailyPlayDropDown, dailyPlayFlameComplete,
          dailyPlayLoader, dailyPlayProgressMain, dailyPlayTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
