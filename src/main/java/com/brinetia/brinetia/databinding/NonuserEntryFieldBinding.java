/*
 * Holds typed references to the two text views of the nonuser_entry_field layout under its
 * RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up each child by id and throws for the first one that is missing. Only when both are
 * found does it call the private constructor, so every field is set once and is never null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class NonuserEntryFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrinetiaTextView description;

  @NonNull
  public final BrinetiaTextView input;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after both lookups
   * succeeded.
   */
  private NonuserEntryFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull BrinetiaTextView description, @NonNull BrinetiaTextView input) {
    this.rootView = rootView;
    this.description = description;
    this.input = input;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonuserEntryFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonuserEntryFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching is done just below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nonuser_entry_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonuserEntryFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      BrinetiaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input;
      BrinetiaTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, instead
      // of the missing-view exception.
      return new NonuserEntryFieldBinding((RelativeLayout) rootView, description, input);
    }
    // getResourceName turns the id into a full name of the form package:id/input for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
