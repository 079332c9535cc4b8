/*
 * Binds the item_loyalty_units_header layout, a ConstraintLayout root with two nested
 * ConstraintLayouts and a bold title text view. Both inflate overloads end in bind. bind checks
 * the three children by ID and returns a binding only when all are found, otherwise throwing a
 * NullPointerException that names the first one missing.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class ItemLoyaltyUnitsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout loyaltyUnitsDescription;

  /**
   * This is a child found by ID beneath the root, so it is not the same view as root despite the
   * shared type.
   */
  @NonNull
  public final ConstraintLayout loyaltyUnitsHeader;

  @NonNull
  public final BrinetiaBoldTextView loyaltyUnitsRecyclerTitle;

  private ItemLoyaltyUnitsHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout loyaltyUnitsDescription,
      @NonNull ConstraintLayout loyaltyUnitsHeader,
      @NonNull BrinetiaBoldTextView loyaltyUnitsRecyclerTitle) {
    this.root = root;
    this.loyaltyUnitsDescription = loyaltyUnitsDescription;
    this.loyaltyUnitsHeader = loyaltyUnitsHeader;
    this.loyaltyUnitsRecyclerTitle = loyaltyUnitsRecyclerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLoyaltyUnitsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyUnitsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then optionally attached with addView. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_loyalty_units_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyUnitsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go description, header, title, and id is updated before each one. If description
    // and header exist but the title does not, the error names loyalty_units_recycler_title.
    missingId: {
      id = R.id.loyalty_units_description;
      ConstraintLayout loyaltyUnitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsDescription == null) {
        break missingId;
      }

      id = R.id.loyalty_units_header;
      ConstraintLayout loyaltyUnitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsHeader == null) {
        break missingId;
      }

      id = R.id.loyalty_units_recycler_title;
      BrinetiaBoldTextView loyaltyUnitsRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsRecyclerTitle == null) {
        break missingId;
      }

      // The root type is only checked here, after every child is found, so a missing child is
      // reported ahead of a ClassCastException.
      return new ItemLoyaltyUnitsHeaderBinding((ConstraintLayout) rootView,
          loyaltyUnitsDescription, loyaltyUnitsHeader, loyaltyUnitsRecyclerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
