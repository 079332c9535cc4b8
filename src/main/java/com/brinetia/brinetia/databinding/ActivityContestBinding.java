/*
 * Binds the contest layout to typed fields for its back button, arrow image, gradient view, app
 * bar, tabs, title, top bar and custom view pager. The inflate overloads create the tree from the
 * layout resource and delegate to bind. bind checks each required child in a fixed order and
 * throws naming the first one absent. The root doubles as the contestRoot field, so that field and
 * getRoot() return the same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.view.viewPager.contest.ContestViewPager;

public final class ActivityContestBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView contestArrow;

  @NonNull
  public final TouchCaptureConstraintLayout contestRoot;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final AppBarLayout indicator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ContestViewPager viewpager;

  private ActivityContestBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ImageView contestArrow,
      @NonNull TouchCaptureConstraintLayout contestRoot, @NonNull View gradientTop,
      @NonNull AppBarLayout indicator, @NonNull TabLayout tabs,
      @NonNull BrinetiaBoldTextView title, @NonNull ConstraintLayout topBar,
      @NonNull ContestViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contestArrow = contestArrow;
    this.contestRoot = contestRoot;
    this.gradientTop = gradientTop;
    this.indicator = indicator;
    this.tabs = tabs;
    this.title = title;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the root get parent-derived layout
    // params while the call still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_contest, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contest_arrow;
      ImageView contestArrow = ViewBindings.findChildViewById(rootView, id);
      if (contestArrow == null) {
        break missingId;
      }

      // contestRoot is the root view itself, not a looked-up child. This cast runs after
      // back_button and contest_arrow are found but before gradient_top is checked. So with a root
      // of the wrong type and gradient_top absent, a ClassCastException surfaces instead of the
      // missing-view message.
      TouchCaptureConstraintLayout contestRoot = (TouchCaptureConstraintLayout) rootView;

      id = R.id.gradient_top;
      // gradientTop is a plain View, so any view type with this id satisfies the lookup.
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppBarLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ContestViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting rootView again yields the same instance as contestRoot; the constructor stores one
      // object in two fields.
      return new ActivityContestBinding((TouchCaptureConstraintLayout) rootView, backButton,
          contestArrow, contestRoot, gradientTop, indicator, tabs, title, topBar, viewpager);
    }
    // Example: if every lookup succeeds up to tabs and tabs is absent, id equals R.id.tabs, so the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
