/*
 * Wraps the item_top_bar layout and exposes its image, its bold number text and its shrinkable
 * container as fields. inflate builds the tree, optionally adds it to a parent, then hands the
 * root to bind, which finds the three children by id in the order image, number, shrink. The
 * constructor runs only after all three are found, so a constructed binding never holds a null
 * view; otherwise bind throws a NullPointerException carrying the resource name of the first
 * absent id.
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

public final class ItemTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrinetiaBoldTextView number;

  @NonNull
  public final ShrinkableConstraintLayout shrink;

  private ItemTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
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
  public static ItemTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching in one place, while a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout with image and shrink but no number fails at the second lookup, and shrink
    // is never searched.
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

      // rootView is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemTopBarBinding((ConstraintLayout) rootView, image, number, shrink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
