/*
 * Gives typed access to item_shop_header: a ConstraintLayout root with a title, a purchases icon,
 * a purchases text and a ShrinkableConstraintLayout. bind finds the four children in the order
 * purchases_icon, purchases_squish, purchases_text, title, and throws a NullPointerException
 * naming the first one absent. Both inflate overloads end in bind, so the same checks apply
 * whether the caller inflates here or binds an existing view.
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

public final class ItemShopHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; held as ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView purchasesIcon;

  @NonNull
  public final ShrinkableConstraintLayout purchasesSquish;

  @NonNull
  public final BrinetiaBoldTextView purchasesText;

  @NonNull
  public final BrinetiaBoldTextView title;

  private ItemShopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView purchasesIcon, @NonNull ShrinkableConstraintLayout purchasesSquish,
      @NonNull BrinetiaBoldTextView purchasesText, @NonNull BrinetiaBoldTextView title) {
    this.rootView = rootView;
    this.purchasesIcon = purchasesIcon;
    this.purchasesSquish = purchasesSquish;
    this.purchasesText = purchasesText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If purchases_icon is found but purchases_squish is not, id still holds R.id.purchases_squish
    // at the break, and the text and title lookups never run.
    missingId: {
      id = R.id.purchases_icon;
      ImageView purchasesIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchasesIcon == null) {
        break missingId;
      }

      id = R.id.purchases_squish;
      ShrinkableConstraintLayout purchasesSquish = ViewBindings.findChildViewById(rootView, id);
      if (purchasesSquish == null) {
        break missingId;
      }

      id = R.id.purchases_text;
      BrinetiaBoldTextView purchasesText = ViewBindings.findChildViewById(rootView, id);
      if (purchasesText == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemShopHeaderBinding((ConstraintLayout) rootView, purchasesIcon, purchasesSquish,
          purchasesText, title);
    }
    // The id becomes its full resource name, of the form package:id/entry, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
