/*
 * Binds the dialog_generic_with_title layout, giving typed access to its title, title image and
 * rule line, message, and a nested button group. inflate creates the tree and delegates to bind,
 * which looks up each required child and throws naming the first one it cannot find. The root must
 * be a ConstraintLayout; it is stored both as the root and as genericDialog, so those two fields
 * always hold the same object.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class DialogGenericWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogButtonGroupBinding buttonsHolder;

  @NonNull
  public final ConstraintLayout genericDialog;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View titleLine;

  /**
   * Private, so instances exist only once bind has resolved every view.
   */
  private DialogGenericWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogButtonGroupBinding buttonsHolder,
      @NonNull ConstraintLayout genericDialog, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaBoldTextView title, @NonNull ImageView titleImage,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.genericDialog = genericDialog;
    this.message = message;
    this.title = title;
    this.titleImage = titleImage;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens through addView below, and
    // a given parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_generic_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and a break carries the id that just failed to the throw
    // below, so only the first missing view is reported.
    missingId: {
      id = R.id.buttons_holder;
      View buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }
      // The button group's own binding is built from the found subtree; failures inside it are not
      // caught and leave this method directly.
      DialogButtonGroupBinding binding_buttonsHolder = DialogButtonGroupBinding.bind(buttonsHolder);

      // This is the same object as the root rather than a found child, so it needs no null check;
      // a root that is not a ConstraintLayout fails this cast.
      ConstraintLayout genericDialog = (ConstraintLayout) rootView;

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new DialogGenericWithTitleBinding((ConstraintLayout) rootView, binding_buttonsHolder,
          genericDialog, message, title, titleImage, titleLine);
    }
    // The id of the failed lookup is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
