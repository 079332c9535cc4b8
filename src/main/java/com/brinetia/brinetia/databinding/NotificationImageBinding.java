/*
 * Gives typed access to seven child views of the notification_image layout: image views, a Lottie
 * animation view and three bold text views under a ConstraintLayout root. Callers use one of the
 * inflate overloads, or pass an existing root to bind. Either way bind resolves each id and only
 * then calls the private constructor, so a built instance holds all seven views. A missing view
 * makes bind throw instead of returning a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

/**
 * Every field is final and assigned once by the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class NotificationImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notiCircle;

  @NonNull
  public final LottieAnimationView notiFlame;

  @NonNull
  public final BrinetiaBoldTextView notiLevel;

  @NonNull
  public final ImageView notiPlayer;

  @NonNull
  public final ImageView notiProgress;

  @NonNull
  public final BrinetiaBoldTextView notiSideLevel;

  @NonNull
  public final BrinetiaBoldTextView notiSideShadow;

  private NotificationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notiCircle, @NonNull LottieAnimationView notiFlame,
      @NonNull BrinetiaBoldTextView notiLevel, @NonNull ImageView notiPlayer,
      @NonNull ImageView notiProgress, @NonNull BrinetiaBoldTextView notiSideLevel,
      @NonNull BrinetiaBoldTextView notiSideShadow) {
    this.rootView = rootView;
    this.notiCircle = notiCircle;
    this.notiFlame = notiFlame;
    this.notiLevel = notiLevel;
    this.notiPlayer = notiPlayer;
    this.notiProgress = notiProgress;
    this.notiSideLevel = notiSideLevel;
    this.notiSideShadow = notiSideShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then carries no layout params from any
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied; attachToRoot stays false because
    // attaching is done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing the exception names
      // only the first; for example, with notiCircle present and both notiFlame and notiLevel
      // absent, it reports notiFlame.
      id = R.id.notiCircle;
      ImageView notiCircle = ViewBindings.findChildViewById(rootView, id);
      if (notiCircle == null) {
        break missingId;
      }

      id = R.id.notiFlame;
      LottieAnimationView notiFlame = ViewBindings.findChildViewById(rootView, id);
      if (notiFlame == null) {
        break missingId;
      }

      id = R.id.notiLevel;
      BrinetiaBoldTextView notiLevel = ViewBindings.findChildViewById(rootView, id);
      if (notiLevel == null) {
        break missingId;
      }

      id = R.id.notiPlayer;
      ImageView notiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (notiPlayer == null) {
        break missingId;
      }

      id = R.id.notiProgress;
      ImageView notiProgress = ViewBindings.findChildViewById(rootView, id);
      if (notiProgress == null) {
        break missingId;
      }

      id = R.id.notiSideLevel;
      BrinetiaBoldTextView notiSideLevel = ViewBindings.findChildViewById(rootView, id);
      if (notiSideLevel == null) {
        break missingId;
      }

      id = R.id.notiSideShadow;
      BrinetiaBoldTextView notiSideShadow = ViewBindings.findChildViewById(rootView, id);
      if (notiSideShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NotificationImageBinding((ConstraintLayout) rootView, notiCircle, notiFlame,
          notiLevel, notiPlayer, notiProgress, notiSideLevel, notiSideShadow);
    }
    // Reached only through a break, when id still holds the id that was not found; getResourceName
    // gives its full resource name for the message and itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
