/*
 * Connects the game room create emoji layout to code through seven required child views held in
 * public final fields. inflate creates the view tree, and bind finds each child by ID, stopping at
 * the first one that is missing. Only once all seven are found does bind call the private
 * constructor. A finished binding therefore always has every field set, and its root is a
 * TouchCaptureConstraintLayout.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomCreateEmojiBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  /**
   * A ShrinkableConstraintLayout rather than a plain View, so the emoji_button element in the
   * layout must be of that class for bind to succeed.
   */
  @NonNull
  public final ShrinkableConstraintLayout emojiButton;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  @NonNull
  public final ShrinkableBrinetiaButton nextButton;

  @NonNull
  public final ImageView plusView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityGameRoomCreateEmojiBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull ShrinkableConstraintLayout emojiButton,
      @NonNull TextView emojiTextView, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull ShrinkableBrinetiaButton nextButton,
      @NonNull ImageView plusView) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.emojiButton = emojiButton;
    this.emojiTextView = emojiTextView;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.nextButton = nextButton;
    this.plusView = plusView;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreateEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreateEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; attaching, when requested,
    // happens below instead of inside the inflater.
    View root = inflater.inflate(R.layout.activity_game_room_create_emoji, parent, false);
    // addView runs on the given parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreateEmojiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Setting id ahead of each lookup keeps it pointing at the view being searched, which the
      // code after the block uses on failure.
      id = R.id.back_arrow_button;
      View backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ShrinkableConstraintLayout emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emoji_text_view;
      TextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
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

      id = R.id.plus_view;
      ImageView plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      // Casting rootView here means a root of another type fails with a ClassCastException, not
      // the missing-view message.
      return new ActivityGameRoomCreateEmojiBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, emojiButton, emojiTextView, gameRoomCreateTitle,
          gameRoomCreateTopBar, nextButton, plusView);
    }
    // Example: if plus_view is the only missing view, all six earlier lookups pass, id holds
    // R.id.plus_view when the block breaks, and the exception message ends with the resource name
    // resolved from that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
