/*
 * Gives typed access to the twelve required child views of the discover_weekly_item layout under
 * its ConstraintLayout root: three plain anchor views, four ImageViews, an image placeholder view,
 * three bold text views and a ShrinkableConstraintLayout. Either inflate overload inflates the
 * layout and hands its root to bind, and bind also works on a view inflated elsewhere. bind looks
 * up each id in a fixed order, builds the binding once all are found, and otherwise throws with
 * the name of the first id it could not find.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class DiscoverWeeklyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup; bind checks only
   * that it exists.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final View anchor3;

  @NonNull
  public final ImageView discoverWeeklyBackground;

  /**
   * Found by id beneath the root, so the card is a descendant of rootView rather than the root
   * itself.
   */
  @NonNull
  public final ShrinkableConstraintLayout discoverWeeklyCard;

  @NonNull
  public final ImageView discoverWeeklyGradient;

  @NonNull
  public final View discoverWeeklyImagePlaceHolder;

  @NonNull
  public final BrinetiaBoldTextView discoverWeeklyName;

  @NonNull
  public final BrinetiaBoldTextView discoverWeeklyPxp;

  @NonNull
  public final ImageView discoverWeeklyPxpMult;

  @NonNull
  public final ImageView discoverWeeklyUnitMult;

  @NonNull
  public final BrinetiaBoldTextView discoverWeeklyUnits;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private DiscoverWeeklyItemBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor1,
      @NonNull View anchor2, @NonNull View anchor3, @NonNull ImageView discoverWeeklyBackground,
      @NonNull ShrinkableConstraintLayout discoverWeeklyCard,
      @NonNull ImageView discoverWeeklyGradient, @NonNull View discoverWeeklyImagePlaceHolder,
      @NonNull BrinetiaBoldTextView discoverWeeklyName,
      @NonNull BrinetiaBoldTextView discoverWeeklyPxp, @NonNull ImageView discoverWeeklyPxpMult,
      @NonNull ImageView discoverWeeklyUnitMult,
      @NonNull BrinetiaBoldTextView discoverWeeklyUnits) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.discoverWeeklyBackground = discoverWeeklyBackground;
    this.discoverWeeklyCard = discoverWeeklyCard;
    this.discoverWeeklyGradient = discoverWeeklyGradient;
    this.discoverWeeklyImagePlaceHolder = discoverWeeklyImagePlaceHolder;
    this.discoverWeeklyName = discoverWeeklyName;
    this.discoverWeeklyPxp = discoverWeeklyPxp;
    this.discoverWeeklyPxpMult = discoverWeeklyPxpMult;
    this.discoverWeeklyUnitMult = discoverWeeklyUnitMult;
    this.discoverWeeklyUnits = discoverWeeklyUnits;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no layout parameters come from a container and the view is not
   * attached.
   */
  @NonNull
  public static DiscoverWeeklyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout parameters and
    // attachment is decided below.
    View root = inflater.inflate(R.layout.discover_weekly_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverWeeklyItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the error path can name it after a break.
    int id;
    // Any failed lookup breaks out of this labeled block, so the return inside it runs only when
    // all twelve views were found.
    missingId: {
      id = R.id.anchor1;
      // Each lookup searches beneath rootView for the id, and null sends control straight to the
      // exception below.
      View anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      View anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor3;
      View anchor3 = ViewBindings.findChildViewById(rootView, id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.discover_weekly_background;
      ImageView discoverWeeklyBackground = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyBackground == null) {
        break missingId;
      }

      id = R.id.discover_weekly_card;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // ShrinkableConstraintLayout throws ClassCastException rather than being reported as
      // missing.
      ShrinkableConstraintLayout discoverWeeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyCard == null) {
        break missingId;
      }

      id = R.id.discover_weekly_gradient;
      ImageView discoverWeeklyGradient = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyGradient == null) {
        break missingId;
      }

      id = R.id.discover_weekly_image_place_holder;
      View discoverWeeklyImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.discover_weekly_name;
      BrinetiaBoldTextView discoverWeeklyName = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyName == null) {
        break missingId;
      }

      id = R.id.discover_weekly_pxp;
      BrinetiaBoldTextView discoverWeeklyPxp = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyPxp == null) {
        break missingId;
      }

      id = R.id.discover_weekly_pxp_mult;
      ImageView discoverWeeklyPxpMult = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyPxpMult == null) {
        break missingId;
      }

      id = R.id.discover_weekly_unit_mult;
      ImageView discoverWeeklyUnitMult = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyUnitMult == null) {
        break missingId;
      }

      id = R.id.discover_weekly_units;
      BrinetiaBoldTextView discoverWeeklyUnits = ViewBindings.findChildViewById(rootView, id);
      if (discoverWeeklyUnits == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, even when every child lookup
      // has passed.
      return new DiscoverWeeklyItemBinding((ConstraintLayout) rootView, anchor1, anchor2, anchor3,
          discoverWeeklyBackground, discoverWeeklyCard, discoverWeeklyGradient,
          discoverWeeklyImagePlaceHolder, discoverWeeklyName, discoverWeeklyPxp,
          discoverWeeklyPxpMult, discoverWeeklyUnitMult, discoverWeeklyUnits);
    }
    // id holds the first id in lookup order whose view was absent; for example, if anchor2 is
    // missing, anchor1 was found, the block exits with R.id.anchor2, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException, so a caller never gets a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
