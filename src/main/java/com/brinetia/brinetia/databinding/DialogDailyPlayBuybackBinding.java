/*
 * Collects typed references to the views of the dialog_daily_play_buyback layout, including seven
 * nested bindings for the repeated day views. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order and wraps each day
 * view in a DailyPlayProgressDayBinding. It then passes all of them to the private constructor.
 * The root appears twice in the result, as rootView and as dailyPlayBuyback. A lookup that returns
 * null stops binding and raises an exception naming the missing id, so a returned object has no
 * null fields.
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
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayProgress;

public final class DialogDailyPlayBuybackBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view as dailyPlayBuyback.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root rather than by an id lookup, so it is the whole layout, not a child
   * of it.
   */
  @NonNull
  public final ConstraintLayout dailyPlayBuyback;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayBuybackBroke;

  @NonNull
  public final DailyPlayProgress dailyPlayBuybackCalendar;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayBuybackFix;

  @NonNull
  public final ConstraintLayout dailyPlayBuybackNegative;

  @NonNull
  public final BrinetiaBoldTextView dailyPlayBuybackNegativeText;

  @NonNull
  public final PressableButton dailyPlayBuybackPositive;

  @NonNull
  public final ImageView dailyPlayBuybackProgress;

  /**
   * Each day slot is kept as a nested binding rather than a View, so the day's inner views are
   * reached through it; slots one to seven come from ids daily_play_day1 to daily_play_day7 in
   * order.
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

  /**
   * Only bind calls this, once every lookup has succeeded; the sixteen arguments match the fields
   * in declaration order.
   */
  private DialogDailyPlayBuybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyPlayBuyback,
      @NonNull BrinetiaBoldTextView dailyPlayBuybackBroke,
      @NonNull DailyPlayProgress dailyPlayBuybackCalendar,
      @NonNull BrinetiaBoldTextView dailyPlayBuybackFix,
      @NonNull ConstraintLayout dailyPlayBuybackNegative,
      @NonNull BrinetiaBoldTextView dailyPlayBuybackNegativeText,
      @NonNull PressableButton dailyPlayBuybackPositive, @NonNull ImageView dailyPlayBuybackProgress,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay1,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay2,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay3,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay4,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay5,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay6,
      @NonNull DailyPlayProgressDayBinding dailyPlayDay7) {
    this.rootView = rootView;
    this.dailyPlayBuyback = dailyPlayBuyback;
    this.dailyPlayBuybackBroke = dailyPlayBuybackBroke;
    this.dailyPlayBuybackCalendar = dailyPlayBuybackCalendar;
    this.dailyPlayBuybackFix = dailyPlayBuybackFix;
    this.dailyPlayBuybackNegative = dailyPlayBuybackNegative;
    this.dailyPlayBuybackNegativeText = dailyPlayBuybackNegativeText;
    this.dailyPlayBuybackPositive = dailyPlayBuybackPositive;
    this.dailyPlayBuybackProgress = dailyPlayBuybackProgress;
    this.dailyPlayDay1 = dailyPlayDay1;
    this.dailyPlayDay2 = dailyPlayDay2;
    this.dailyPlayDay3 = dailyPlayDay3;
    this.dailyPlayDay4 = dailyPlayDay4;
    this.dailyPlayDay5 = dailyPlayDay5;
    this.dailyPlayDay6 = dailyPlayDay6;
    this.dailyPlayDay7 = dailyPlayDay7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without LayoutParams from a container and is not
   * attached.
   */
  @NonNull
  public static DialogDailyPlayBuybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyPlayBuybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is done below because
    // inflating with attach set to true would return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.dialog_daily_play_buyback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyPlayBuybackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Ids are tried from daily_play_buyback_broke through daily_play_day7; if both
    // daily_play_buyback_fix and daily_play_day5 are absent, the error names
    // daily_play_buyback_fix because it is reached first.
    missingId: {
      // The cast comes before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout dailyPlayBuyback = (ConstraintLayout) rootView;

      id = R.id.daily_play_buyback_broke;
      // The typed assignment casts the found view, so a view with this id but a different class
      // throws ClassCastException instead of breaking out.
      BrinetiaBoldTextView dailyPlayBuybackBroke = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackBroke == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_calendar;
      DailyPlayProgress dailyPlayBuybackCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackCalendar == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_fix;
      BrinetiaBoldTextView dailyPlayBuybackFix = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackFix == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_negative;
      ConstraintLayout dailyPlayBuybackNegative = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackNegative == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_negative_text;
      BrinetiaBoldTextView dailyPlayBuybackNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackNegativeText == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_positive;
      PressableButton dailyPlayBuybackPositive = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackPositive == null) {
        break missingId;
      }

      id = R.id.daily_play_buyback_progress;
      ImageView dailyPlayBuybackProgress = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayBuybackProgress == null) {
        break missingId;
      }

      id = R.id.daily_play_day1;
      // Found as a plain View because only the nested binding below needs the concrete type of the
      // day's contents.
      View dailyPlayDay1 = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayDay1 == null) {
        break missingId;
      }
      // Each day is wrapped right after it is found, so if a later day id is missing, the day
      // bindings already made are dropped along with the locals when the block exits.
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
      DailyPlayProgressDayBinding binding_dailyPlayDay7 = DailyPlayProgressDayBinding.bind(dailyPlayDay7);

      // rootView is cast again for the rootView field; it and dailyPlayBuyback end up as the same
      // object.
      return new DialogDailyPlayBuybackBinding((ConstraintLayout) rootView, dailyPlayBuyback,
          dailyPlayBuybackBroke, dailyPlayBuybackCalendar, dailyPlayBuybackFix,
          dailyPlayBuybackNegative, dailyPlayBuybackNegativeText, dailyPlayBuybackPositive,
          dailyPlayBuybackProgress, binding_dailyPlayDay1, binding_dailyPlayDay2,
          binding_dailyPlayDay3, binding_dailyPlayDay4, binding_dailyPlayDay5,
          binding_dailyPlayDay6, binding_dailyPlayDay7);
    }
    // id holds the last id tried, the one that came back null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
