/*
 * Binds the views of the game-room privacy layout to typed fields so callers can reach them
 * without looking up ids again. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up six required descendants by id and stops at the first one that is absent. It
 * then either builds the holder through the private constructor or throws an exception that names
 * the missing id. Every field is final and set once, so an instance always refers to the single
 * view tree it was bound to.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomCreatePrivacyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the narrower
   * TouchCaptureConstraintLayout type instead of a plain View.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  @NonNull
  public final ShrinkableBrinetiaButton nextButton;

  @NonNull
  public final ShrinkableConstraintLayout privacyOpen;

  @NonNull
  public final ShrinkableConstraintLayout privacyPrivate;

  private ActivityGameRoomCreatePrivacyBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull ShrinkableBrinetiaButton nextButton,
      @NonNull ShrinkableConstraintLayout privacyOpen,
      @NonNull ShrinkableConstraintLayout privacyPrivate) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.nextButton = nextButton;
    this.privacyOpen = privacyOpen;
    this.privacyPrivate = privacyPrivate;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreatePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreatePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while parent
    // still supplies layout params; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_game_room_create_privacy, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreatePrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_arrow_button;
      // findChildViewById searches the descendants of rootView; a view found with this id but of
      // another class throws ClassCastException on assignment instead of taking the break.
      View backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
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

      id = R.id.next_button;
      ShrinkableBrinetiaButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.privacy_open;
      ShrinkableConstraintLayout privacyOpen = ViewBindings.findChildViewById(rootView, id);
      if (privacyOpen == null) {
        break missingId;
      }

      id = R.id.privacy_private;
      ShrinkableConstraintLayout privacyPrivate = ViewBindings.findChildViewById(rootView, id);
      if (privacyPrivate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a TouchCaptureConstraintLayout; any
      // other root fails here, only after all six lookups have passed.
      return new ActivityGameRoomCreatePrivacyBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, gameRoomCreateTitle, gameRoomCreateTopBar, nextButton, privacyOpen,
          privacyPrivate);
    }
    // id still holds the last id tried, which is the missing one: if next_button is absent, the
    // message names it and privacy_open and privacy_private are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
