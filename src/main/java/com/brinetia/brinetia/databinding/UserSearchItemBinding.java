/*
 * Binds the user_search_item layout, whose root is a RelativeLayout, to four typed child fields: a
 * ShrinkableConstraintLayout card, two image views and a text view. Both inflate overloads end in
 * bind. bind looks up each child by id and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class UserSearchItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower RelativeLayout type in place of ViewBinding's
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout avatarCard;

  @NonNull
  public final ImageView avatarCircle;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final BrinetiaTextView name;

  private UserSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShrinkableConstraintLayout avatarCard, @NonNull ImageView avatarCircle,
      @NonNull ImageView avatarImage, @NonNull BrinetiaTextView name) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.avatarCircle = avatarCircle;
    this.avatarImage = avatarImage;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a parent, so its layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.user_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order avatar_card, avatar_circle, avatar_image, name; if avatar_image
    // and name are both missing, the message names avatar_image.
    missingId: {
      id = R.id.avatar_card;
      // If the view with this id is not a ShrinkableConstraintLayout, the assignment throws
      // ClassCastException rather than the missing-view exception.
      ShrinkableConstraintLayout avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_circle;
      ImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Only reached with all four children found; the cast requires the root to be a
      // RelativeLayout.
      return new UserSearchItemBinding((RelativeLayout) rootView, avatarCard, avatarCircle,
          avatarImage, name);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
