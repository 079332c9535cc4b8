/*
 * Wraps the item_bonus_units layout in an object holding eight typed child views plus the root.
 * Callers can reach the card, its image, chevron and texts, the emoji, the description holder and
 * the start guideline directly. The inflate overloads create the tree and defer to bind. bind
 * finds each child by id in a fixed order and calls the constructor only when none is missing. A
 * missing id aborts with an exception naming it, and the root must be a ConstraintLayout for the
 * cast in bind to succeed.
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

public final class ItemBonusUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusUnitsCard;

  @NonNull
  public final ImageView bonusUnitsCardChevron;

  @NonNull
  public final BrinetiaTextView bonusUnitsCardDescription;

  @NonNull
  public final ImageView bonusUnitsCardImage;

  @NonNull
  public final BrinetiaTextView bonusUnitsCardTitle;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout bonusUnitsDescriptionHolder;

  @NonNull
  public final ImageView bonusUnitsEmoji;

  @NonNull
  public final Guideline guideStart;

  /**
   * Parameters are assigned by position. A swapped pair of same-typed views, such as the two
   * BrinetiaTextViews, would still compile.
   */
  private ItemBonusUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusUnitsCard,
      @NonNull ImageView bonusUnitsCardChevron,
      @NonNull BrinetiaTextView bonusUnitsCardDescription,
      @NonNull ImageView bonusUnitsCardImage,
      @NonNull BrinetiaTextView bonusUnitsCardTitle,
      @NonNull ConstraintLayout bonusUnitsDescriptionHolder,
      @NonNull ImageView bonusUnitsEmoji,
      @NonNull Guideline guideStart) {
    this.rootView = rootView;
    this.bonusUnitsCard = bonusUnitsCard;
    this.bonusUnitsCardChevron = bonusUnitsCardChevron;
    this.bonusUnitsCardDescription = bonusUnitsCardDescription;
    this.bonusUnitsCardImage = bonusUnitsCardImage;
    this.bonusUnitsCardTitle = bonusUnitsCardTitle;
    this.bonusUnitsDescriptionHolder = bonusUnitsDescriptionHolder;
    this.bonusUnitsEmoji = bonusUnitsEmoji;
    this.guideStart = guideStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusUnitsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the item root. Attaching happens below, and only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_bonus_units, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusUnitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eight lookups run from bonusUnitsCard to guideStart. The first null breaks out with id
    // pointing at that view.
    missingId: {
      id = R.id.bonusUnitsCard;
      ShrinkableConstraintLayout bonusUnitsCard = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsCard == null) {
        break missingId;
      }

      id = R.id.bonusUnitsCardChevron;
      ImageView bonusUnitsCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsCardChevron == null) {
        break missingId;
      }

      id = R.id.bonusUnitsCardDescription;
      // The local is named bonusUnitsDescription, while its id and field are
      // bonusUnitsCardDescription. The constructor call matches it by position, as the third
      // argument after the root.
      BrinetiaTextView bonusUnitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsDescription == null) {
        break missingId;
      }

      id = R.id.bonusUnitsCardImage;
      ImageView bonusUnitsCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsCardImage == null) {
        break missingId;
      }

      id = R.id.bonusUnitsCardTitle;
      BrinetiaTextView bonusUnitsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsCardTitle == null) {
        break missingId;
      }

      id = R.id.bonusUnitsDescriptionHolder;
      ConstraintLayout bonusUnitsDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.bonusUnitsEmoji;
      ImageView bonusUnitsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnitsEmoji == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the local variable names. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBonusUnitsBinding((ConstraintLayout) rootView, bonusUnitsCard, bonusUnitsCardChevron,
              bonusUnitsDescription, bonusUnitsCardImage, bonusUnitsCardTitle, bonusUnitsDescriptionHolder, bonusUnitsEmoji, guideStart);
    }
    // For example, with bonusUnitsEmoji absent, every earlier lookup succeeds, id is
    // R.id.bonusUnitsEmoji, and guideStart is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
