/*
 * Binds the views of the chat requests summary row, a ConstraintLayout root holding an image, a
 * divider line, three text views and a shrinkable container. Inflation goes through bind, which
 * looks each child up by ID and creates the binding only after all six are found. Any missing
 * child stops the search and raises a NullPointerException carrying that child's resource name.
 * The fields are final, so a built binding never changes.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemChatRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blueCircle;

  @NonNull
  public final View line;

  /**
   * Bold text view found by num_requests; bind only returns after this lookup succeeds, so callers
   * can set its text without null checks.
   */
  @NonNull
  public final BrinetiaBoldTextView numRequests;

  @NonNull
  public final BrinetiaBoldTextView requestMessage;

  @NonNull
  public final BrinetiaTextView requestTap;

  @NonNull
  public final ShrinkableConstraintLayout shrinkable;

  private ItemChatRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blueCircle, @NonNull View line,
      @NonNull BrinetiaBoldTextView numRequests,
      @NonNull BrinetiaBoldTextView requestMessage, @NonNull BrinetiaTextView requestTap,
      @NonNull ShrinkableConstraintLayout shrinkable) {
    this.rootView = rootView;
    this.blueCircle = blueCircle;
    this.line = line;
    this.numRequests = numRequests;
    this.requestMessage = requestMessage;
    this.requestTap = requestTap;
    this.shrinkable = shrinkable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // Checked in the order blue_circle, line, num_requests, request_message, request_tap,
    // shrinkable; if blue_circle and shrinkable are both absent, the exception names blue_circle.
    missingId: {
      id = R.id.blue_circle;
      ImageView blueCircle = ViewBindings.findChildViewById(rootView, id);
      if (blueCircle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.num_requests;
      BrinetiaBoldTextView numRequests = ViewBindings.findChildViewById(rootView, id);
      if (numRequests == null) {
        break missingId;
      }

      id = R.id.request_message;
      BrinetiaBoldTextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.request_tap;
      BrinetiaTextView requestTap = ViewBindings.findChildViewById(rootView, id);
      if (requestTap == null) {
        break missingId;
      }

      id = R.id.shrinkable;
      ShrinkableConstraintLayout shrinkable = ViewBindings.findChildViewById(rootView, id);
      if (shrinkable == null) {
        break missingId;
      }

      return new ItemChatRequestsBinding((ConstraintLayout) rootView, blueCircle, line, numRequests,
          requestMessage, requestTap, shrinkable);
    }
    // getResourceName converts the numeric ID left in id into a package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
