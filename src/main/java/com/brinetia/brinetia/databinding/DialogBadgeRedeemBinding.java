/*
 * Binds the badge-redeem dialog layout: a ConstraintLayout root with a close image, a go-collect
 * image, a reward label, a reward layout and a button. bind resolves these five children in that
 * order and throws at the first one missing. inflate supplies the tree, attaching it to a parent
 * before binding only on request.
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

public final class DialogBadgeRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeX and goCollectImage are both plain ImageViews; this class sets no listeners on them, so
   * callers attach any click handling.
   */
  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ImageView goCollectImage;

  @NonNull
  public final BrinetiaTextView rewardLabel;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final PressableButton sweetButton;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null.
   */
  private DialogBadgeRedeemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeX,
      @NonNull ImageView goCollectImage, @NonNull BrinetiaTextView rewardLabel,
      @NonNull ConstraintLayout rewardLayout, @NonNull PressableButton sweetButton) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.goCollectImage = goCollectImage;
    this.rewardLabel = rewardLabel;
    this.rewardLayout = rewardLayout;
    this.sweetButton = sweetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_badge_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeRedeemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Order matters for error reporting: with close_x present but go_collect_image and
    // reward_label both missing, the second check breaks and the message names go_collect_image
    // only.
    missingId: {
      id = R.id.close_x;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.go_collect_image;
      ImageView goCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (goCollectImage == null) {
        break missingId;
      }

      id = R.id.reward_label;
      BrinetiaTextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.sweet_button;
      PressableButton sweetButton = ViewBindings.findChildViewById(rootView, id);
      if (sweetButton == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new DialogBadgeRedeemBinding((ConstraintLayout) rootView, closeX, goCollectImage,
          rewardLabel, rewardLayout, sweetButton);
    }
    // Shared exit for every break: id still holds the last attempted lookup, which getResourceName
    // turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
