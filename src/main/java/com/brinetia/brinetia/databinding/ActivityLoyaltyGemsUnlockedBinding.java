/*
 * Gives typed access to each view of the activity_loyalty_gems_unlocked layout, whose root is a
 * TouchCaptureConstraintLayout. inflate produces the view tree, optionally attaches it to a parent
 * and hands it to bind. bind casts the root first, then looks up ten required children in order,
 * throwing at the first one missing. The root object is stored twice, as the private rootView
 * behind getRoot and as the public loyaltyGemsUnlockedActivity.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

/**
 * getRoot is narrowed to TouchCaptureConstraintLayout, so callers get the concrete root type
 * without casting.
 */
public final class ActivityLoyaltyGemsUnlockedBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final TouchCaptureConstraintLayout loyaltyGemsUnlockedActivity;

  @NonNull
  public final ImageView loyaltyGemsUnlockedBadge;

  /**
   * Border and game image share the RoundCornerShrinkable type, so both ids must resolve to that
   * type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerShrinkable loyaltyGemsUnlockedBorder;

  @NonNull
  public final PressableButton loyaltyGemsUnlockedButton;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGemsUnlockedDesc;

  @NonNull
  public final RoundCornerShrinkable loyaltyGemsUnlockedGameImage;

  @NonNull
  public final ImageView loyaltyGemsUnlockedGem;

  @NonNull
  public final BrinetiaTextView loyaltyGemsUnlockedMessage;

  @NonNull
  public final ImageView loyaltyGemsUnlockedRays;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGemsUnlockedTitle;

  @NonNull
  public final BrinetiaTextView loyaltyGemsUnlockedXButton;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ActivityLoyaltyGemsUnlockedBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull TouchCaptureConstraintLayout loyaltyGemsUnlockedActivity,
      @NonNull ImageView loyaltyGemsUnlockedBadge, @NonNull RoundCornerShrinkable loyaltyGemsUnlockedBorder,
      @NonNull PressableButton loyaltyGemsUnlockedButton,
      @NonNull BrinetiaBoldTextView loyaltyGemsUnlockedDesc,
      @NonNull RoundCornerShrinkable loyaltyGemsUnlockedGameImage,
      @NonNull ImageView loyaltyGemsUnlockedGem, @NonNull BrinetiaTextView loyaltyGemsUnlockedMessage,
      @NonNull ImageView loyaltyGemsUnlockedRays,
      @NonNull BrinetiaBoldTextView loyaltyGemsUnlockedTitle,
      @NonNull BrinetiaTextView loyaltyGemsUnlockedXButton) {
    this.rootView = rootView;
    this.loyaltyGemsUnlockedActivity = loyaltyGemsUnlockedActivity;
    this.loyaltyGemsUnlockedBadge = loyaltyGemsUnlockedBadge;
    this.loyaltyGemsUnlockedBorder = loyaltyGemsUnlockedBorder;
    this.loyaltyGemsUnlockedButton = loyaltyGemsUnlockedButton;
    this.loyaltyGemsUnlockedDesc = loyaltyGemsUnlockedDesc;
    this.loyaltyGemsUnlockedGameImage = loyaltyGemsUnlockedGameImage;
    this.loyaltyGemsUnlockedGem = loyaltyGemsUnlockedGem;
    this.loyaltyGemsUnlockedMessage = loyaltyGemsUnlockedMessage;
    this.loyaltyGemsUnlockedRays = loyaltyGemsUnlockedRays;
    this.loyaltyGemsUnlockedTitle = loyaltyGemsUnlockedTitle;
    this.loyaltyGemsUnlockedXButton = loyaltyGemsUnlockedXButton;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyGemsUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyGemsUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent;
    // attachment, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_loyalty_gems_unlocked, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyGemsUnlockedBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with a ClassCastException
    // before any missing-id check.
    TouchCaptureConstraintLayout root = (TouchCaptureConstraintLayout) rootView;

    // Records the id being searched so the message after the block names the failing view.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.loyalty_gems_unlocked_badge;
      // Yields null when no view under rootView has this id; a view of another type throws
      // ClassCastException on assignment.
      ImageView loyaltyGemsUnlockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedBadge == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_border;
      RoundCornerShrinkable loyaltyGemsUnlockedBorder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedBorder == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_button;
      PressableButton loyaltyGemsUnlockedButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedButton == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_desc;
      BrinetiaBoldTextView loyaltyGemsUnlockedDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_game_image;
      RoundCornerShrinkable loyaltyGemsUnlockedGameImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedGameImage == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_gem;
      ImageView loyaltyGemsUnlockedGem = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedGem == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_message;
      BrinetiaTextView loyaltyGemsUnlockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedMessage == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_rays;
      ImageView loyaltyGemsUnlockedRays = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedRays == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_title;
      BrinetiaBoldTextView loyaltyGemsUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_gems_unlocked_x_button;
      BrinetiaTextView loyaltyGemsUnlockedXButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGemsUnlockedXButton == null) {
        break missingId;
      }

      // rootView, cast again, and root are the same object, filling both the private root and
      // loyaltyGemsUnlockedActivity.
      return new ActivityLoyaltyGemsUnlockedBinding((TouchCaptureConstraintLayout) rootView, root,
          loyaltyGemsUnlockedBadge, loyaltyGemsUnlockedBorder, loyaltyGemsUnlockedButton,
          loyaltyGemsUnlockedDesc, loyaltyGemsUnlockedGameImage, loyaltyGemsUnlockedGem,
          loyaltyGemsUnlockedMessage, loyaltyGemsUnlockedRays, loyaltyGemsUnlockedTitle,
          loyaltyGemsUnlockedXButton);
    }
    // Converts the numeric id into its package:id/name form, for example
    // package:id/loyalty_gems_unlocked_rays.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
