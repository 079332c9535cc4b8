/*
 * Binds the activity_main_old layout to typed view references. inflate builds the view tree from
 * the layout resource and can add it to a parent, then passes the root to bind. bind finds the
 * coordinator layout, tab strip, toolbar, tutorial container and view pager beneath that root
 * before it calls the private constructor. As a result, every public field is set once and is
 * non-null on a successful bind. A missing view ends binding with a NullPointerException that
 * names the missing view's resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;
import com.brinetia.brinetia.view.viewPager.user.MainViewPager;

public final class ActivityMainOldBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. It is held as the custom relative layout type
   * so callers need no cast.
   */
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout fullMainActivity;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout tutorialContainer;

  @NonNull
  public final MainViewPager viewpager;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views that have
   * already passed a null check.
   */
  private ActivityMainOldBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull CoordinatorLayout fullMainActivity, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout tutorialContainer,
      @NonNull MainViewPager viewpager) {
    this.rootView = rootView;
    this.fullMainActivity = fullMainActivity;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tutorialContainer = tutorialContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout root rather than the
    // parent, while the parent can still supply layout params. A true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.full_main_activity;
      CoordinatorLayout fullMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (fullMainActivity == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorial_container;
      ConstraintLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MainViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a TouchCaptureRelativeLayout. Otherwise
      // it throws ClassCastException even after every child lookup succeeded.
      return new ActivityMainOldBinding((TouchCaptureRelativeLayout) rootView, fullMainActivity,
          tabs, toolbar, tutorialContainer, viewpager);
    }
    // Reached only through a break, so id holds the first absent id in the order
    // full_main_activity, tabs, toolbar, tutorial_container, viewpager. For example, if tabs and
    // viewpager are both absent, getResourceName yields a name ending in ":id/tabs", and only that
    // view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
