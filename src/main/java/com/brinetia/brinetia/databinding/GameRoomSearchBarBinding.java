/*
 * Gives typed access to the views of the game_room_search_bar layout. Both inflate overloads end
 * in bind, which finds four children by id in order and builds the binding with the root cast to
 * ConstraintLayout. A missing id ends the lookup with a NullPointerException naming it.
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
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class GameRoomSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the looked-up view to this type, so a layout using a different view class for
   * this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShrinkableConstraintLayout gameRoomCreateButton;

  @NonNull
  public final ShrinkableConstraintLayout gameSearchBar;

  @NonNull
  public final ImageView gameSearchImage;

  @NonNull
  public final BrinetiaBoldTextView gameSearchText;

  private GameRoomSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout gameRoomCreateButton,
      @NonNull ShrinkableConstraintLayout gameSearchBar, @NonNull ImageView gameSearchImage,
      @NonNull BrinetiaBoldTextView gameSearchText) {
    this.rootView = rootView;
    this.gameRoomCreateButton = gameRoomCreateButton;
    this.gameSearchBar = gameSearchBar;
    this.gameSearchImage = gameSearchImage;
    this.gameSearchText = gameSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRoomSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRoomSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_room_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRoomSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id at that lookup. For
    // example, if game_search_image is missing, the two layouts before it are found and
    // game_search_image is the name reported.
    missingId: {
      id = R.id.game_room_create_button;
      ShrinkableConstraintLayout gameRoomCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRoomCreateButton == null) {
        break missingId;
      }

      id = R.id.game_search_bar;
      ShrinkableConstraintLayout gameSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchBar == null) {
        break missingId;
      }

      id = R.id.game_search_image;
      ImageView gameSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchImage == null) {
        break missingId;
      }

      id = R.id.game_search_text;
      BrinetiaBoldTextView gameSearchText = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new GameRoomSearchBarBinding((ConstraintLayout) rootView, gameRoomCreateButton,
          gameSearchBar, gameSearchImage, gameSearchText);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
