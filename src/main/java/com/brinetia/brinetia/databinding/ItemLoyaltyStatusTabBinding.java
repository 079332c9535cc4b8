/*
 * Binds the item_loyalty_status_tab layout, a ConstraintLayout root holding an image view and a
 * bold title text view. Both inflate overloads end in bind. bind finds the two children by ID and
 * either returns a binding that holds them or throws a NullPointerException naming the absent one.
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

public final class ItemLoyaltyStatusTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView loyaltyStatusTabImage;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusTabTitle;

  private ItemLoyaltyStatusTabBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView loyaltyStatusTabImage,
      @NonNull BrinetiaBoldTextView loyaltyStatusTabTitle) {
    this.root = root;
    this.loyaltyStatusTabImage = loyaltyStatusTabImage;
    this.loyaltyStatusTabTitle = loyaltyStatusTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLoyaltyStatusTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyStatusTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams, and the addView below does the attaching. That
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_loyalty_status_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyStatusTabBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout only when the binding is constructed, after both
    // lookups succeed. So a missing child is reported before a wrong root type would be.
    int id;
    missingId: {
      id = R.id.loyalty_status_tab_image;
      ImageView loyaltyStatusTabImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusTabImage == null) {
        break missingId;
      }

      id = R.id.loyalty_status_tab_title;
      BrinetiaBoldTextView loyaltyStatusTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusTabTitle == null) {
        break missingId;
      }

      return new ItemLoyaltyStatusTabBinding((ConstraintLayout) rootView, loyaltyStatusTabImage,
          loyaltyStatusTabTitle);
    }
    // This is reached only through a break. id holds whichever lookup failed first, image before
    // title, and it is resolved to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
