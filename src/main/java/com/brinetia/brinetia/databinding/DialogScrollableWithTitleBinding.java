/*
 * Binds the views of the dialog_scrollable_with_title layout, which include a MaxHeightScrollView
 * and two ShrinkableBrinetiaButton controls, to typed final fields. inflate builds the tree from
 * R.layout.dialog_scrollable_with_title and passes it to bind; bind may also be called on a tree
 * inflated elsewhere. bind looks up seven children by ID in a fixed order and throws on the first
 * one missing. genericDialog is not looked up: it is the root, so genericDialog and getRoot() give
 * the same view.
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
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.scroll.scrollView.MaxHeightScrollView;

public final class DialogScrollableWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsHolder;

  @NonNull
  public final ConstraintLayout genericDialog;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final ShrinkableBrinetiaButton negative;

  @NonNull
  public final ShrinkableBrinetiaButton positive;

  @NonNull
  public final MaxHeightScrollView scroll;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View titleLine;

  private DialogScrollableWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsHolder, @NonNull ConstraintLayout genericDialog,
      @NonNull BrinetiaTextView message, @NonNull ShrinkableBrinetiaButton negative,
      @NonNull ShrinkableBrinetiaButton positive, @NonNull MaxHeightScrollView scroll,
      @NonNull BrinetiaBoldTextView title, @NonNull ImageView titleImage,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.genericDialog = genericDialog;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.scroll = scroll;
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
  public static DialogScrollableWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrollableWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scrollable_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollableWithTitleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.buttons_holder;
      ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }

      // The root serves as genericDialog; no null check is needed since it is the argument itself,
      // but the cast throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout genericDialog = (ConstraintLayout) rootView;

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      ShrinkableBrinetiaButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShrinkableBrinetiaButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.scroll;
      MaxHeightScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      // Reached only when all seven lookups found a view; genericDialog and rootView are the same
      // object here.
      return new DialogScrollableWithTitleBinding((ConstraintLayout) rootView, buttonsHolder,
          genericDialog, message, negative, positive, scroll, title, titleImage, titleLine);
    }
    // With scroll missing, the four lookups before it were found and id holds R.id.scroll, so the
    // message ends in id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
