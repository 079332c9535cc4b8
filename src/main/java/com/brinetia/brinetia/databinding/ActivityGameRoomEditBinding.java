/*
 * Binds the views of the game-room edit layout to typed final fields: text editors for the title
 * and the short and long fields, emoji and colour pickers, a delete button and a scroll area.
 * Either inflate overload creates the layout and passes its root to bind. bind looks up twenty-two
 * required descendants by id in field order. One of them is handed to ColorCirclesBinding.bind, so
 * the colour circles are exposed as a nested binding rather than a raw view. Any absent id ends
 * the lookups and throws with that id's resource name; otherwise the private constructor stores
 * every reference.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGameRoomEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the TouchCaptureConstraintLayout that
   * bind casts to.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final View backArrowButton;

  @NonNull
  public final ImageView backArrowImage;

  /**
   * Holds a whole nested binding for the colour-circle sub-layout rather than its root view, so
   * callers reach the circles through this object's own fields.
   */
  @NonNull
  public final ColorCirclesBinding colorCircles;

  @NonNull
  public final View colorDivider;

  @NonNull
  public final ShrinkableConstraintLayout editButton;

  @NonNull
  public final ImageView editImage;

  /**
   * editScroll and editScrollHolder are found separately, each searched from the root by its own
   * id, not reached through one another; moving either one in the layout does not change how it is
   * found.
   */
  @NonNull
  public final ScrollView editScroll;

  @NonNull
  public final ConstraintLayout editScrollHolder;

  @NonNull
  public final ImageView emojiBackground;

  @NonNull
  public final ShrinkableConstraintLayout emojiButton;

  @NonNull
  public final BrinetiaBoldTextView emojiEdit;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final BrinetiaBoldTextView gameRoomColor;

  @NonNull
  public final ShrinkableBrinetiaButton gameRoomDelete;

  @NonNull
  public final BrinetiaBoldTextView gameRoomLong;

  @NonNull
  public final BrinetiaEditText gameRoomLongEdit;

  @NonNull
  public final BrinetiaBoldTextView gameRoomShort;

  @NonNull
  public final BrinetiaEditText gameRoomShortEdit;

  @NonNull
  public final BrinetiaBoldTextView gameRoomTitle;

  @NonNull
  public final BrinetiaEditText gameRoomTitleEdit;

  @NonNull
  public final View roomColor;

  @NonNull
  public final View topBar;

  @NonNull
  public final View topDivider;

  /**
   * The parameter order must match the order of the arguments in bind's return statement, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivityGameRoomEditBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrowButton, @NonNull ImageView backArrowImage,
      @NonNull ColorCirclesBinding colorCircles, @NonNull View colorDivider,
      @NonNull ShrinkableConstraintLayout editButton, @NonNull ImageView editImage,
      @NonNull ScrollView editScroll, @NonNull ConstraintLayout editScrollHolder,
      @NonNull ImageView emojiBackground, @NonNull ShrinkableConstraintLayout emojiButton,
      @NonNull BrinetiaBoldTextView emojiEdit, @NonNull TextView emojiTextView,
      @NonNull BrinetiaBoldTextView gameRoomColor,
      @NonNull ShrinkableBrinetiaButton gameRoomDelete,
      @NonNull BrinetiaBoldTextView gameRoomLong, @NonNull BrinetiaEditText gameRoomLongEdit,
      @NonNull BrinetiaBoldTextView gameRoomShort, @NonNull BrinetiaEditText gameRoomShortEdit,
      @NonNull BrinetiaBoldTextView gameRoomTitle, @NonNull BrinetiaEditText gameRoomTitleEdit,
      @NonNull View roomColor, @NonNull View topBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.backArrowButton = backArrowButton;
    this.backArrowImage = backArrowImage;
    this.colorCircles = colorCircles;
    this.colorDivider = colorDivider;
    this.editButton = editButton;
    this.editImage = editImage;
    this.editScroll = editScroll;
    this.editScrollHolder = editScrollHolder;
    this.emojiBackground = emojiBackground;
    this.emojiButton = emojiButton;
    this.emojiEdit = emojiEdit;
    this.emojiTextView = emojiTextView;
    this.gameRoomColor = gameRoomColor;
    this.gameRoomDelete = gameRoomDelete;
    this.gameRoomLong = gameRoomLong;
    this.gameRoomLongEdit = gameRoomLongEdit;
    this.gameRoomShort = gameRoomShort;
    this.gameRoomShortEdit = gameRoomShortEdit;
    this.gameRoomTitle = gameRoomTitle;
    this.gameRoomTitleEdit = gameRoomTitleEdit;
    this.roomColor = roomColor;
    this.topBar = topBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of parent, which is what bind needs; parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_game_room_edit, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRoomEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_arrow_button;
      // A match of the wrong class throws ClassCastException on assignment rather than taking the
      // break, so only a truly absent id reaches the error path.
      View backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
        break missingId;
      }

      id = R.id.back_arrow_image;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.color_circles;
      // Only the sub-layout's root is checked here as a plain View; the checks of its own children
      // happen inside ColorCirclesBinding.bind.
      View colorCircles = ViewBindings.findChildViewById(rootView, id);
      if (colorCircles == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the colour-circle
      // layout surfaces from that call and pre-empts checks of color_divider and every id after
      // it.
      ColorCirclesBinding binding_colorCircles = ColorCirclesBinding.bind(colorCircles);

      id = R.id.color_divider;
      View colorDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorDivider == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ShrinkableConstraintLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edit_scroll;
      ScrollView editScroll = ViewBindings.findChildViewById(rootView, id);
      if (editScroll == null) {
        break missingId;
      }

      id = R.id.edit_scroll_holder;
      ConstraintLayout editScrollHolder = ViewBindings.findChildViewById(rootView, id);
      if (editScrollHolder == null) {
        break missingId;
      }

      id = R.id.emoji_background;
      ImageView emojiBackground = ViewBindings.findChildViewById(rootView, id);
      if (emojiBackground == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ShrinkableConstraintLayout emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emoji_edit;
      BrinetiaBoldTextView emojiEdit = ViewBindings.findChildViewById(rootView, id);
      if (emojiEdit == null) {
        break missingId;
      }

      // emojiTextView is a plain TextView, unlike the neighbouring Brinetia text types, so any
      // TextView subclass with this id is accepted.
      id = R.id.emoji_text_view;
      TextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.game_room_color;
      BrinetiaBoldTextView gameRoomColor = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomColor == null) {
        break missingId;
      }

      id = R.id.game_room_delete;
      ShrinkableBrinetiaButton gameRoomDelete = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomDelete == null) {
        break missingId;
      }

      id = R.id.game_room_long;
      BrinetiaBoldTextView gameRoomLong = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomLong == null) {
        break missingId;
      }

      // Each editable field comes in a pair: a bold label followed by its BrinetiaEditText,
      // checked label first, so a missing label is reported ahead of its editor.
      id = R.id.game_room_long_edit;
      BrinetiaEditText gameRoomLongEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomLongEdit == null) {
        break missingId;
      }

      id = R.id.game_room_short;
      BrinetiaBoldTextView gameRoomShort = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomShort == null) {
        break missingId;
      }

      id = R.id.game_room_short_edit;
      BrinetiaEditText gameRoomShortEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomShortEdit == null) {
        break missingId;
      }

      id = R.id.game_room_title;
      BrinetiaBoldTextView gameRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomTitle == null) {
        break missingId;
      }

      id = R.id.game_room_title_edit;
      BrinetiaEditText gameRoomTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomTitleEdit == null) {
        break missingId;
      }

      id = R.id.room_color;
      View roomColor = ViewBindings.findChildViewById(rootView, id);
      if (roomColor == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a TouchCaptureConstraintLayout; any other
      // root fails here after all twenty-two lookups and the nested bind have succeeded.
      return new ActivityGameRoomEditBinding((TouchCaptureConstraintLayout) rootView,
          backArrowButton, backArrowImage, binding_colorCircles, colorDivider, editButton,
          editImage, editScroll, editScrollHolder, emojiBackground, emojiButton, emojiEdit,
          emojiTextView, gameRoomColor, gameRoomDelete, gameRoomLong, gameRoomLongEdit,
          gameRoomShort, gameRoomShortEdit, gameRoomTitle, gameRoomTitleEdit, roomColor, topBar,
          topDivider);
    }
    // id still holds the failing lookup: if emoji_button is absent, emoji_edit and everything
    // after it are never searched, and the message names emoji_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
