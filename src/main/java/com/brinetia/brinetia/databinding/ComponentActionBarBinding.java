/*
 * Binds the component_action_bar layout. Its root ConstraintLayout is itself the actionBar view,
 * with a title text view and a back button image beneath it. inflate creates the tree and bind
 * fills the fields, throwing with the absent id's name if the title or the button cannot be found.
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

public final class ComponentActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionBar and getRoot return the same object, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final BrinetiaBoldTextView actionTitle;

  @NonNull
  public final ImageView backButton;

  private ComponentActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull BrinetiaBoldTextView actionTitle,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionTitle = actionTitle;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the inflated view rather than the
    // parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.component_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is used directly rather than looked up, because the lookups below only
      // examine views under the root. There is no missing-id case for actionBar, and a root that
      // is not a ConstraintLayout fails here with a ClassCastException before any lookup runs.
      ConstraintLayout actionBar = (ConstraintLayout) rootView;

      id = R.id.action_title;
      BrinetiaBoldTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // The back button is checked after the title, so when both are missing the message names
      // action_title.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new ComponentActionBarBinding((ConstraintLayout) rootView, actionBar, actionTitle,
          backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
