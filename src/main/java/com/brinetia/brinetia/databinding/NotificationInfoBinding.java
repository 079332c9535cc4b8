/*
 * Binds the four bold text views of the notification_info layout, whose root is a
 * ConstraintLayout, to public final fields. The inflate overloads create the view tree and
 * delegate to bind. bind finds each child by id and passes them to the private constructor,
 * throwing on the first one that is missing.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class NotificationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView notiGame;

  @NonNull
  public final BrinetiaBoldTextView notiPoints;

  @NonNull
  public final BrinetiaBoldTextView notiPoints2;

  @NonNull
  public final BrinetiaBoldTextView notiWord;

  /**
   * Private, so instances only come from bind, after all four lookups succeeded.
   */
  private NotificationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView notiGame, @NonNull BrinetiaBoldTextView notiPoints,
      @NonNull BrinetiaBoldTextView notiPoints2, @NonNull BrinetiaBoldTextView notiWord) {
    this.rootView = rootView;
    this.notiGame = notiGame;
    this.notiPoints = notiPoints;
    this.notiPoints2 = notiPoints2;
    this.notiWord = notiWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; with attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids use underscores while the fields use camel case, for example R.id.noti_points_2 is
      // stored in notiPoints2.
      id = R.id.noti_game;
      BrinetiaBoldTextView notiGame = ViewBindings.findChildViewById(rootView, id);
      if (notiGame == null) {
        break missingId;
      }

      id = R.id.noti_points;
      BrinetiaBoldTextView notiPoints = ViewBindings.findChildViewById(rootView, id);
      if (notiPoints == null) {
        break missingId;
      }

      id = R.id.noti_points_2;
      BrinetiaBoldTextView notiPoints2 = ViewBindings.findChildViewById(rootView, id);
      if (notiPoints2 == null) {
        break missingId;
      }

      id = R.id.noti_word;
      BrinetiaBoldTextView notiWord = ViewBindings.findChildViewById(rootView, id);
      if (notiWord == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new NotificationInfoBinding((ConstraintLayout) rootView, notiGame, notiPoints,
          notiPoints2, notiWord);
    }
    // id is left at the value of the lookup that failed, so the message names that view, for
    // example noti_word when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
