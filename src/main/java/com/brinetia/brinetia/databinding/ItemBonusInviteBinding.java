/*
 * Gives typed access to the views of the item_bonus_invite layout. inflate builds the tree and
 * passes its root to bind. bind resolves seven required children in a fixed order. The first one
 * missing aborts with a NullPointerException naming its id; otherwise all seven go to the private
 * constructor. The root must be a ConstraintLayout, since bind casts it to one.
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

public final class ItemBonusInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusInvite;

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
   * Assigns the references as given; the non-null guarantee rests entirely on bind finding every
   * child first.
   */
  private ItemBonusInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusInvite, @NonNull BrinetiaBoldTextView bonusTitle,
      @NonNull BrinetiaTextView description, @NonNull BrinetiaBoldTextView descriptionEm,
      @NonNull BrinetiaBoldTextView descriptionReward, @NonNull ImageView overlay,
      @NonNull ImageView unitsIcon) {
    this.rootView = rootView;
    this.bonusInvite = bonusInvite;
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
  public static ItemBonusInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_bonus_invite, parent, false);
    // Requires a non-null parent when true. Attaching comes before bind, so the root remains in
    // parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusInviteBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first child that was not found.
    int id;
    // A break from any check skips the return inside the block and reaches the error path with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.bonus_invite;
      ShrinkableConstraintLayout bonusInvite = ViewBindings.findChildViewById(rootView, id);
      if (bonusInvite == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.description;
      // description is the only plain BrinetiaTextView among the text children. A view with this
      // id but a different class throws ClassCastException at this assignment instead of reaching
      // the missing-id error.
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

      // Reached only when all seven lookups returned views; the cast throws ClassCastException for
      // a root of any other type.
      return new ItemBonusInviteBinding((ConstraintLayout) rootView, bonusInvite, bonusTitle,
          description, descriptionEm, descriptionReward, overlay, unitsIcon);
    }
    // Example: if overlay is the first child not found, id equals R.id.overlay here and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
