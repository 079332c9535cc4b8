/*
 * Binds the activity_badge_complete layout, whose root is a TouchCaptureConstraintLayout, to six
 * typed child views. inflate builds the layout and delegates to bind, which finds each child by
 * id. At the first one missing, bind breaks out and throws a NullPointerException that names it.
 * Otherwise it creates the binding through the private constructor.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityBadgeCompleteBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView badgeShadow;

  @NonNull
  public final PressableButton button;

  @NonNull
  public final BrinetiaTextView completeText;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final BrinetiaTextView rewardText;

  private ActivityBadgeCompleteBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView badgeImage, @NonNull ImageView badgeShadow,
      @NonNull PressableButton button, @NonNull BrinetiaTextView completeText,
      @NonNull ConstraintLayout imageContainer, @NonNull BrinetiaTextView rewardText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeShadow = badgeShadow;
    this.button = button;
    this.completeText = completeText;
    this.imageContainer = imageContainer;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout parameters. When attachToParent is true,
   * the root is added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityBadgeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, badge_image first and reward_text last. If both are absent, only
   * badge_image is reported.
   */
  @NonNull
  public static ActivityBadgeCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_shadow;
      ImageView badgeShadow = ViewBindings.findChildViewById(rootView, id);
      if (badgeShadow == null) {
        break missingId;
      }

      id = R.id.button;
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.complete_text;
      BrinetiaTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.image_container;
      // imageContainer is a ConstraintLayout found among the root's children like the others. It
      // is a separate view from the root, which is never looked up by id.
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.reward_text;
      BrinetiaTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException after all
      // six lookups pass.
      return new ActivityBadgeCompleteBinding((TouchCaptureConstraintLayout) rootView, badgeImage,
          badgeShadow, button, completeText, imageContainer, rewardText);
    }
    // Converts the id from the failed step into its resource name for the message. getResourceName
    // itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
