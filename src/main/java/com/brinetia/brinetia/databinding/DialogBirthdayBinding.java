/*
 * Holds typed references to the views of the dialog_birthday layout: three SlowRecyclerView
 * scrollers for day, month and year, plus plain View bars, backgrounds and boxes around them.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every child by id and calls the
 * private constructor only after every lookup succeeds. As a result each public field is non-null
 * for the life of the object, and getRoot returns the same ConstraintLayout that was bound.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.scroll.recyclerView.SlowRecyclerView;

/**
 * Every field is final and set once in the constructor, so it keeps pointing at the view found at
 * bind time even if the view tree changes later.
 */
public final class DialogBirthdayBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is typed ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final View dayBottomBar;

  /**
   * Typed as SlowRecyclerView, so the view under day_scroll must be that class or the assignment
   * in bind throws ClassCastException; the same holds for monthScroll and yearScroll.
   */
  @NonNull
  public final SlowRecyclerView dayScroll;

  @NonNull
  public final View dayTopBar;

  @NonNull
  public final View greyBottom;

  @NonNull
  public final View greyTop;

  @NonNull
  public final View middleBox;

  @NonNull
  public final View monthBottomBar;

  @NonNull
  public final SlowRecyclerView monthScroll;

  @NonNull
  public final View monthTopBar;

  @NonNull
  public final View yearBottomBar;

  @NonNull
  public final SlowRecyclerView yearScroll;

  @NonNull
  public final View yearTopBar;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private DialogBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottom, @NonNull View backgroundTop, @NonNull View dayBottomBar,
      @NonNull SlowRecyclerView dayScroll, @NonNull View dayTopBar, @NonNull View greyBottom,
      @NonNull View greyTop, @NonNull View middleBox, @NonNull View monthBottomBar,
      @NonNull SlowRecyclerView monthScroll, @NonNull View monthTopBar,
      @NonNull View yearBottomBar, @NonNull SlowRecyclerView yearScroll,
      @NonNull View yearTopBar) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.dayBottomBar = dayBottomBar;
    this.dayScroll = dayScroll;
    this.dayTopBar = dayTopBar;
    this.greyBottom = greyBottom;
    this.greyTop = greyTop;
    this.middleBox = middleBox;
    this.monthBottomBar = monthBottomBar;
    this.monthScroll = monthScroll;
    this.monthTopBar = monthTopBar;
    this.yearBottomBar = yearBottomBar;
    this.yearScroll = yearScroll;
    this.yearTopBar = yearTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout width and
    // height, so the caller must size or attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the resource that was not
    // found. The lookups run in a fixed order, so only the first missing view is reported: if both
    // day_scroll and year_scroll are absent, the message names day_scroll.
    missingId: {
      id = R.id.background_bottom;
      View backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.background_top;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.day_bottom_bar;
      View dayBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (dayBottomBar == null) {
        break missingId;
      }

      id = R.id.day_scroll;
      SlowRecyclerView dayScroll = ViewBindings.findChildViewById(rootView, id);
      if (dayScroll == null) {
        break missingId;
      }

      id = R.id.day_top_bar;
      View dayTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dayTopBar == null) {
        break missingId;
      }

      id = R.id.grey_bottom;
      View greyBottom = ViewBindings.findChildViewById(rootView, id);
      if (greyBottom == null) {
        break missingId;
      }

      id = R.id.grey_top;
      View greyTop = ViewBindings.findChildViewById(rootView, id);
      if (greyTop == null) {
        break missingId;
      }

      id = R.id.middle_box;
      View middleBox = ViewBindings.findChildViewById(rootView, id);
      if (middleBox == null) {
        break missingId;
      }

      id = R.id.month_bottom_bar;
      View monthBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (monthBottomBar == null) {
        break missingId;
      }

      id = R.id.month_scroll;
      SlowRecyclerView monthScroll = ViewBindings.findChildViewById(rootView, id);
      if (monthScroll == null) {
        break missingId;
      }

      id = R.id.month_top_bar;
      View monthTopBar = ViewBindings.findChildViewById(rootView, id);
      if (monthTopBar == null) {
        break missingId;
      }

      id = R.id.year_bottom_bar;
      View yearBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (yearBottomBar == null) {
        break missingId;
      }

      id = R.id.year_scroll;
      SlowRecyclerView yearScroll = ViewBindings.findChildViewById(rootView, id);
      if (yearScroll == null) {
        break missingId;
      }

      id = R.id.year_top_bar;
      View yearTopBar = ViewBindings.findChildViewById(rootView, id);
      if (yearTopBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogBirthdayBinding((ConstraintLayout) rootView, backgroundBottom,
          backgroundTop, dayBottomBar, dayScroll, dayTopBar, greyBottom, greyTop, middleBox,
          monthBottomBar, monthScroll, monthTopBar, yearBottomBar, yearScroll, yearTopBar);
    }
    // Turns the numeric id into its package-qualified resource name for the message, for example
    // one ending in id/day_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either returns a binding with every field set or
    // returns nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
