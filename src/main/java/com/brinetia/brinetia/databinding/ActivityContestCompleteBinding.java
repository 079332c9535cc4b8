/*
 * Binds the contest completion layout to typed fields for the avatar and contest images, a
 * pressable button, the congratulation, message and title texts, the winner name and subtitle, and
 * a guideline. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind requires every child, checking them in declaration order and throwing for the first
 * one absent. The root must be a TouchCaptureConstraintLayout, since bind casts it when building
 * the binding.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityContestCompleteBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final PressableButton button;

  @NonNull
  public final BrinetiaBoldTextView congratsText;

  @NonNull
  public final ImageView contestImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BrinetiaBoldTextView message;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final BrinetiaTextView winnerName;

  @NonNull
  public final BrinetiaTextView winnerSubtitle;

  private ActivityContestCompleteBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull PressableButton button,
      @NonNull BrinetiaBoldTextView congratsText, @NonNull ImageView contestImage,
      @NonNull Guideline guideline, @NonNull BrinetiaBoldTextView message,
      @NonNull BrinetiaBoldTextView title, @NonNull BrinetiaTextView winnerName,
      @NonNull BrinetiaTextView winnerSubtitle) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.button = button;
    this.congratsText = congratsText;
    this.contestImage = contestImage;
    this.guideline = guideline;
    this.message = message;
    this.title = title;
    this.winnerName = winnerName;
    this.winnerSubtitle = winnerSubtitle;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false, so inflate returns
    // the root itself and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_contest_complete, parent, false);
    // parent must not be null when attachToParent is true, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.button;
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.congrats_text;
      BrinetiaBoldTextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      id = R.id.contest_image;
      ImageView contestImage = ViewBindings.findChildViewById(rootView, id);
      if (contestImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is
      // required here just like the visible views; removing it from the layout makes bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaBoldTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.winner_name;
      // winnerName and winnerSubtitle use BrinetiaTextView, while message, title and congratsText
      // use BrinetiaBoldTextView. A layout view of a different type under one of these ids would
      // fail at this assignment with a ClassCastException, not with the missing-view message.
      BrinetiaTextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winner_subtitle;
      BrinetiaTextView winnerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerSubtitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a missing child is
      // reported before a wrong root type.
      return new ActivityContestCompleteBinding((TouchCaptureConstraintLayout) rootView, avatarImage,
          button, congratsText, contestImage, guideline, message, title, winnerName,
          winnerSubtitle);
    }
    // Example: with avatar_image and button present but congrats_text absent, id holds
    // R.id.congrats_text, and the message names that resource; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
