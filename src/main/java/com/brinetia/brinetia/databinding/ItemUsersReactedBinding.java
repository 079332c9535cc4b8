/*
 * Gives typed access to the avatar, avatar outline and name views of the item_users_reacted
 * layout, whose root is a ShrinkableConstraintLayout rather than a plain ConstraintLayout.
 * Instances come from inflate, which builds the tree and passes its root to bind, or from bind on
 * an existing tree. bind resolves the three children by ID in order and fails with
 * NullPointerException naming the first one missing.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemUsersReactedBinding implements ViewBinding {
  /**
   * Declared with the shrinkable type so getRoot returns it to callers without a cast.
   */
  @NonNull
  private final ShrinkableConstraintLayout rootView;

  @NonNull
  public final ImageView userReactedAvatar;

  @NonNull
  public final ImageView userReactedAvatarOutline;

  @NonNull
  public final BrinetiaBoldTextView userReactedName;

  private ItemUsersReactedBinding(@NonNull ShrinkableConstraintLayout rootView,
      @NonNull ImageView userReactedAvatar, @NonNull ImageView userReactedAvatarOutline,
      @NonNull BrinetiaBoldTextView userReactedName) {
    this.rootView = rootView;
    this.userReactedAvatar = userReactedAvatar;
    this.userReactedAvatarOutline = userReactedAvatarOutline;
    this.userReactedName = userReactedName;
  }

  @Override
  @NonNull
  public ShrinkableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersReactedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersReactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's root; with a
    // parent, the root still gets LayoutParams of the parent's type before the optional addView.
    View root = inflater.inflate(R.layout.item_users_reacted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersReactedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before every lookup, so on break it identifies exactly the child that was not
    // found.
    missingId: {
      id = R.id.user_reacted_avatar;
      ImageView userReactedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userReactedAvatar == null) {
        break missingId;
      }

      id = R.id.user_reacted_avatar_outline;
      ImageView userReactedAvatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (userReactedAvatarOutline == null) {
        break missingId;
      }

      id = R.id.user_reacted_name;
      BrinetiaBoldTextView userReactedName = ViewBindings.findChildViewById(rootView, id);
      if (userReactedName == null) {
        break missingId;
      }

      // Runs only once all three children are found; a root of any other class throws
      // ClassCastException here.
      return new ItemUsersReactedBinding((ShrinkableConstraintLayout) rootView, userReactedAvatar,
          userReactedAvatarOutline, userReactedName);
    }
    // id holds the ID whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
