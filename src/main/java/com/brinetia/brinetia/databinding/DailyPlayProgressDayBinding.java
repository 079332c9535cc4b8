/*
 * Binds the daily_play_progress_day layout, which holds a status icon, its holder layout, a
 * strikethrough view and a guideline. bind looks the four children up in a fixed order beneath the
 * ConstraintLayout root and throws on the first one missing. inflate feeds a newly inflated tree
 * into bind, attaching it to a parent first only when asked.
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

import com.brinetia.brinetia.R;

public final class DailyPlayProgressDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A positioning-only Guideline, still required: bind fails if the layout lacks calendar_guide.
   */
  @NonNull
  public final Guideline calendarGuide;

  @NonNull
  public final ImageView dailyPlayStatus;

  @NonNull
  public final ConstraintLayout dailyPlayStatusHolder;

  /**
   * Typed as plain View, so any widget carrying the id daily_play_strikethrough satisfies the
   * lookup.
   */
  @NonNull
  public final View dailyPlayStrikethrough;

  private DailyPlayProgressDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline calendarGuide, @NonNull ImageView dailyPlayStatus,
      @NonNull ConstraintLayout dailyPlayStatusHolder, @NonNull View dailyPlayStrikethrough) {
    this.rootView = rootView;
    this.calendarGuide = calendarGuide;
    this.dailyPlayStatus = dailyPlayStatus;
    this.dailyPlayStatusHolder = dailyPlayStatusHolder;
    this.dailyPlayStrikethrough = dailyPlayStrikethrough;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyPlayProgressDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyPlayProgressDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; a true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.daily_play_progress_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyPlayProgressDayBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the failing child.
    // For example, if calendar_guide and daily_play_status exist but daily_play_status_holder does
    // not, the third check breaks, the error names daily_play_status_holder, and the fourth child
    // is never searched.
    missingId: {
      id = R.id.calendar_guide;
      Guideline calendarGuide = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuide == null) {
        break missingId;
      }

      id = R.id.daily_play_status;
      ImageView dailyPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayStatus == null) {
        break missingId;
      }

      id = R.id.daily_play_status_holder;
      // The result type comes from the variable, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of breaking.
      ConstraintLayout dailyPlayStatusHolder = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayStatusHolder == null) {
        break missingId;
      }

      id = R.id.daily_play_strikethrough;
      View dailyPlayStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlayStrikethrough == null) {
        break missingId;
      }

      return new DailyPlayProgressDayBinding((ConstraintLayout) rootView, calendarGuide,
          dailyPlayStatus, dailyPlayStatusHolder, dailyPlayStrikethrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
