/*
 * Gives typed access to the views of the row_game_rooms layout: a ConstraintLayout root holding
 * three child views, each wrapped in its own ItemGameRoomShortBinding. Callers either inflate the
 * layout through inflate, which always ends in bind, or hand an already inflated view to bind.
 * bind looks the three children up by ID and stops at the first one it cannot find. Instances come
 * only from bind, because the constructor is private.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;

public final class RowGameRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemGameRoomShortBinding roomOne;

  @NonNull
  public final ItemGameRoomShortBinding roomThree;

  @NonNull
  public final ItemGameRoomShortBinding roomTwo;

  private RowGameRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGameRoomShortBinding roomOne, @NonNull ItemGameRoomShortBinding roomThree,
      @NonNull ItemGameRoomShortBinding roomTwo) {
    this.rootView = rootView;
    this.roomOne = roomOne;
    this.roomThree = roomThree;
    this.roomTwo = roomTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a null
    // parent with attachToParent true fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.row_game_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameRoomsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores the missing ID and breaks out of this block to the throw at the
    // end; only a complete lookup returns from inside it.
    missingId: {
      View roomOne = ViewBindings.findChildViewById(rootView, R.id.room_one);
      if (roomOne == null) {
        id = R.id.room_one;
        break missingId;
      }
      ItemGameRoomShortBinding binding_roomOne = ItemGameRoomShortBinding.bind(roomOne);

      // The lookups run in the order one, three, two, so if room_three and room_two are both
      // absent the message names room_three.
      View roomThree = ViewBindings.findChildViewById(rootView, R.id.room_three);
      if (roomThree == null) {
        id = R.id.room_three;
        break missingId;
      }
      ItemGameRoomShortBinding binding_roomThree = ItemGameRoomShortBinding.bind(roomThree);

      View roomTwo = ViewBindings.findChildViewById(rootView, R.id.room_two);
      if (roomTwo == null) {
        id = R.id.room_two;
        break missingId;
      }
      ItemGameRoomShortBinding binding_roomTwo = ItemGameRoomShortBinding.bind(roomTwo);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new RowGameRoomsBinding((ConstraintLayout) rootView, binding_roomOne, binding_roomThree,
          binding_roomTwo);
    }
    // The numeric ID is turned into its resource name so the message shows a readable name for the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
