/*
 * Binds the thank-you layout, whose root is a TouchCaptureConstraintLayout, to seven typed child
 * views. inflate creates the tree and hands it to bind. bind checks the ids in order, throws
 * naming the first missing one, and otherwise stores them through the private constructor, so
 * every field is non-null once an instance exists.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityThankYouBinding implements ViewBinding {
  /**
   * Declared as TouchCaptureConstraintLayout rather than a plain ConstraintLayout, so getRoot
   * gives callers that type without a cast.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView closeX;

  @NonNull
  public final PressableButton thankyouButton;

  @NonNull
  public final BrinetiaBoldTextView thankyouDescription;

  @NonNull
  public final ImageView thankyouImage;

  @NonNull
  public final ScrollView thankyouScroll;

  @NonNull
  public final BrinetiaBoldTextView thankyouSubtitle;

  @NonNull
  public final BrinetiaBoldTextView thankyouTitle;

  private ActivityThankYouBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView closeX, @NonNull PressableButton thankyouButton,
      @NonNull BrinetiaBoldTextView thankyouDescription, @NonNull ImageView thankyouImage,
      @NonNull ScrollView thankyouScroll, @NonNull BrinetiaBoldTextView thankyouSubtitle,
      @NonNull BrinetiaBoldTextView thankyouTitle) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.thankyouButton = thankyouButton;
    this.thankyouDescription = thankyouDescription;
    this.thankyouImage = thankyouImage;
    this.thankyouScroll = thankyouScroll;
    this.thankyouSubtitle = thankyouSubtitle;
    this.thankyouTitle = thankyouTitle;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout attributes get no parent to
    // produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind needs.
    // Attaching is done separately with addView and requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TouchCaptureConstraintLayout, or the cast in the return throws
   * ClassCastException. It must also hold all seven ids as descendants.
   */
  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      // Lookups go in field order starting with closeX, so when several views are missing the
      // message names the earliest of them.
      id = R.id.closeX;
      BrinetiaBoldTextView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.thankyou_button;
      PressableButton thankyouButton = ViewBindings.findChildViewById(rootView, id);
      if (thankyouButton == null) {
        break missingId;
      }

      id = R.id.thankyouDescription;
      BrinetiaBoldTextView thankyouDescription = ViewBindings.findChildViewById(rootView, id);
      if (thankyouDescription == null) {
        break missingId;
      }

      id = R.id.thankyouImage;
      ImageView thankyouImage = ViewBindings.findChildViewById(rootView, id);
      if (thankyouImage == null) {
        break missingId;
      }

      id = R.id.thankyou_scroll;
      ScrollView thankyouScroll = ViewBindings.findChildViewById(rootView, id);
      if (thankyouScroll == null) {
        break missingId;
      }

      id = R.id.thankyouSubtitle;
      BrinetiaBoldTextView thankyouSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thankyouSubtitle == null) {
        break missingId;
      }

      id = R.id.thankyouTitle;
      BrinetiaBoldTextView thankyouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankyouTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ActivityThankYouBinding((TouchCaptureConstraintLayout) rootView, closeX,
          thankyouButton, thankyouDescription, thankyouImage, thankyouScroll, thankyouSubtitle,
          thankyouTitle);
    }
    // The numeric id is turned into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
