/*
 * Exposes the five required child views of the game room create long layout as typed final fields.
 * Callers go through inflate or bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when all five are present; otherwise it throws NullPointerException naming the
 * first missing ID. The root is returned unchanged by getRoot and must be a
 * TouchCaptureConstraintLayout.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomCreateLongBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  /**
   * Typed as BrinetiaEditText here, whereas the field of the same name in
   * ActivityGameRoomCreateNameBinding is a BrinetiaEditCountText, so code shared between the two
   * screens cannot treat them as one type.
   */
  @NonNull
  public final BrinetiaEditText gameRoomDescEdit;

  @NonNull
  public final ShrinkableBrinetiaButton nextButton;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ActivityGameRoomCreateLongBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull BrinetiaEditText gameRoomDescEdit,
      @NonNull ShrinkableBrinetiaButton nextButton) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.gameRoomDescEdit = gameRoomDescEdit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreateLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreateLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself. Any attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_room_create_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreateLongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
      // view.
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
      BrinetiaEditText gameRoomDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomDescEdit == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShrinkableBrinetiaButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast to TouchCaptureConstraintLayout is the only check on the root's type and throws
      // ClassCastException if it does not match.
      return new ActivityGameRoomCreateLongBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, gameRoomCreateTitle, gameRoomCreateTopBar, gameRoomDescEdit, nextButton);
    }
    // Example: with game_room_desc_edit missing, the first three lookups succeed, id is
    // R.id.game_room_desc_edit at the break, and the message names that resource. next_button
    // would be reported only if the four views before it were all present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
