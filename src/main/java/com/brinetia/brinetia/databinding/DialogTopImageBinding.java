/*
 * Binds the views of the dialog_top_image layout to typed final fields: an image holder with a
 * main image and its background, a title with a Space and a line below it, and text views named
 * message, negative and positive. inflate builds the tree from R.layout.dialog_top_image and calls
 * bind. bind takes the root as genericDialog, then finds nine children by ID in a fixed order and
 * throws on the first one missing, so a returned binding has no null field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class DialogTopImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout genericDialog;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView mainImageBackground;

  @NonNull
  public final ConstraintLayout mainImageHolder;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView negative;

  @NonNull
  public final BrinetiaTextView positive;

  @NonNull
  public final BrinetiaTextView title;

  @NonNull
  public final Space titleExtraSpace;

  @NonNull
  public final View titleLine;

  private DialogTopImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout genericDialog, @NonNull ImageView mainImage,
      @NonNull ImageView mainImageBackground, @NonNull ConstraintLayout mainImageHolder,
      @NonNull BrinetiaTextView message, @NonNull BrinetiaTextView negative,
      @NonNull BrinetiaTextView positive, @NonNull BrinetiaTextView title,
      @NonNull Space titleExtraSpace, @NonNull View titleLine) {
    this.rootView = rootView;
    this.genericDialog = genericDialog;
    this.mainImage = mainImage;
    this.mainImageBackground = mainImageBackground;
    this.mainImageHolder = mainImageHolder;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.titleExtraSpace = titleExtraSpace;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopImageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      // genericDialog and the private rootView end up as the same object, the one getRoot returns.
      ConstraintLayout genericDialog = (ConstraintLayout) rootView;

      // The three mainImage IDs are checked first, so if both mainImageHolder and title are absent
      // the error names mainImageHolder.
      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainImageBackground;
      ImageView mainImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainImageBackground == null) {
        break missingId;
      }

      id = R.id.mainImageHolder;
      ConstraintLayout mainImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainImageHolder == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      BrinetiaTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      BrinetiaTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_extra_space;
      Space titleExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleExtraSpace == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new DialogTopImageBinding((ConstraintLayout) rootView, genericDialog, mainImage,
          mainImageBackground, mainImageHolder, message, negative, positive, title,
          titleExtraSpace, titleLine);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.title_extra_space when everything
    // before it was found, so the message ends in id/title_extra_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
