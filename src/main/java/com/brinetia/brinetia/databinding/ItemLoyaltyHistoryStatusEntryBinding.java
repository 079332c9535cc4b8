/*
 * Wraps the view tree of the item_loyalty_history_status_entry layout, giving typed access to its
 * date and title text views, an image view, an underline view, and the root ConstraintLayout,
 * which is also exposed as background. Both inflate overloads end in bind. bind looks up each
 * required child by ID and builds the binding only when all four are present. Otherwise it throws
 * a NullPointerException naming the first absent ID.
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

public final class ItemLoyaltyHistoryStatusEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root, because bind casts the root view itself for this field.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaBoldTextView loyaltyHistoryStatusDate;

  @NonNull
  public final ImageView loyaltyHistoryStatusHex;

  @NonNull
  public final BrinetiaBoldTextView loyaltyHistoryStatusTitle;

  @NonNull
  public final View loyaltyHistoryStatusUnderline;

  private ItemLoyaltyHistoryStatusEntryBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout background, @NonNull BrinetiaBoldTextView loyaltyHistoryStatusDate,
      @NonNull ImageView loyaltyHistoryStatusHex,
      @NonNull BrinetiaBoldTextView loyaltyHistoryStatusTitle,
      @NonNull View loyaltyHistoryStatusUnderline) {
    this.root = root;
    this.background = background;
    this.loyaltyHistoryStatusDate = loyaltyHistoryStatusDate;
    this.loyaltyHistoryStatusHex = loyaltyHistoryStatusHex;
    this.loyaltyHistoryStatusTitle = loyaltyHistoryStatusTitle;
    this.loyaltyHistoryStatusUnderline = loyaltyHistoryStatusUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLoyaltyHistoryStatusEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then attached by addView, so root is
   * the layout's own top view and not the parent. The parent is passed only so the inflater can
   * build matching LayoutParams. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ItemLoyaltyHistoryStatusEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_history_status_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyHistoryStatusEntryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-ID error.
    ConstraintLayout background = (ConstraintLayout) rootView;
    int id;
    // Each step stores the ID before its lookup, so after a break, id holds the first missing
    // view. For example, if the date is found but the hex image is not, id is
    // loyalty_history_status_hex, and the title and underline are never searched.
    missingId: {
      id = R.id.loyalty_history_status_date;
      BrinetiaBoldTextView loyaltyHistoryStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryStatusDate == null) {
        break missingId;
      }

      id = R.id.loyalty_history_status_hex;
      ImageView loyaltyHistoryStatusHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryStatusHex == null) {
        break missingId;
      }

      id = R.id.loyalty_history_status_title;
      BrinetiaBoldTextView loyaltyHistoryStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryStatusTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_history_status_underline;
      View loyaltyHistoryStatusUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryStatusUnderline == null) {
        break missingId;
      }

      return new ItemLoyaltyHistoryStatusEntryBinding((ConstraintLayout) rootView, background,
          loyaltyHistoryStatusDate, loyaltyHistoryStatusHex, loyaltyHistoryStatusTitle,
          loyaltyHistoryStatusUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
