/*
 * Inflates or wraps the item_join_request layout and exposes its six child views as public final
 * fields. inflate(LayoutInflater) delegates with no parent. The three-argument inflate inflates
 * without attaching, adds the root itself when asked, and then calls bind. bind looks up each id
 * beneath the root in a fixed order. It either builds the binding with every field non-null or
 * throws a NullPointerException that names the first missing id.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class ItemJoinRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressableButton confirmButton;

  @NonNull
  public final PressableButton declineButton;

  @NonNull
  public final ImageView requestAvatar;

  @NonNull
  public final BrinetiaTextView requestLevel;

  @NonNull
  public final BrinetiaTextView requestMessage;

  @NonNull
  public final BrinetiaBoldTextView requestUsername;

  private ItemJoinRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressableButton confirmButton, @NonNull PressableButton declineButton,
      @NonNull ImageView requestAvatar, @NonNull BrinetiaTextView requestLevel,
      @NonNull BrinetiaTextView requestMessage,
      @NonNull BrinetiaBoldTextView requestUsername) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.declineButton = declineButton;
    this.requestAvatar = requestAvatar;
    this.requestLevel = requestLevel;
    this.requestMessage = requestMessage;
    this.requestUsername = requestUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated with no container to derive layout params from, and
    // it is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added with addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_join_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException here rather than reaching
      // the null check.
      PressableButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      PressableButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.request_avatar;
      ImageView requestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (requestAvatar == null) {
        break missingId;
      }

      id = R.id.request_level;
      BrinetiaTextView requestLevel = ViewBindings.findChildViewById(rootView, id);
      if (requestLevel == null) {
        break missingId;
      }

      id = R.id.request_message;
      BrinetiaTextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.request_username;
      BrinetiaBoldTextView requestUsername = ViewBindings.findChildViewById(rootView, id);
      if (requestUsername == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two PressableButtons and the
      // two BrinetiaTextViews share types, so swapping either pair would still compile but wire
      // the wrong views.
      return new ItemJoinRequestBinding((ConstraintLayout) rootView, confirmButton, declineButton,
          requestAvatar, requestLevel, requestMessage, requestUsername);
    }
    // Lookups run confirm_button first and request_username last, so with request_avatar and
    // request_message both absent the exception names request_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
