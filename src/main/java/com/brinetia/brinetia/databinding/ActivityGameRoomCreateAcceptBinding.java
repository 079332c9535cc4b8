/*
 * Wraps the inflated game room create accept layout and exposes its eight required child views as
 * typed final fields. Both inflate overloads end in bind, and a caller holding a view inflated
 * elsewhere can call bind directly. bind resolves every child by ID before it runs the private
 * constructor, so a returned binding never holds a null field. The root view must be a
 * TouchCaptureConstraintLayout, because bind casts it to that type.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomCreateAcceptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type so callers
   * get the TouchCaptureConstraintLayout without a cast.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  @NonNull
  public final PressableButton gameRoomAcceptButton;

  @NonNull
  public final BrinetiaBoldTextView gameRoomCantButton;

  @NonNull
  public final BrinetiaTextView gameRoomCreateSubtitle;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  @NonNull
  public final View line;

  /**
   * Typed as ScrollView, so the layout's text_scroll element must be a ScrollView or a subclass;
   * any other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ScrollView textScroll;

  /**
   * Private: instances come only from bind, once all eight lookups have returned non-null views.
   */
  private ActivityGameRoomCreateAcceptBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull PressableButton gameRoomAcceptButton,
      @NonNull BrinetiaBoldTextView gameRoomCantButton,
      @NonNull BrinetiaTextView gameRoomCreateSubtitle, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull View line, @NonNull ScrollView textScroll) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.gameRoomAcceptButton = gameRoomAcceptButton;
    this.gameRoomCantButton = gameRoomCantButton;
    this.gameRoomCreateSubtitle = gameRoomCreateSubtitle;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.line = line;
    this.textScroll = textScroll;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreateAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so the
    // caller must supply them when adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreateAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. Inflating with true would return the
    // parent instead of the layout root, and bind needs the root. The parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_game_room_create_accept, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreateAcceptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.back_arrow_button;
      View backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
        break missingId;
      }

      id = R.id.game_room_accept_button;
      PressableButton gameRoomAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomAcceptButton == null) {
        break missingId;
      }

      id = R.id.game_room_cant_button;
      BrinetiaBoldTextView gameRoomCantButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCantButton == null) {
        break missingId;
      }

      id = R.id.game_room_create_subtitle;
      BrinetiaTextView gameRoomCreateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCreateSubtitle == null) {
        break missingId;
      }

      id = R.id.game_room_create_title;
      BrinetiaTextView gameRoomCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCreateTitle == null) {
        break missingId;
      }

      id = R.id.game_room_create_top_bar;
      View gameRoomCreateTopBar = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCreateTopBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_scroll;
      ScrollView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      // If rootView is some other type, this cast throws a ClassCastException rather than the
      // missing-view error.
      return new ActivityGameRoomCreateAcceptBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, gameRoomAcceptButton, gameRoomCantButton, gameRoomCreateSubtitle,
          gameRoomCreateTitle, gameRoomCreateTopBar, line, textScroll);
    }
    // Example: if game_room_cant_button is absent, the first two lookups succeed and the third
    // breaks with id set to R.id.game_room_cant_button. getResourceName then gives the full name,
    // ending in id/game_room_cant_button, for the message. Lookups run in alphabetical ID order,
    // so when several views are missing, the alphabetically first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
