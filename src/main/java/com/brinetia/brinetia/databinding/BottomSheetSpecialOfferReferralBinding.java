/*
 * Holds direct references to the views of the special offer referral bottom sheet, including the
 * bindings of two included layouts. inflate builds the tree from
 * bottom_sheet_special_offer_referral and passes it to bind, which looks up each required child by
 * id in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. The root ConstraintLayout is reached both through getRoot and through the inviteView
 * field.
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

public final class BottomSheetSpecialOfferReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView howInvitesWork;

  @NonNull
  public final PressableButton inviteButton;

  /**
   * A binding of an included layout rather than a view; the included views are reached through it.
   */
  @NonNull
  public final ComponentCopyTextBinding inviteCode;

  @NonNull
  public final BrinetiaTextView inviteDescription;

  @NonNull
  public final ImageView inviteGradient;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final BrinetiaTextView inviteShare;

  /**
   * Also an included layout's binding, built from the view found under the inviteTimer id.
   */
  @NonNull
  public final ComponentHolidayBoostTimerBinding inviteTimer;

  @NonNull
  public final BrinetiaTextView inviteTitle;

  /**
   * Same object as rootView: the root carries this id, so bind makes no child lookup for it.
   */
  @NonNull
  public final ConstraintLayout inviteView;

  private BottomSheetSpecialOfferReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView howInvitesWork, @NonNull PressableButton inviteButton,
      @NonNull ComponentCopyTextBinding inviteCode, @NonNull BrinetiaTextView inviteDescription,
      @NonNull ImageView inviteGradient, @NonNull ImageView inviteImage,
      @NonNull BrinetiaTextView inviteShare, @NonNull ComponentHolidayBoostTimerBinding inviteTimer,
      @NonNull BrinetiaTextView inviteTitle, @NonNull ConstraintLayout inviteView) {
    this.rootView = rootView;
    this.howInvitesWork = howInvitesWork;
    this.inviteButton = inviteButton;
    this.inviteCode = inviteCode;
    this.inviteDescription = inviteDescription;
    this.inviteGradient = inviteGradient;
    this.inviteImage = inviteImage;
    this.inviteShare = inviteShare;
    this.inviteTimer = inviteTimer;
    this.inviteTitle = inviteTitle;
    this.inviteView = inviteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout params; attaching
    // is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_special_offer_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpecialOfferReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    // break missingId leaves the block at the first null lookup, and only a full pass reaches the
    // return. Example: if both inviteButton and inviteTitle are absent, the error names
    // inviteButton, because it is checked first.
    missingId: {
      id = R.id.howInvitesWork;
      BrinetiaTextView howInvitesWork = ViewBindings.findChildViewById(rootView, id);
      if (howInvitesWork == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      PressableButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      View inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so a missing include is reported by
      // its own id here.
      ComponentCopyTextBinding binding_inviteCode = ComponentCopyTextBinding.bind(inviteCode);

      id = R.id.inviteDescription;
      BrinetiaTextView inviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescription == null) {
        break missingId;
      }

      id = R.id.inviteGradient;
      ImageView inviteGradient = ViewBindings.findChildViewById(rootView, id);
      if (inviteGradient == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.inviteShare;
      BrinetiaTextView inviteShare = ViewBindings.findChildViewById(rootView, id);
      if (inviteShare == null) {
        break missingId;
      }

      id = R.id.inviteTimer;
      View inviteTimer = ViewBindings.findChildViewById(rootView, id);
      if (inviteTimer == null) {
        break missingId;
      }
      ComponentHolidayBoostTimerBinding binding_inviteTimer = ComponentHolidayBoostTimerBinding.bind(inviteTimer);

      id = R.id.inviteTitle;
      BrinetiaTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout inviteView = (ConstraintLayout) rootView;

      return new BottomSheetSpecialOfferReferralBinding((ConstraintLayout) rootView, howInvitesWork,
          inviteButton, binding_inviteCode, inviteDescription, inviteGradient, inviteImage,
          inviteShare, binding_inviteTimer, inviteTitle, inviteView);
    }
    // getResourceName gives the id's full package:type/entry name, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
