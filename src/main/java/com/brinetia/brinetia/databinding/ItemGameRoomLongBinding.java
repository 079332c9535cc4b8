/*
 * Holds typed references to the eleven child views of item_game_room_long, including the Space
 * starSpace, next to its ConstraintLayout root. Both inflate overloads end in bind, and bind is
 * the only path to the private constructor, so every instance has all eleven fields set. Lookups
 * use R.id constants that other layouts share, such as room_title, so each lookup resolves only to
 * the view with that id under this particular root.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemGameRoomLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundEmoji;

  @NonNull
  public final ImageView generalStar;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final ShrinkableConstraintLayout roomButton;

  @NonNull
  public final ConstraintLayout roomContainer;

  @NonNull
  public final BrinetiaTextView roomCount;

  @NonNull
  public final BrinetiaTextView roomEmoji;

  @NonNull
  public final BrinetiaTextView roomMessages;

  @NonNull
  public final BrinetiaTextView roomShortDesc;

  @NonNull
  public final BrinetiaBoldTextView roomTitle;

  /**
   * A Space draws nothing, but it still has to be present under the root, because bind treats it
   * as required like the other views.
   */
  @NonNull
  public final Space starSpace;

  private ItemGameRoomLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundEmoji, @NonNull ImageView generalStar,
      @NonNull ImageView memberImage, @NonNull ShrinkableConstraintLayout roomButton,
      @NonNull ConstraintLayout roomContainer, @NonNull BrinetiaTextView roomCount,
      @NonNull BrinetiaTextView roomEmoji, @NonNull BrinetiaTextView roomMessages,
      @NonNull BrinetiaTextView roomShortDesc, @NonNull BrinetiaBoldTextView roomTitle,
      @NonNull Space starSpace) {
    this.rootView = rootView;
    this.backgroundEmoji = backgroundEmoji;
    this.generalStar = generalStar;
    this.memberImage = memberImage;
    this.roomButton = roomButton;
    this.roomContainer = roomContainer;
    this.roomCount = roomCount;
    this.roomEmoji = roomEmoji;
    this.roomMessages = roomMessages;
    this.roomShortDesc = roomShortDesc;
    this.roomTitle = roomTitle;
    this.starSpace = starSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemGameRoomLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout_ attributes become layout params only when parent is non-null, since the
    // inflater builds them from the container's type.
    View root = inflater.inflate(R.layout.item_game_room_long, parent, false);
    // Attaching is manual so root stays the inflated view; a true flag with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomLongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All eleven lookups must succeed before the return is reached. The first null breaks out with
    // id still set, and the two lines after the block turn that id into an exception.
    missingId: {
      id = R.id.background_emoji;
      ImageView backgroundEmoji = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEmoji == null) {
        break missingId;
      }

      id = R.id.general_star;
      ImageView generalStar = ViewBindings.findChildViewById(rootView, id);
      if (generalStar == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.room_button;
      ShrinkableConstraintLayout roomButton = ViewBindings.findChildViewById(rootView, id);
      if (roomButton == null) {
        break missingId;
      }

      id = R.id.room_container;
      ConstraintLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomContainer == null) {
        break missingId;
      }

      id = R.id.room_count;
      BrinetiaTextView roomCount = ViewBindings.findChildViewById(rootView, id);
      if (roomCount == null) {
        break missingId;
      }

      id = R.id.room_emoji;
      BrinetiaTextView roomEmoji = ViewBindings.findChildViewById(rootView, id);
      if (roomEmoji == null) {
        break missingId;
      }

      id = R.id.room_messages;
      BrinetiaTextView roomMessages = ViewBindings.findChildViewById(rootView, id);
      if (roomMessages == null) {
        break missingId;
      }

      id = R.id.room_short_desc;
      BrinetiaTextView roomShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomShortDesc == null) {
        break missingId;
      }

      id = R.id.room_title;
      BrinetiaBoldTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // Checked last, so a tree missing only star_space fails after ten successful lookups and
      // reports star_space.
      id = R.id.star_space;
      Space starSpace = ViewBindings.findChildViewById(rootView, id);
      if (starSpace == null) {
        break missingId;
      }

      return new ItemGameRoomLongBinding((ConstraintLayout) rootView, backgroundEmoji, generalStar,
          memberImage, roomButton, roomContainer, roomCount, roomEmoji, roomMessages, roomShortDesc,
          roomTitle, starSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, callers that catch that type also catch trees
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
