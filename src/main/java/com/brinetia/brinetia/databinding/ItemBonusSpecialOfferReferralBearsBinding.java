/*
 * Wraps the item_bonus_special_offer_referral_bears layout and exposes ten of its children as
 * typed fields. These are four Guidelines, the card, a nested description ConstraintLayout, two
 * images and two text views. inflate creates the view tree and hands its root to bind. bind
 * resolves every id against that root in declaration order, and only a complete set yields a
 * binding. A missing child ends the lookup at once and raises an exception naming it.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBonusSpecialOfferReferralBearsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStartImage;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideTopImage;

  @NonNull
  public final ShrinkableConstraintLayout inviteCard;

  /**
   * A second ConstraintLayout, separate from rootView. It is found by id below the root, so it
   * cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout inviteDescriptionHolder;

  @NonNull
  public final ImageView inviteEmoji;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final BrinetiaTextView inviteListTitle;

  @NonNull
  public final BrinetiaTextView inviteTitle;

  /**
   * Private. It is reached only from bind, once all ten children are found, with the arguments in
   * the same order as the parameters.
   */
  private ItemBonusSpecialOfferReferralBearsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStartImage, @NonNull Guideline guideTop,
      @NonNull Guideline guideTopImage, @NonNull ShrinkableConstraintLayout inviteCard,
      @NonNull ConstraintLayout inviteDescriptionHolder, @NonNull ImageView inviteEmoji,
      @NonNull ImageView inviteImage, @NonNull BrinetiaTextView inviteListTitle,
      @NonNull BrinetiaTextView inviteTitle) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStartImage = guideStartImage;
    this.guideTop = guideTop;
    this.guideTopImage = guideTopImage;
    this.inviteCard = inviteCard;
    this.inviteDescriptionHolder = inviteDescriptionHolder;
    this.inviteEmoji = inviteEmoji;
    this.inviteImage = inviteImage;
    this.inviteListTitle = inviteListTitle;
    this.inviteTitle = inviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusSpecialOfferReferralBearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which produces an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusSpecialOfferReferralBearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used only for layout params. Attaching is deferred so that root is
    // the item's view and not the parent.
    View root = inflater.inflate(R.layout.item_bonus_special_offer_referral_bears, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusSpecialOfferReferralBearsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The ten lookups run in order, guideEnd first and inviteTitle last. The first one that
    // returns null breaks out with id still set to its id.
    missingId: {
      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStartImage;
      Guideline guideStartImage = ViewBindings.findChildViewById(rootView, id);
      if (guideStartImage == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guideTopImage;
      Guideline guideTopImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTopImage == null) {
        break missingId;
      }

      id = R.id.inviteCard;
      ShrinkableConstraintLayout inviteCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCard == null) {
        break missingId;
      }

      id = R.id.inviteDescriptionHolder;
      // This ConstraintLayout is a descendant found by id. It is separate from the root, which is
      // cast to ConstraintLayout below.
      ConstraintLayout inviteDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.inviteEmoji;
      ImageView inviteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmoji == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.inviteListTitle;
      BrinetiaTextView inviteListTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteListTitle == null) {
        break missingId;
      }

      id = R.id.inviteTitle;
      BrinetiaTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemBonusSpecialOfferReferralBearsBinding((ConstraintLayout) rootView, guideEnd,
          guideStartImage, guideTop, guideTopImage, inviteCard, inviteDescriptionHolder,
          inviteEmoji, inviteImage, inviteListTitle, inviteTitle);
    }
    // Worked case: with inviteEmoji and inviteTitle both absent, the lookup stops at inviteEmoji.
    // The message names only that id, and the second absence goes unreported on this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
