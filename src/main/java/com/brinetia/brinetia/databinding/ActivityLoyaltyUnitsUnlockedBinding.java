/*
 * Binds the units-unlocked layout's root and five looked-up children into final fields. Both
 * inflate overloads end in bind. bind checks each child id in order and throws a
 * NullPointerException naming the first one that is missing; otherwise it builds the instance
 * through the private constructor.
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
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityLoyaltyUnitsUnlockedBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final PressableButton button;

  @NonNull
  public final RoundCornerShrinkable gameImage;

  @NonNull
  public final BrinetiaTextView gameName;

  @NonNull
  public final ImageView loyaltyUnitsRays;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final TouchCaptureConstraintLayout loyaltyUnitsUnlockActivity;

  @NonNull
  public final BrinetiaTextView title;

  private ActivityLoyaltyUnitsUnlockedBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull PressableButton button, @NonNull RoundCornerShrinkable gameImage,
      @NonNull BrinetiaTextView gameName, @NonNull ImageView loyaltyUnitsRays,
      @NonNull TouchCaptureConstraintLayout loyaltyUnitsUnlockActivity, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.loyaltyUnitsRays = loyaltyUnitsRays;
    this.loyaltyUnitsUnlockActivity = loyaltyUnitsUnlockActivity;
    this.title = title;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyUnitsUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyUnitsUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root, not parent, before the optional
    // manual addView and bind.
    View root = inflater.inflate(R.layout.activity_loyalty_units_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyUnitsUnlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      PressableButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundCornerShrinkable gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      BrinetiaTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.loyalty_units_rays;
      ImageView loyaltyUnitsRays = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsRays == null) {
        break missingId;
      }

      // This cast has no null check and sits after four lookups. A missing button or image is
      // therefore reported as a missing view before a root of the wrong type throws
      // ClassCastException.
      TouchCaptureConstraintLayout loyaltyUnitsUnlockActivity = (TouchCaptureConstraintLayout) rootView;

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed both as the root and as
      // loyaltyUnitsUnlockActivity.
      return new ActivityLoyaltyUnitsUnlockedBinding((TouchCaptureConstraintLayout) rootView,
          button, gameImage, gameName, loyaltyUnitsRays, loyaltyUnitsUnlockActivity, title);
    }
    // id still holds the value set just before the failed lookup. For example, it is
    // R.id.game_name when only game_name is absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
