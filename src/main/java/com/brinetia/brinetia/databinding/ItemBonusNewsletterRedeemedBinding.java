/*
 * Binds the views of the item_bonus_newsletter_redeemed layout to typed final fields, so callers
 * can reach each child without their own lookups. Both inflate overloads pass the inflated root to
 * bind. bind finds eight children under that root in a fixed order and builds the object only when
 * every one of them exists. Otherwise it throws an exception naming the first id it failed to
 * find. The root must itself be a ConstraintLayout, because bind casts it.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBonusNewsletterRedeemedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusNewsletterRedeemed;

  @NonNull
  public final BrinetiaBoldTextView bonusTitle;

  @NonNull
  public final ImageView completionTick;

  @NonNull
  public final BrinetiaTextView description;

  @NonNull
  public final BrinetiaBoldTextView descriptionEm;

  @NonNull
  public final BrinetiaBoldTextView descriptionReward;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ImageView unitsIcon;

  /**
   * Private, so bind is the only caller, and it calls this only after all eight lookups have
   * succeeded.
   */
  private ItemBonusNewsletterRedeemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusNewsletterRedeemed,
      @NonNull BrinetiaBoldTextView bonusTitle, @NonNull ImageView completionTick,
      @NonNull BrinetiaTextView description, @NonNull BrinetiaBoldTextView descriptionEm,
      @NonNull BrinetiaBoldTextView descriptionReward, @NonNull ImageView overlay,
      @NonNull ImageView unitsIcon) {
    this.rootView = rootView;
    this.bonusNewsletterRedeemed = bonusNewsletterRedeemed;
    this.bonusTitle = bonusTitle;
    this.completionTick = completionTick;
    this.description = description;
    this.descriptionEm = descriptionEm;
    this.descriptionReward = descriptionReward;
    this.overlay = overlay;
    this.unitsIcon = unitsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusNewsletterRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The caller must add getRoot() to a hierarchy itself,
    // and layout_* attributes on the XML root have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusNewsletterRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, so the parent only supplies layout params. With
    // true, the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_bonus_newsletter_redeemed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusNewsletterRedeemedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set.
    // The success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bonus_newsletter_redeemed;
      // findChildViewById searches the root's descendants, not the root itself.
      ShrinkableConstraintLayout bonusNewsletterRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (bonusNewsletterRedeemed == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.completion_tick;
      ImageView completionTick = ViewBindings.findChildViewById(rootView, id);
      if (completionTick == null) {
        break missingId;
      }

      id = R.id.description;
      BrinetiaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_em;
      BrinetiaBoldTextView descriptionEm = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEm == null) {
        break missingId;
      }

      id = R.id.description_reward;
      BrinetiaBoldTextView descriptionReward = ViewBindings.findChildViewById(rootView, id);
      if (descriptionReward == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.units_icon;
      ImageView unitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (unitsIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemBonusNewsletterRedeemedBinding((ConstraintLayout) rootView,
          bonusNewsletterRedeemed, bonusTitle, completionTick, description, descriptionEm,
          descriptionReward, overlay, unitsIcon);
    }
    // Only the first missing view is reported. If bonus_title and overlay were both absent, the
    // break at bonus_title skips the rest, and the message names bonus_title alone.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message shows a readable id rather
    // than a raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
