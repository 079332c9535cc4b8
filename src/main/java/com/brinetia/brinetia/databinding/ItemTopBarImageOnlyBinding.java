/*
 * Exposes the views of the item_top_bar_image_only layout: an image, a bold number text view and a
 * shrinkable container. bind requires all three children, including the number view, so that
 * layout must define each of them or binding fails. inflate creates the tree from the layout,
 * optionally attaches it, and passes the root to bind, which looks each child up by id and builds
 * the binding only when none is missing. The first missing id is reported in a
 * NullPointerException.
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

public final class ItemTopBarImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrinetiaBoldTextView number;

  @NonNull
  public final ShrinkableConstraintLayout shrink;

  private ItemTopBarImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull BrinetiaBoldTextView number, @NonNull ShrinkableConstraintLayout shrink) {
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.shrink = shrink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBarImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBarImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the root solely
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_bar_image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBarImageOnlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order image, number, shrink; a root lacking both number and shrink reports
    // number.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      BrinetiaBoldTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.shrink;
      ShrinkableConstraintLayout shrink = ViewBindings.findChildViewById(rootView, id);
      if (shrink == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, and the root must itself be a
      // ConstraintLayout for the cast.
      return new ItemTopBarImageOnlyBinding((ConstraintLayout) rootView, image, number, shrink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
