/*
 * Maps the item_bonus_special_offer_referral layout onto six typed fields plus the root. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the six ids one
 * after another and constructs the binding only if all are present. Otherwise it throws with the
 * name of the first absent id.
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

public final class ItemBonusSpecialOfferReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ShrinkableConstraintLayout inviteCard;

  @NonNull
  public final ImageView inviteEmoji;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final BrinetiaTextView inviteListTitle;

  @NonNull
  public final BrinetiaTextView inviteTitle;

  /**
   * Only bind invokes this private constructor, and only after all six lookups succeed.
   */
  private ItemBonusSpecialOfferReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideTop, @NonNull ShrinkableConstraintLayout inviteCard,
      @NonNull ImageView inviteEmoji, @NonNull ImageView inviteImage,
      @NonNull BrinetiaTextView inviteListTitle, @NonNull BrinetiaTextView inviteTitle) {
    this.rootView = rootView;
    this.guideTop = guideTop;
    this.inviteCard = inviteCard;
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
  public static ItemBonusSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned view is the item root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_bonus_special_offer_referral, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusSpecialOfferReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookup order is guideTop, inviteCard, inviteEmoji, inviteImage, inviteListTitle,
    // inviteTitle. That order decides which id a failure reports.
    missingId: {
      id = R.id.guideTop;
      // Searches only the descendants of rootView, so an id set on the root view itself would not
      // match.
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.inviteCard;
      ShrinkableConstraintLayout inviteCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCard == null) {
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

      // Needs the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ItemBonusSpecialOfferReferralBinding((ConstraintLayout) rootView, guideTop,
          inviteCard, inviteEmoji, inviteImage, inviteListTitle, inviteTitle);
    }
    // For example, if inviteCard is absent, id equals R.id.inviteCard here, and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
