/*
 * Gives typed, final access to the four child views of the item_unsatisfied_reason layout, whose
 * root is a ConstraintLayout. inflate builds the tree and hands its root to bind, which resolves
 * each child by ID, throws NullPointerException naming the first one missing, and otherwise passes
 * them all to the private constructor.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemUnsatisfiedReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout reason;

  @NonNull
  public final BrinetiaTextView reasonText;

  @NonNull
  public final ImageView reasonTick;

  private ItemUnsatisfiedReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout reason, @NonNull BrinetiaTextView reasonText,
      @NonNull ImageView reasonTick) {
    this.rootView = rootView;
    this.line = line;
    this.reason = reason;
    this.reasonText = reasonText;
    this.reasonTick = reasonTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsatisfiedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot and the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsatisfiedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the root is attached by hand so bind still receives
    // the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unsatisfied_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsatisfiedReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each null lookup leaves the block early; if reason_text is missing, reason_tick is never
    // looked up and the message names reason_text.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reason;
      ConstraintLayout reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_text;
      BrinetiaTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.reason_tick;
      ImageView reasonTick = ViewBindings.findChildViewById(rootView, id);
      if (reasonTick == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // runs only after all four lookups succeed.
      return new ItemUnsatisfiedReasonBinding((ConstraintLayout) rootView, line, reason, reasonText,
          reasonTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
