/*
 * Holds typed references to the views of the item_special_offer_referral layout, so callers reach
 * the card, image, title, description holder and guidelines without repeated lookups. Callers get
 * an instance from inflate, which builds the view tree and passes its root on, or from bind, given
 * a root that is already inflated. bind looks up all eight children by id and calls the private
 * constructor only when every one exists, so every public field is non-null once constructed. A
 * missing child ends in a NullPointerException naming its resource, and the root must be a
 * ConstraintLayout for the cast to succeed.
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
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemSpecialOfferReferralBinding implements ViewBinding {
  /**
   * Kept private; callers reach the item's outermost view through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline imageStart;

  @NonNull
  public final Guideline imageTop;

  @NonNull
  public final RoundCornerShrinkable inviteCard;

  @NonNull
  public final ConstraintLayout inviteDescriptionHolder;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final BrinetiaTextView inviteTitle;

  @NonNull
  public final Guideline messageTop;

  /**
   * Private so that instances come only from bind, after each child has been found.
   */
  private ItemSpecialOfferReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline imageStart, @NonNull Guideline imageTop,
      @NonNull RoundCornerShrinkable inviteCard, @NonNull ConstraintLayout inviteDescriptionHolder,
      @NonNull ImageView inviteImage, @NonNull BrinetiaTextView inviteTitle,
      @NonNull Guideline messageTop) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.imageStart = imageStart;
    this.imageTop = imageTop;
    this.inviteCard = inviteCard;
    this.inviteDescriptionHolder = inviteDescriptionHolder;
    this.inviteImage = inviteImage;
    this.inviteTitle = inviteTitle;
    this.messageTop = messageTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOfferReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while the branch below does the attaching, and only when asked; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_offer_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOfferReferralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the listed order, so if both inviteCard and inviteTitle are absent the
    // exception names inviteCard, reached fourth after the three guidelines, and the title is
    // never searched.
    missingId: {
      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.imageStart;
      Guideline imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.imageTop;
      Guideline imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.inviteCard;
      RoundCornerShrinkable inviteCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCard == null) {
        break missingId;
      }

      id = R.id.inviteDescriptionHolder;
      ConstraintLayout inviteDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.inviteImage;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = R.id.inviteTitle;
      BrinetiaTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.messageTop;
      Guideline messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemSpecialOfferReferralBinding((ConstraintLayout) rootView, guideEnd, imageStart,
          imageTop, inviteCard, inviteDescriptionHolder, inviteImage, inviteTitle, messageTop);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
