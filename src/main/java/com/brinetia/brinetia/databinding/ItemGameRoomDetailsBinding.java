/*
 * Gives typed access to the eleven child views of the item_game_room_details layout. Either
 * inflate overload builds the view tree from the layout resource and hands its root to bind. Bind
 * looks up each child by id once and passes them all to the private constructor, and it can also
 * be called on a tree inflated elsewhere. The fields are final, so they keep pointing into the
 * same tree that getRoot returns for the life of the object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemGameRoomDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiBackground;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final BrinetiaTextView memberCount;

  @NonNull
  public final BrinetiaTextView membersTitle;

  @NonNull
  public final View roomDescLine;

  @NonNull
  public final BrinetiaTextView roomLongDesc;

  @NonNull
  public final BrinetiaTextView roomPrivacy;

  @NonNull
  public final BrinetiaBoldTextView roomShortDesc;

  @NonNull
  public final BrinetiaBoldTextView roomTitle;

  @NonNull
  public final View roomTitleLine;

  /**
   * Private so every instance comes out of bind, which has already checked each of these views for
   * null.
   */
  private ItemGameRoomDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiBackground, @NonNull TextView emojiTextView,
      @NonNull ImageView lockImage, @NonNull BrinetiaTextView memberCount,
      @NonNull BrinetiaTextView membersTitle, @NonNull View roomDescLine,
      @NonNull BrinetiaTextView roomLongDesc, @NonNull BrinetiaTextView roomPrivacy,
      @NonNull BrinetiaBoldTextView roomShortDesc, @NonNull BrinetiaBoldTextView roomTitle,
      @NonNull View roomTitleLine) {
    this.rootView = rootView;
    this.emojiBackground = emojiBackground;
    this.emojiTextView = emojiTextView;
    this.lockImage = lockImage;
    this.memberCount = memberCount;
    this.membersTitle = membersTitle;
    this.roomDescLine = roomDescLine;
    this.roomLongDesc = roomLongDesc;
    this.roomPrivacy = roomPrivacy;
    this.roomShortDesc = roomShortDesc;
    this.roomTitle = roomTitle;
    this.roomTitleLine = roomTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params for the root.
    // Attaching is done separately because inflating with attach set to true returns the parent
    // rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_game_room_details, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks out of this block, skipping the return, while id still holds the id
    // just tried. Lookups run in the written order, so when several views are missing only the
    // first is reported: if both lock_image and member_count are absent, the message names
    // lock_image.
    missingId: {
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

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.member_count;
      BrinetiaTextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.members_title;
      BrinetiaTextView membersTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.room_desc_line;
      View roomDescLine = ViewBindings.findChildViewById(rootView, id);
      if (roomDescLine == null) {
        break missingId;
      }

      id = R.id.room_long_desc;
      BrinetiaTextView roomLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomLongDesc == null) {
        break missingId;
      }

      id = R.id.room_privacy;
      BrinetiaTextView roomPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (roomPrivacy == null) {
        break missingId;
      }

      id = R.id.room_short_desc;
      BrinetiaBoldTextView roomShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomShortDesc == null) {
        break missingId;
      }

      id = R.id.room_title;
      BrinetiaBoldTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.room_title_line;
      View roomTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleLine == null) {
        break missingId;
      }

      return new ItemGameRoomDetailsBinding((ConstraintLayout) rootView, emojiBackground,
          emojiTextView, lockImage, memberCount, membersTitle, roomDescLine, roomLongDesc,
          roomPrivacy, roomShortDesc, roomTitle, roomTitleLine);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
