/*
 * Binds four children of the item_criteria_progress_white_rectangle layout: criteria, info and
 * order-number text views and a shrinkable container, plus its ConstraintLayout root. Callers go
 * through inflate or bind, and bind either returns a complete instance or throws naming the first
 * missing id.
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

import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemCriteriaProgressWhiteRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView criteria;

  @NonNull
  public final BrinetiaTextView info;

  /**
   * This is typed as the regular text view, unlike the bold order number in the progress item
   * binding, so code holding these two bindings cannot share one order-number type.
   */
  @NonNull
  public final BrinetiaTextView orderNumber;

  /**
   * This ShrinkableConstraintLayout is imported from the common component package, whereas the
   * other bindings use the one in the app package; the view under this id must be assignable to
   * this class.
   */
  @NonNull
  public final ShrinkableConstraintLayout shrinkable;

  private ItemCriteriaProgressWhiteRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView criteria, @NonNull BrinetiaTextView info,
      @NonNull BrinetiaTextView orderNumber, @NonNull ShrinkableConstraintLayout shrinkable) {
    this.rootView = rootView;
    this.criteria = criteria;
    this.info = info;
    this.orderNumber = orderNumber;
    this.shrinkable = shrinkable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCriteriaProgressWhiteRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriteriaProgressWhiteRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The view is attached in the next step only if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_criteria_progress_white_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriteriaProgressWhiteRectangleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Four lookups run in the order criteria, info, order_number, shrinkable. Assigning each
    // result to its typed local throws ClassCastException if the found view is of another type.
    missingId: {
      id = R.id.criteria;
      BrinetiaTextView criteria = ViewBindings.findChildViewById(rootView, id);
      if (criteria == null) {
        break missingId;
      }

      id = R.id.info;
      BrinetiaTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.order_number;
      BrinetiaTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.shrinkable;
      ShrinkableConstraintLayout shrinkable = ViewBindings.findChildViewById(rootView, id);
      if (shrinkable == null) {
        break missingId;
      }

      // The root cast only happens after all four children are found.
      return new ItemCriteriaProgressWhiteRectangleBinding((ConstraintLayout) rootView, criteria,
          info, orderNumber, shrinkable);
    }
    // The message names the id that failed, taken from the last value stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
