/*
 * Binds the views of the user_list_item_no_follow layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind looks up seven required descendants by id in a fixed order and builds the binding
 * only if all of them are present. If any is absent, it throws a NullPointerException naming the
 * first missing id. The root must be a ConstraintLayout, because bind casts it.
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

public final class UserListItemNoFollowBinding implements ViewBinding {
  /**
   * Kept private; callers read it through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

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

  private UserListItemNoFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableArea, @NonNull PressableButton followButton,
      @NonNull BrinetiaBoldTextView listLevel, @NonNull BrinetiaTextView listUserTitle,
      @NonNull BrinetiaBoldTextView listUsername, @NonNull ImageView outline,
      @NonNull ImageView profileImage) {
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
  public static UserListItemNoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemNoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the next step; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_list_item_no_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the new root is bound the same way.
    return bind(root);
  }

  @NonNull
  public static UserListItemNoFollowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // findChildViewById searches only the root's descendants, and yields null both when no such
    // child exists and when the root is not a ViewGroup.
    missingId: {
      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.follow_button;
      PressableButton followButton = ViewBindings.findChildViewById(rootView, id);
      // If both follow_button and outline are missing, control leaves here at follow_button, so
      // the exception names follow_button and outline is never checked.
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
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserListItemNoFollowBinding((ConstraintLayout) rootView, clickableArea,
          followButton, listLevel, listUserTitle, listUsername, outline, profileImage);
    }
    // id still holds the id of the lookup that failed, because each step assigns it just before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
