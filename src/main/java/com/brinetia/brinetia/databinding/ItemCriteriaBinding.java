/*
 * Wraps the item_criteria layout and exposes six children by type: a check image, criteria text,
 * an image, an order circle, an order number and a unit cost label, plus the ConstraintLayout
 * root. Inflating, with or without a parent, always passes the new view to bind. bind resolves
 * each id and either returns a fully filled instance or throws.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemCriteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final BrinetiaTextView criteria;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView orderCircle;

  @NonNull
  public final BrinetiaBoldTextView orderNumber;

  @NonNull
  public final BrinetiaBoldTextView unitCost;

  /**
   * Reachable only from bind, so no instance ever exists with a missing child view.
   */
  private ItemCriteriaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull BrinetiaTextView criteria, @NonNull ImageView image,
      @NonNull ImageView orderCircle, @NonNull BrinetiaBoldTextView orderNumber,
      @NonNull BrinetiaBoldTextView unitCost) {
    this.rootView = rootView;
    this.check = check;
    this.criteria = criteria;
    this.image = image;
    this.orderCircle = orderCircle;
    this.orderNumber = orderNumber;
    this.unitCost = unitCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a container; the returned root is detached, and its root layout
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToRoot set, it would return the parent
    // rather than the inflated root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Checks run as check, criteria, image, order_circle, order_number, unit_cost; a layout
    // missing both image and unit_cost reports image.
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

      id = R.id.order_circle;
      ImageView orderCircle = ViewBindings.findChildViewById(rootView, id);
      if (orderCircle == null) {
        break missingId;
      }

      id = R.id.order_number;
      BrinetiaBoldTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.unit_cost;
      BrinetiaBoldTextView unitCost = ViewBindings.findChildViewById(rootView, id);
      if (unitCost == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast still needs the layout's root to be a
      // ConstraintLayout.
      return new ItemCriteriaBinding((ConstraintLayout) rootView, check, criteria, image,
          orderCircle, orderNumber, unitCost);
    }
    // Failure is an unchecked NullPointerException instead of a null return, so callers of bind
    // and inflate never test the result for null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
