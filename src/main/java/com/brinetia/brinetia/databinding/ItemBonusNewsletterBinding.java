/*
 * Gives typed access to the views of the item_bonus_newsletter layout. It has the same shape as
 * the invite binding, with the same six child ids, and differs only in its container id,
 * bonus_newsletter, and its layout file. inflate builds the tree and passes the root to bind. bind
 * resolves seven required children in order and throws a NullPointerException naming the first
 * missing one.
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

public final class ItemBonusNewsletterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusNewsletter;

  @NonNull
  public final BrinetiaBoldTextView bonusTitle;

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
   * Stores the references unchecked; bind only reaches this after every child was found.
   */
  private ItemBonusNewsletterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusNewsletter, @NonNull BrinetiaBoldTextView bonusTitle,
      @NonNull BrinetiaTextView description, @NonNull BrinetiaBoldTextView descriptionEm,
      @NonNull BrinetiaBoldTextView descriptionReward, @NonNull ImageView overlay,
      @NonNull ImageView unitsIcon) {
    this.rootView = rootView;
    this.bonusNewsletter = bonusNewsletter;
    this.bonusTitle = bonusTitle;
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
  public static ItemBonusNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.item_bonus_newsletter, parent, false);
    // A true flag requires a non-null parent. Attaching happens before bind, so the root stays in
    // parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusNewsletterBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child that was not found.
    int id;
    // Every failed lookup breaks out here with id naming that child; only a fully successful pass
    // returns from inside.
    missingId: {
      id = R.id.bonus_newsletter;
      // The assignment casts the found view to ShrinkableConstraintLayout, so a same-id view of
      // another class throws ClassCastException rather than the missing-view error.
      ShrinkableConstraintLayout bonusNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (bonusNewsletter == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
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

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemBonusNewsletterBinding((ConstraintLayout) rootView, bonusNewsletter,
          bonusTitle, description, descriptionEm, descriptionReward, overlay, unitsIcon);
    }
    // Example: if units_icon is the only child absent, all earlier checks pass, id is
    // R.id.units_icon here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
