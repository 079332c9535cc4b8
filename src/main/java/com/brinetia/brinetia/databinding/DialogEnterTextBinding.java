/*
 * Binds the eight required children of the dialog_enter_text layout to final fields: an
 * EmailEditText, an ImageView, several text views and a plain View. inflate builds the tree and
 * passes its root to bind. bind finds each child by id in field order and hands them to the
 * private constructor together with the root cast to ConstraintLayout. If any lookup returns null,
 * bind throws instead of returning, naming the first id it failed on.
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
import com.brinetia.brinetia.component.text.editText.EmailEditText;

public final class DialogEnterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailEditText input;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView messageExtra;

  @NonNull
  public final BrinetiaBoldTextView negative;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final BrinetiaBoldTextView title;

  /**
   * Typed as plain View, so any view class carrying the title_line id satisfies bind.
   */
  @NonNull
  public final View titleLine;

  /**
   * Only bind calls this, after all eight lookups succeeded; arguments follow field order.
   */
  private DialogEnterTextBinding(@NonNull ConstraintLayout rootView, @NonNull EmailEditText input,
      @NonNull ImageView loader, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaBoldTextView messageExtra, @NonNull BrinetiaBoldTextView negative,
      @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaBoldTextView title,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.input = input;
    this.loader = loader;
    this.message = message;
    this.messageExtra = messageExtra;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below because inflating with attach
    // set to true would return the parent instead of this root.
    View root = inflater.inflate(R.layout.dialog_enter_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Lookups run input, loader, message, message_extra, negative, positive, title, title_line; if
    // both negative and title are absent, the error names negative, which is reached first.
    missingId: {
      id = R.id.input;
      // The typed assignment casts the result, so a view with id input that is not an
      // EmailEditText throws ClassCastException rather than breaking out.
      EmailEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_extra;
      BrinetiaBoldTextView messageExtra = ViewBindings.findChildViewById(rootView, id);
      if (messageExtra == null) {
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

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class fails here with
      // ClassCastException.
      return new DialogEnterTextBinding((ConstraintLayout) rootView, input, loader, message,
          messageExtra, negative, positive, title, titleLine);
    }
    // id still holds the one that came back null; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
