/*
 * Gives typed access to the views of the activity_avatar layout, whose root is a
 * TouchCaptureRelativeLayout. Both inflate overloads produce the root and pass it to bind. bind
 * fetches thirteen children by id in a fixed order and stops at the first one that is absent.
 * Otherwise it hands them all to the private constructor. The binding holds only final references
 * and no other state, so repeated bind calls on one root yield separate objects over the same
 * views.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.StiffRecyclerView;

public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * Set only by the constructor from bind's argument. Because of the cast in bind, it holds a
   * TouchCaptureRelativeLayout, which getRoot returns with that type.
   */
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final View avatarAnchor1;

  @NonNull
  public final View avatarAnchor2;

  @NonNull
  public final BrinetiaTextView avatarDesc;

  @NonNull
  public final ImageView avatarDot;

  @NonNull
  public final ImageView avatarGradientLeft;

  @NonNull
  public final ImageView avatarGradientRight;

  @NonNull
  public final BrinetiaBoldTextView avatarName;

  @NonNull
  public final StiffRecyclerView avatarScroll;

  @NonNull
  public final BrinetiaTextView avatarText;

  @NonNull
  public final RelativeLayout avatarX;

  @NonNull
  public final Button avatarXButton;

  @NonNull
  public final PressableButton continueButton;

  @NonNull
  public final LoaderView loader;

  /**
   * Performs no checks. Its arguments are non-null only because bind breaks out on each null
   * before reaching this call, and no other caller exists since the constructor is private.
   */
  private ActivityAvatarBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull View avatarAnchor1, @NonNull View avatarAnchor2, @NonNull BrinetiaTextView avatarDesc,
      @NonNull ImageView avatarDot, @NonNull ImageView avatarGradientLeft,
      @NonNull ImageView avatarGradientRight, @NonNull BrinetiaBoldTextView avatarName,
      @NonNull StiffRecyclerView avatarScroll, @NonNull BrinetiaTextView avatarText,
      @NonNull RelativeLayout avatarX, @NonNull Button avatarXButton,
      @NonNull PressableButton continueButton, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.avatarAnchor1 = avatarAnchor1;
    this.avatarAnchor2 = avatarAnchor2;
    this.avatarDesc = avatarDesc;
    this.avatarDot = avatarDot;
    this.avatarGradientLeft = avatarGradientLeft;
    this.avatarGradientRight = avatarGradientRight;
    this.avatarName = avatarName;
    this.avatarScroll = avatarScroll;
    this.avatarText = avatarText;
    this.avatarX = avatarX;
    this.avatarXButton = avatarXButton;
    this.continueButton = continueButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout parameters for the
    // root from parent without adding it. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the thirteen steps sets id before its lookup, so whichever step breaks, id names that
   * view. Moving an assignment after its lookup would report the previous view's id instead.
   */
  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_anchor_1;
      View avatarAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnchor1 == null) {
        break missingId;
      }

      id = R.id.avatar_anchor_2;
      View avatarAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnchor2 == null) {
        break missingId;
      }

      id = R.id.avatar_desc;
      BrinetiaTextView avatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (avatarDesc == null) {
        break missingId;
      }

      id = R.id.avatar_dot;
      ImageView avatarDot = ViewBindings.findChildViewById(rootView, id);
      if (avatarDot == null) {
        break missingId;
      }

      id = R.id.avatar_gradient_left;
      ImageView avatarGradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarGradientLeft == null) {
        break missingId;
      }

      id = R.id.avatar_gradient_right;
      ImageView avatarGradientRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarGradientRight == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      BrinetiaBoldTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.avatar_scroll;
      // The declared type is StiffRecyclerView, so a view with id avatar_scroll of another class
      // makes the implicit cast throw ClassCastException rather than a missing-view error.
      StiffRecyclerView avatarScroll = ViewBindings.findChildViewById(rootView, id);
      if (avatarScroll == null) {
        break missingId;
      }

      id = R.id.avatar_text;
      BrinetiaTextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.avatar_x;
      RelativeLayout avatarX = ViewBindings.findChildViewById(rootView, id);
      if (avatarX == null) {
        break missingId;
      }

      id = R.id.avatar_x_button;
      Button avatarXButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarXButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups are non-null. The root cast happens here, after the
      // lookups.
      return new ActivityAvatarBinding((TouchCaptureRelativeLayout) rootView, avatarAnchor1,
          avatarAnchor2, avatarDesc, avatarDot, avatarGradientLeft, avatarGradientRight, avatarName,
          avatarScroll, avatarText, avatarX, avatarXButton, continueButton, loader);
    }
    // For example, if avatar_dot is missing, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.avatar_dot. The thrown message then ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
