/*
 * Binds the game room create color layout: it inflates the layout or accepts an already inflated
 * root, then resolves eight required children into public final fields. Control always passes
 * through bind, which checks each child in a fixed order and either builds the binding or throws
 * NullPointerException naming the first absent ID. The fields never change after construction, and
 * getRoot returns the same TouchCaptureConstraintLayout that bind was given.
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
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomCreateColorBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to the layout's root type; it is not re-resolved
   * later.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  /**
   * Typed as ImageView, so the emoji_background element must be an ImageView or a subclass;
   * otherwise assigning the result of the generic lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView emojiBackground;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final BrinetiaTextView gameRoomCreateTitle;

  @NonNull
  public final View gameRoomCreateTopBar;

  @NonNull
  public final ShrinkableBrinetiaButton nextButton;

  @NonNull
  public final View roomColor;

  @NonNull
  public final View topDivider;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private ActivityGameRoomCreateColorBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull ImageView emojiBackground,
      @NonNull TextView emojiTextView, @NonNull BrinetiaTextView gameRoomCreateTitle,
      @NonNull View gameRoomCreateTopBar, @NonNull ShrinkableBrinetiaButton nextButton,
      @NonNull View roomColor, @NonNull View topDivider) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.emojiBackground = emojiBackground;
    this.emojiTextView = emojiTextView;
    this.gameRoomCreateTitle = gameRoomCreateTitle;
    this.gameRoomCreateTopBar = gameRoomCreateTopBar;
    this.nextButton = nextButton;
    this.roomColor = roomColor;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomCreateColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent, so the root's layout params are not
    // generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomCreateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the returned view is always the layout root
    // that bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_game_room_create_color, parent, false);
    // A true flag with a null parent would dereference null here, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomCreateColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id first; breaking out of the block leaves the failing ID
      // there for the error message.
      id = R.id.back_arrow_button;
      View backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
        break missingId;
      }

      id = R.id.emoji_background;
      ImageView emojiBackground = ViewBindings.findChildViewById(rootView, id);
      if (emojiBackground == null) {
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

      id = R.id.room_color;
      View roomColor = ViewBindings.findChildViewById(rootView, id);
      if (roomColor == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrongly typed root surfaces as a
      // ClassCastException at this point.
      return new ActivityGameRoomCreateColorBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, emojiBackground, emojiTextView, gameRoomCreateTitle,
          gameRoomCreateTopBar, nextButton, roomColor, topDivider);
    }
    // Example: with emoji_text_view missing, back_arrow_button and emoji_background are found, the
    // third check breaks, and the message ends with the resource name resolved from
    // R.id.emoji_text_view. If both emoji_text_view and room_color are missing, only
    // emoji_text_view is reported, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
