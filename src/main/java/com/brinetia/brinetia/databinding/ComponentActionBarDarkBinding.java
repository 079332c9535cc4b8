/*
 * Binds the component_action_bar_dark layout: a back button image and a bold title found beneath a
 * ConstraintLayout root, which also serves as actionBarHolder. As in the other bindings, inflate
 * builds the tree and bind resolves the children by id. bind throws with the missing id's resource
 * name if either child is absent.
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

public final class ComponentActionBarDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarBackButton;

  /**
   * This is the same object that getRoot returns; bind assigns the root to it instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout actionBarHolder;

  @NonNull
  public final BrinetiaBoldTextView actionBarTitle;

  private ComponentActionBarDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBarBackButton, @NonNull ConstraintLayout actionBarHolder,
      @NonNull BrinetiaBoldTextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarHolder = actionBarHolder;
    this.actionBarTitle = actionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActionBarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActionBarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attachment is explicit, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_action_bar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActionBarDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBarBackButton;
      ImageView actionBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of the wrong type therefore throws
      // ClassCastException only after the back button was found; if the back button is missing,
      // its NullPointerException comes first.
      ConstraintLayout actionBarHolder = (ConstraintLayout) rootView;

      id = R.id.actionBarTitle;
      BrinetiaBoldTextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      return new ComponentActionBarDarkBinding((ConstraintLayout) rootView, actionBarBackButton,
          actionBarHolder, actionBarTitle);
    }
    // These ids use camelCase names, so a missing title is reported as
    // com.brinetia.brinetia:id/actionBarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
