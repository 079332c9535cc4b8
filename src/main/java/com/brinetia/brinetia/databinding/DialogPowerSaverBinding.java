/*
 * Binds the views of the dialog_power_saver layout: inflate builds the tree and passes it to bind,
 * which finds message, negative and positive by ID and throws on the first one missing.
 * ratingLayout is not looked up; it is the root view itself, so ratingLayout and getRoot() return
 * the same object.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class DialogPowerSaverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView negative;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final ConstraintLayout ratingLayout;

  private DialogPowerSaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView message, @NonNull BrinetiaBoldTextView negative,
      @NonNull BrinetiaBoldTextView positive, @NonNull ConstraintLayout ratingLayout) {
    this.rootView = rootView;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_power_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerSaverBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      BrinetiaBoldTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      BrinetiaBoldTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The root doubles as ratingLayout, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ratingLayout = (ConstraintLayout) rootView;

      return new DialogPowerSaverBinding((ConstraintLayout) rootView, message, negative, positive,
          ratingLayout);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.positive when message and
    // negative were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
