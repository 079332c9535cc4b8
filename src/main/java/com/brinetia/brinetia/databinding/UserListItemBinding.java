/*
 * Binds the user list item layout, giving typed access to the item's clickable area, follow
 * button, level, title, username, outline and profile image. The inflate overloads inflate the
 * layout and pass the result to bind. bind finds the seven children by ID in order and throws on
 * the first one it cannot find. The root ConstraintLayout is exposed only through getRoot.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  /**
   * Typed as PressableButton, so the view under follow_button must be that class or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final PressableButton followButton;

  @NonNull
  public final BrinetiaBoldTextView listLevel;

  @NonNull
  public final BrinetiaTextView listUserTitle;

  @NonNull
  public final BrinetiaBoldTextView listUsername;

  @NonNull
  public final ImageView outline;

  @NonNull
  public final ImageView profileImage;

  /**
   * Private; instances come only from bind after every child has been found.
   */
  private UserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View clickableArea,
      @NonNull PressableButton followButton, @NonNull BrinetiaBoldTextView listLevel,
      @NonNull BrinetiaTextView listUserTitle, @NonNull BrinetiaBoldTextView listUsername,
      @NonNull ImageView outline, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.followButton = followButton;
    this.listLevel = listLevel;
    this.listUserTitle = listUserTitle;
    this.listUsername = listUsername;
    this.outline = outline;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params while the view stays unattached unless
    // attachToParent asks for addView; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run clickable_area through profile_image; the first null leaves id set to
    // that view's ID and breaks to the throw.
    missingId: {
      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.follow_button;
      PressableButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.list_level;
      BrinetiaBoldTextView listLevel = ViewBindings.findChildViewById(rootView, id);
      if (listLevel == null) {
        break missingId;
      }

      id = R.id.list_user_title;
      BrinetiaTextView listUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (listUserTitle == null) {
        break missingId;
      }

      id = R.id.list_username;
      BrinetiaBoldTextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      id = R.id.outline;
      ImageView outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // Once this last lookup succeeds, every field is non-null and only the root cast below can
      // still fail.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserListItemBinding((ConstraintLayout) rootView, clickableArea, followButton,
          listLevel, listUserTitle, listUsername, outline, profileImage);
    }
    // Example: if list_level is missing, id equals R.id.list_level and the exception message ends
    // with its package:id/list_level resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
