/*
 * Binds item_game_room_short to typed references: nine child fields, with no roomContainer and no
 * description views. Construction always runs through bind. The inflate overloads build the tree
 * from the layout resource and forward its root. Bind fills each field after a non-null lookup, or
 * throws on the first id it cannot find.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

/**
 * Typed view holder for item_game_room_short; here roomTitle is a plain BrinetiaTextView, unlike
 * the bold title in the sibling layouts.
 */
public final class ItemGameRoomShortBinding implements ViewBinding {
  /**
   * Unlike the child fields it is private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundEmoji;

  @NonNull
  public final ImageView generalStar;

  /**
   * Required like every other field here, so bind fails on any tree that lacks lock_image.
   */
  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final ShrinkableConstraintLayout roomButton;

  @NonNull
  public final BrinetiaTextView roomCount;

  @NonNull
  public final BrinetiaTextView roomEmoji;

  @NonNull
  public final BrinetiaTextView roomTitle;

  @NonNull
  public final Space starSpace;

  private ItemGameRoomShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundEmoji, @NonNull ImageView generalStar,
      @NonNull ImageView lockImage, @NonNull ImageView memberImage,
      @NonNull ShrinkableConstraintLayout roomButton, @NonNull BrinetiaTextView roomCount,
      @NonNull BrinetiaTextView roomEmoji, @NonNull BrinetiaTextView roomTitle,
      @NonNull Space starSpace) {
    this.rootView = rootView;
    this.backgroundEmoji = backgroundEmoji;
    this.generalStar = generalStar;
    this.lockImage = lockImage;
    this.memberImage = memberImage;
    this.roomButton = roomButton;
    this.roomCount = roomCount;
    this.roomEmoji = roomEmoji;
    this.roomTitle = roomTitle;
    this.starSpace = starSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch below is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent, when given, only shapes the root's layout params, and
    // attaching happens in the next step so root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_game_room_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomShortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Nine lookups run in field order, and the first null jumps past the return with id naming
    // that view. For instance, if member_image is missing, background_emoji, general_star and
    // lock_image are found first and the exception reports member_image.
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

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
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

      id = R.id.room_title;
      BrinetiaTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.star_space;
      Space starSpace = ViewBindings.findChildViewById(rootView, id);
      if (starSpace == null) {
        break missingId;
      }

      // The cast matches the ConstraintLayout type that getRoot promises; another root type throws
      // ClassCastException here.
      return new ItemGameRoomShortBinding((ConstraintLayout) rootView, backgroundEmoji, generalStar,
          lockImage, memberImage, roomButton, roomCount, roomEmoji, roomTitle, starSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound object is ever returned: the caller gets either a full instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
