/*
 * Binds the eight children of the item_criteria_progress layout: check, image and progress-circle
 * images, a Space, criteria and info text, a bold order number, and a shrinkable container. The
 * two inflate overloads differ only in whether a parent supplies layout parameters and receives
 * the view. Both hand the root to bind, which performs every lookup before building the instance.
 * A missing id therefore surfaces as an exception at bind time, not later as a null field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemCriteriaProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final BrinetiaTextView criteria;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space imageSpace;

  @NonNull
  public final BrinetiaTextView info;

  @NonNull
  public final BrinetiaBoldTextView orderNumber;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final ShrinkableConstraintLayout shrinkable;

  /**
   * Private and only called from bind once every lookup has passed, so all eight public fields are
   * non-null for the binding's whole life.
   */
  private ItemCriteriaProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull BrinetiaTextView criteria, @NonNull ImageView image, @NonNull Space imageSpace,
      @NonNull BrinetiaTextView info, @NonNull BrinetiaBoldTextView orderNumber,
      @NonNull ImageView progressCircle, @NonNull ShrinkableConstraintLayout shrinkable) {
    this.rootView = rootView;
    this.check = check;
    this.criteria = criteria;
    this.image = image;
    this.imageSpace = imageSpace;
    this.info = info;
    this.orderNumber = orderNumber;
    this.progressCircle = progressCircle;
    this.shrinkable = shrinkable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attachment happens below only on request, so bind
    // always receives the inflated item root itself.
    View root = inflater.inflate(R.layout.item_criteria_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriaProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // There are eight required ids, checked in field order. If info and shrinkable are both
    // absent, only info is named, because the block is left at the first null.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.criteria;
      BrinetiaTextView criteria = ViewBindings.findChildViewById(rootView, id);
      if (criteria == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A Space draws nothing, but it is still required here: a layout without image_space makes
      // bind throw like any other missing view.
      id = R.id.image_space;
      Space imageSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageSpace == null) {
        break missingId;
      }

      id = R.id.info;
      BrinetiaTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.order_number;
      BrinetiaBoldTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.shrinkable;
      ShrinkableConstraintLayout shrinkable = ViewBindings.findChildViewById(rootView, id);
      if (shrinkable == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only on success, so a wrong root type is reported
      // only when every child id is present.
      return new ItemCriteriaProgressBinding((ConstraintLayout) rootView, check, criteria, image,
          imageSpace, info, orderNumber, progressCircle, shrinkable);
    }
    // The failing id is read from id, which was assigned just before the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
