/*
 * Binds the item_badge layout's two children, a ShrinkableConstraintLayout background and an
 * ImageView, to typed fields under a RelativeLayout root. inflate inflates the layout and
 * delegates to bind. bind looks up both children by id and throws if either is absent, so a
 * returned binding never holds a null view.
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

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout badgeBackground;

  @NonNull
  public final ImageView badgeImage;

  private ItemBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShrinkableConstraintLayout badgeBackground, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A miss at either lookup breaks to the throw with id still set to that view's id. So a layout
    // lacking only badge_image fails with a message naming badge_image, not badge_background.
    missingId: {
      id = R.id.badge_background;
      ShrinkableConstraintLayout badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemBadgeBinding((RelativeLayout) rootView, badgeBackground, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
