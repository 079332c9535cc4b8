/*
 * Gives typed access to the seven views of the activity_loyalty_status layout. inflate produces
 * the tree, optionally attaches it and passes the root to bind, which looks up each required child
 * in order and throws at the first one missing. The root ConstraintLayout is exposed both through
 * getRoot and as loyaltyStatusRoot.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.viewPager.loyalty.LoyaltyStatusViewPager;

public final class ActivityLoyaltyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain View, so any view under R.id.gradient_top satisfies the lookup.
   */
  @NonNull
  public final View gradientTop;

  @NonNull
  public final AppBarLayout indicator;

  /**
   * The same object as rootView, obtained by casting the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout loyaltyStatusRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final LoyaltyStatusViewPager viewpager;

  /**
   * Private, so instances only come from bind once every child has been found.
   */
  private ActivityLoyaltyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View gradientTop, @NonNull AppBarLayout indicator,
      @NonNull ConstraintLayout loyaltyStatusRoot, @NonNull TabLayout tabs,
      @NonNull BrinetiaBoldTextView title, @NonNull LoyaltyStatusViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gradientTop = gradientTop;
    this.indicator = indicator;
    this.loyaltyStatusRoot = loyaltyStatusRoot;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment forced false, the inflater returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_loyalty_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyStatusBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, skipping the return and reaching the throw with id still naming
    // the failed view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gradient_top;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppBarLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast runs only after back_button, gradient_top and indicator are found, so a
      // non-ConstraintLayout root fails here with a ClassCastException, while a missing earlier id
      // fails first.
      ConstraintLayout loyaltyStatusRoot = (ConstraintLayout) rootView;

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

      id = R.id.viewpager;
      LoyaltyStatusViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and loyaltyStatusRoot with the
      // same view.
      return new ActivityLoyaltyStatusBinding((ConstraintLayout) rootView, backButton, gradientTop,
          indicator, loyaltyStatusRoot, tabs, title, viewpager);
    }
    // Gives the readable package:id/name form of the first id not found, for example
    // package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
