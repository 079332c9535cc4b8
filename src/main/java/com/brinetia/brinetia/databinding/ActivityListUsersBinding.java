/*
 * Gives typed access to the root and the eight required child views of the activity_list_users
 * layout. inflate builds the tree and forwards the root to bind. bind resolves each child by ID in
 * a fixed order and only then calls the private constructor, so a returned binding has every field
 * set. A missing child ends in a NullPointerException that names its resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class ActivityListUsersBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as TouchCaptureConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this ID without tripping the
   * lookup's cast.
   */
  @NonNull
  public final View backArrow;

  @NonNull
  public final ImageView emptyChatImage;

  @NonNull
  public final BrinetiaTextView emptyChatText;

  @NonNull
  public final PressableButton friendButton;

  @NonNull
  public final LoaderView searchLoad;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final PaginatedRecycler userList;

  private ActivityListUsersBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull View backArrow, @NonNull ImageView emptyChatImage,
      @NonNull BrinetiaTextView emptyChatText, @NonNull PressableButton friendButton,
      @NonNull LoaderView searchLoad, @NonNull BrinetiaBoldTextView title,
      @NonNull RelativeLayout topBar, @NonNull PaginatedRecycler userList) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.emptyChatImage = emptyChatImage;
    this.emptyChatText = emptyChatText;
    this.friendButton = friendButton;
    this.searchLoad = searchLoad;
    this.title = title;
    this.topBar = topBar;
    this.userList = userList;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it. Attaching is done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListUsersBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that returned null, and the code after this block turns
    // that ID into the error message.
    missingId: {
      // The R field name matches the layout's ID exactly, so this ID must stay camelCase in the
      // layout, unlike the underscored ones around it.
      id = R.id.backArrow;
      View backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.empty_chat_image;
      ImageView emptyChatImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatImage == null) {
        break missingId;
      }

      id = R.id.empty_chat_text;
      BrinetiaTextView emptyChatText = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatText == null) {
        break missingId;
      }

      id = R.id.friend_button;
      PressableButton friendButton = ViewBindings.findChildViewById(rootView, id);
      if (friendButton == null) {
        break missingId;
      }

      id = R.id.search_load;
      LoaderView searchLoad = ViewBindings.findChildViewById(rootView, id);
      if (searchLoad == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as BrinetiaBoldTextView here, unlike the plain BrinetiaTextView titles of the other
      // screens, so the layout's title view must be that type.
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.user_list;
      PaginatedRecycler userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a TouchCaptureConstraintLayout; otherwise
      // ClassCastException is thrown after every lookup succeeds.
      return new ActivityListUsersBinding((TouchCaptureConstraintLayout) rootView, backArrow,
          emptyChatImage, emptyChatText, friendButton, searchLoad, title, topBar, userList);
    }
    // getResourceName gives the full name, such as package:id/user_list, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
