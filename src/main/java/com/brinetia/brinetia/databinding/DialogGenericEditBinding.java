/*
 * Wraps the dialog_generic_edit layout so callers reach its edit field, message, two buttons and
 * spacer through typed fields instead of id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which resolves each child once and hands them to the private
 * constructor. bind also works on a tree inflated elsewhere, as long as the root is a
 * ConstraintLayout, since that root is also exposed as genericDialog.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class DialogGenericEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaEditText edit;

  @NonNull
  public final ConstraintLayout genericDialog;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView negative;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final Space space;

  /**
   * The constructor is private, so every instance comes from bind after all children were found,
   * and the final fields never change afterwards.
   */
  private DialogGenericEditBinding(@NonNull ConstraintLayout rootView, @NonNull BrinetiaEditText edit,
      @NonNull ConstraintLayout genericDialog, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaBoldTextView negative, @NonNull BrinetiaBoldTextView positive,
      @NonNull Space space) {
    this.rootView = rootView;
    this.edit = edit;
    this.genericDialog = genericDialog;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater work out the root's layout parameters; attaching
    // is always false and is done by addView below instead. With the one-argument overload, parent
    // is null and the root stays detached.
    View root = inflater.inflate(R.layout.dialog_generic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id still set to that lookup; for
    // example, if edit is found but message is not, the error names the message id.
    missingId: {
      id = R.id.edit;
      BrinetiaEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // genericDialog is the root itself, not a child lookup, so it has no null check; a root of
      // another type fails this cast with ClassCastException.
      ConstraintLayout genericDialog = (ConstraintLayout) rootView;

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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new DialogGenericEditBinding((ConstraintLayout) rootView, edit, genericDialog,
          message, negative, positive, space);
    }
    // getResourceName turns the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
