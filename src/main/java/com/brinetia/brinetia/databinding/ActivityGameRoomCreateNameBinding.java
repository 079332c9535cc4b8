/*
 * Resolves the six required child views of the game room create name layout into typed final
 * fields, including two count-aware edit fields. Every path to an instance runs through bind: the
 * inflate overloads inflate the layout and pass its root on. bind checks each ID in turn and
 * throws NullPointerException at the first one that is missing. The root must be a
 * TouchCaptureConstraintLayout, because bind casts it before calling the private constructor.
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
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.text.editText.BrinetiaEditCountText;

/**
 * Binding for the activity_game_room_create_name layout. Both edit fields are
 * BrinetiaEditCountText here, as the layout requires.
 */
public final class ActivityGameRoomCreateNameBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  /**
   * Shares its name and ID with the description field in ActivityGameRoomCreateLongBinding, but
   * has a different type there, so the two bindings are not interchangeable.
   */
  @NonNull
  public final BrinetiaEditCountText gameRoomDescEdit;

  @NonNull
  public final BrinetiaEditCountText gameRoomNameEdit;

  @NonNull
  public final ShrinkableBrinetiaButton nextButton;

  /**
   * Called only from bind once all six lookups have produced non-null views.
   */
  private ActivityGameRoomCreateNameBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull BrinetiaEditCountText gameRoomDescEdit,
      @NonNull BrinetiaEditCountText gameRoomNameEdit, @NonNull ShrinkableBrinetiaButton nextButton) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.gameRoomDescEdit = gameRoomDescEdit;
    this.gameRoomNameEdit = gameRoomNameEdit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a parent, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root. When
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_game_room_create_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreateNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is updated before each search so that, after a break, it names the view that was not
      // found.
      id = R.id.back_arrow_button;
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

      id = R.id.game_room_desc_edit;
      BrinetiaEditCountText gameRoomDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomDescEdit == null) {
        break missingId;
      }

      id = R.id.game_room_name_edit;
      BrinetiaEditCountText gameRoomNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomNameEdit == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShrinkableBrinetiaButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root of the wrong type fails here with a
      // ClassCastException.
      return new ActivityGameRoomCreateNameBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, gameRoomCreateTitle, gameRoomCreateTopBar, gameRoomDescEdit,
          gameRoomNameEdit, nextButton);
    }
    // Example: if game_room_name_edit is absent but game_room_desc_edit is present, the fifth
    // lookup breaks and the message names the resource for R.id.game_room_name_edit. If both edit
    // fields are absent, only game_room_desc_edit is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
