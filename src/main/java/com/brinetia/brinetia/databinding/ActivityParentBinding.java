/*
 * Binds the activity_parent layout, with a title, body text, image, text container and continue
 * button under a TouchCaptureRelativeLayout root, to typed references. inflate creates the tree
 * and passes the root to bind. bind checks each required view in a fixed order and builds the
 * object through the private constructor, or throws a NullPointerException naming the first view
 * it could not find.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;

public final class ActivityParentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its concrete type.
   */
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final PressableButton continueButton;

  @NonNull
  public final BrinetiaTextView parentBody;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final BrinetiaTextView parentTitle;

  @NonNull
  public final RelativeLayout textBox;

  /**
   * Private, so bind is the only source of instances, and every field it passes has already been
   * null-checked.
   */
  private ActivityParentBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull PressableButton continueButton, @NonNull BrinetiaTextView parentBody,
      @NonNull ImageView parentImage, @NonNull BrinetiaTextView parentTitle,
      @NonNull RelativeLayout textBox) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.parentBody = parentBody;
    this.parentImage = parentImage;
    this.parentTitle = parentTitle;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned. A true attachToParent therefore
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is continue_button, parent_body, parent_image, parent_title, text_box. This
      // order decides which id is named when several views are absent.
      id = R.id.continue_button;
      PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.parent_body;
      BrinetiaTextView parentBody = ViewBindings.findChildViewById(rootView, id);
      if (parentBody == null) {
        break missingId;
      }

      id = R.id.parent_image;
      ImageView parentImage = ViewBindings.findChildViewById(rootView, id);
      if (parentImage == null) {
        break missingId;
      }

      id = R.id.parent_title;
      BrinetiaTextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.text_box;
      RelativeLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      // The layout root must be a TouchCaptureRelativeLayout, or this cast throws
      // ClassCastException once every lookup has succeeded.
      return new ActivityParentBinding((TouchCaptureRelativeLayout) rootView, continueButton,
          parentBody, parentImage, parentTitle, textBox);
    }
    // For example, if both parent_image and text_box are absent, the break happens at
    // parent_image, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
