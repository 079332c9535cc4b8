/*
 * Binds the dialog_level_up_invite layout: two background images, top and bottom spacers, a
 * PressableButton, a close control, a title and a message. inflate creates the tree and calls
 * bind, which looks up all eight children in a fixed order and throws naming the first one it
 * cannot find. The root must be a ConstraintLayout, since bind casts it before building the
 * instance. No nested binding is involved, so each field is a direct child view.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class DialogLevelUpInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundRays;

  @NonNull
  public final ImageView backgroundUnits;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final PressableButton button;

  @NonNull
  public final BrinetiaTextView closeX;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView title;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, and each final field holds a view that was found.
   */
  private DialogLevelUpInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundRays, @NonNull ImageView backgroundUnits,
      @NonNull Space bottomSpace, @NonNull PressableButton button,
      @NonNull BrinetiaTextView closeX, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaTextView title, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.backgroundRays = backgroundRays;
    this.backgroundUnits = backgroundUnits;
    this.bottomSpace = bottomSpace;
    this.button = button;
    this.closeX = closeX;
    this.message = message;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that when attachToParent is true. With
    // the one-argument inflate, parent is null and the root stays detached.
    View root = inflater.inflate(R.layout.dialog_level_up_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from background_rays to top_space, and a break carries the failed id to the
    // throw. For example, if the two images and bottom_space are found but button is not, the
    // error names button, and close_x through top_space are never searched.
    missingId: {
      id = R.id.background_rays;
      ImageView backgroundRays = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRays == null) {
        break missingId;
      }

      id = R.id.background_units;
      ImageView backgroundUnits = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUnits == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.button;
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This control is typed as a text view, so anything set on it must go through the text view
      // API.
      id = R.id.close_x;
      BrinetiaTextView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new DialogLevelUpInviteBinding((ConstraintLayout) rootView, backgroundRays,
          backgroundUnits, bottomSpace, button, closeX, message, title, topSpace);
    }
    // getResourceName turns the failed numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
