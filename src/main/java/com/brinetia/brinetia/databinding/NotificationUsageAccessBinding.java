/*
 * Wraps the notification_usage_access layout, whose ConstraintLayout root holds an icon, an inner
 * notiBack layout, a title text view and an x_button image. bind resolves these four children by
 * id in order and throws, naming the first one that is missing. inflate creates the tree and calls
 * bind. The root is exposed twice, through getRoot and through the notiRoot field.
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

public final class NotificationUsageAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout notiBack;

  /**
   * Same object as rootView, not a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout notiRoot;

  @NonNull
  public final BrinetiaBoldTextView titleMain;

  @NonNull
  public final ImageView xButton;

  private NotificationUsageAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout notiBack,
      @NonNull ConstraintLayout notiRoot, @NonNull BrinetiaBoldTextView titleMain,
      @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.notiBack = notiBack;
    this.notiRoot = notiRoot;
    this.titleMain = titleMain;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationUsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationUsageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_usage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationUsageAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notiBack;
      ConstraintLayout notiBack = ViewBindings.findChildViewById(rootView, id);
      if (notiBack == null) {
        break missingId;
      }

      // No lookup is made for notiRoot because it is the root itself, so id is left unchanged and
      // this step can never trigger the missing-view exception. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout notiRoot = (ConstraintLayout) rootView;

      id = R.id.title_main;
      BrinetiaBoldTextView titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.x_button;
      ImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      return new NotificationUsageAccessBinding((ConstraintLayout) rootView, icon, notiBack,
          notiRoot, titleMain, xButton);
    }
    // Reached only through a break, with id still set to the view that was not found, for example
    // R.id.title_main when icon and notiBack exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
