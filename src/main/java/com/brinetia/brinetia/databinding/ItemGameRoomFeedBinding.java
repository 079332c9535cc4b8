/*
 * Binds the item_game_room_feed layout to ten typed child-view fields, among them roomButton and
 * roomContainer, alongside the root. Inflation goes through the three-argument inflate, which
 * feeds the new root into bind. Bind resolves each id under that root and builds an instance only
 * once all ten are found; otherwise it throws with the first missing id. The fields are never
 * reassigned after construction.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemGameRoomFeedBinding implements ViewBinding {
  /**
   * The top element of the layout, distinct from roomContainer, which is a ConstraintLayout found
   * by id among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundEmoji;

  /**
   * Typed as RoundCornerView, so the layout's game_image element must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final ImageView generalStar;

  @NonNull
  public final BrinetiaTextView onlineCount;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final ShrinkableConstraintLayout roomButton;

  @NonNull
  public final ConstraintLayout roomContainer;

  @NonNull
  public final BrinetiaTextView roomEmoji;

  @NonNull
  public final BrinetiaTextView roomMessages;

  @NonNull
  public final BrinetiaBoldTextView roomTitle;

  private ItemGameRoomFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundEmoji, @NonNull RoundCornerView gameImage,
      @NonNull ImageView generalStar, @NonNull BrinetiaTextView onlineCount,
      @NonNull ImageView onlineDot, @NonNull ShrinkableConstraintLayout roomButton,
      @NonNull ConstraintLayout roomContainer, @NonNull BrinetiaTextView roomEmoji,
      @NonNull BrinetiaTextView roomMessages, @NonNull BrinetiaBoldTextView roomTitle) {
    this.rootView = rootView;
    this.backgroundEmoji = backgroundEmoji;
    this.gameImage = gameImage;
    this.generalStar = generalStar;
    this.onlineCount = onlineCount;
    this.onlineDot = onlineDot;
    this.roomButton = roomButton;
    this.roomContainer = roomContainer;
    this.roomEmoji = roomEmoji;
    this.roomMessages = roomMessages;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not turned
    // into layout params, and the caller has to attach or size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here because inflating with attach true would return parent,
    // and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.item_game_room_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent by the step above stays attached.
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that failed,
    // and views later in the order are never looked up.
    missingId: {
      id = R.id.background_emoji;
      ImageView backgroundEmoji = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEmoji == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.general_star;
      ImageView generalStar = ViewBindings.findChildViewById(rootView, id);
      if (generalStar == null) {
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

      id = R.id.room_button;
      // The generic findChildViewById casts to the declared type at this assignment, so a view
      // with this id but a different class throws ClassCastException rather than the missing-view
      // exception.
      ShrinkableConstraintLayout roomButton = ViewBindings.findChildViewById(rootView, id);
      if (roomButton == null) {
        break missingId;
      }

      id = R.id.room_container;
      ConstraintLayout roomContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomContainer == null) {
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

      id = R.id.room_title;
      BrinetiaBoldTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemGameRoomFeedBinding((ConstraintLayout) rootView, backgroundEmoji, gameImage,
          generalStar, onlineCount, onlineDot, roomButton, roomContainer, roomEmoji, roomMessages,
          roomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
