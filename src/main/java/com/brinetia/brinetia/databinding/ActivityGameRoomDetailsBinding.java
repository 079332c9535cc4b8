/*
 * Binds the views of the game-room details layout, including a paginated room list, a spinner and
 * join controls, to typed final fields. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up ten required descendants by id in field order. If all are found, it
 * builds the holder through the private constructor; otherwise it stops at the first absent one
 * and throws with that id's resource name. getRoot returns the same root that bind received, so
 * the holder and the view tree stay paired for the holder's lifetime.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

public final class ActivityGameRoomDetailsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as the
   * TouchCaptureConstraintLayout that bind casts to.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dotsButton;

  @NonNull
  public final BrinetiaBoldTextView gameRoomCantButton;

  @NonNull
  public final PressableButton gameRoomJoinButton;

  /**
   * Typed as a plain View, so whatever class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BrinetiaTextView onlineCount;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final PaginatedRecycler roomRecycler;

  @NonNull
  public final NoDefaultSpinner spinner;

  @NonNull
  public final View topBar;

  private ActivityGameRoomDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView dotsButton,
      @NonNull BrinetiaBoldTextView gameRoomCantButton,
      @NonNull PressableButton gameRoomJoinButton, @NonNull View line,
      @NonNull BrinetiaTextView onlineCount, @NonNull ImageView onlineDot,
      @NonNull PaginatedRecycler roomRecycler, @NonNull NoDefaultSpinner spinner,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dotsButton = dotsButton;
    this.gameRoomCantButton = gameRoomCantButton;
    this.gameRoomJoinButton = gameRoomJoinButton;
    this.line = line;
    this.onlineCount = onlineCount;
    this.onlineDot = onlineDot;
    this.roomRecycler = roomRecycler;
    this.spinner = spinner;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the new root instead of parent, which bind needs;
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_game_room_details, parent, false);
    // Only a non-null parent may be paired with a true flag, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_button;
      // A view with this id but a class other than ImageView causes a ClassCastException here
      // rather than a break to the error path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dots_button;
      ImageView dotsButton = ViewBindings.findChildViewById(rootView, id);
      if (dotsButton == null) {
        break missingId;
      }

      id = R.id.game_room_cant_button;
      BrinetiaBoldTextView gameRoomCantButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCantButton == null) {
        break missingId;
      }

      id = R.id.game_room_join_button;
      // The lookups run in the same order as the fields, which sets which id is reported when
      // several are missing.
      PressableButton gameRoomJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomJoinButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.online_count;
      BrinetiaTextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.online_dot;
      ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.room_recycler;
      PaginatedRecycler roomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomRecycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The spinner and recycler are checked near the end, so a missing spinner is reported only
      // when every earlier view was found.
      NoDefaultSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a TouchCaptureConstraintLayout; a different
      // root throws ClassCastException even though every child lookup passed.
      return new ActivityGameRoomDetailsBinding((TouchCaptureConstraintLayout) rootView, backButton,
          dotsButton, gameRoomCantButton, gameRoomJoinButton, line, onlineCount, onlineDot,
          roomRecycler, spinner, topBar);
    }
    // id is left at the failing lookup: if online_dot is missing, room_recycler, spinner and
    // top_bar are never searched, and the message names online_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
