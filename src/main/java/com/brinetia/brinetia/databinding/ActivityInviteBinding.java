/*
 * Binds the activity_invite layout into typed fields. inflate() creates the tree, and bind() looks
 * up eight required children, wrapping the invite_code child in its own ComponentCopyTextBinding,
 * before calling the private constructor. The root view fills two slots, rootView and inviteView,
 * because inviteView is the root itself. Every field is final and set once, and a missing child
 * makes bind() throw with that child's resource name.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundGradient;

  @NonNull
  public final PressableButton inviteButton;

  /**
   * Holds the nested binding for the copy-text child, not the raw view; reach that child's views
   * through this object.
   */
  @NonNull
  public final ComponentCopyTextBinding inviteCode;

  @NonNull
  public final BrinetiaTextView inviteDescription;

  @NonNull
  public final BrinetiaTextView inviteExplanation;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final BrinetiaTextView inviteShare;

  @NonNull
  public final BrinetiaTextView inviteTitle;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final TouchCaptureConstraintLayout inviteView;

  private ActivityInviteBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView backgroundGradient, @NonNull PressableButton inviteButton,
      @NonNull ComponentCopyTextBinding inviteCode, @NonNull BrinetiaTextView inviteDescription,
      @NonNull BrinetiaTextView inviteExplanation, @NonNull ImageView inviteImage,
      @NonNull BrinetiaTextView inviteShare, @NonNull BrinetiaTextView inviteTitle,
      @NonNull TouchCaptureConstraintLayout inviteView) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.inviteButton = inviteButton;
    this.inviteCode = inviteCode;
    this.inviteDescription = inviteDescription;
    this.inviteExplanation = inviteExplanation;
    this.inviteImage = inviteImage;
    this.inviteShare = inviteShare;
    this.inviteTitle = inviteTitle;
    this.inviteView = inviteView;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate() returns the layout root instead of parent; attaching
    // by hand afterwards keeps that root for bind(). parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. The order of
    // checks decides which id is reported when several are missing; for example, invite_button
    // wins over invite_title.
    missingId: {
      id = R.id.background_gradient;
      ImageView backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.invite_button;
      PressableButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_code;
      View inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }
      // Called only once invite_code has been found. It runs before the remaining lookups, so
      // anything it throws happens before those views are checked.
      ComponentCopyTextBinding binding_inviteCode = ComponentCopyTextBinding.bind(inviteCode);

      id = R.id.invite_description;
      BrinetiaTextView inviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescription == null) {
        break missingId;
      }

      id = R.id.invite_explanation;
      BrinetiaTextView inviteExplanation = ViewBindings.findChildViewById(rootView, id);
      if (inviteExplanation == null) {
        break missingId;
      }

      id = R.id.invite_image;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.invite_share;
      BrinetiaTextView inviteShare = ViewBindings.findChildViewById(rootView, id);
      if (inviteShare == null) {
        break missingId;
      }

      id = R.id.invite_title;
      BrinetiaTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only beneath the root, so the root itself is
      // taken by a cast. This throws ClassCastException if the root is of another class.
      TouchCaptureConstraintLayout inviteView = (TouchCaptureConstraintLayout) rootView;

      return new ActivityInviteBinding((TouchCaptureConstraintLayout) rootView, backgroundGradient,
          inviteButton, binding_inviteCode, inviteDescription, inviteExplanation, inviteImage,
          inviteShare, inviteTitle, inviteView);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
