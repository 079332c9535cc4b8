/*
 * Binds the item_bonus_contest layout to eight typed child fields under a ConstraintLayout root.
 * The children are a shrinkable container, a countdown container with its icon and bold text, two
 * description text views and two images. inflate inflates the layout and passes the root to bind,
 * which finds each child by id in a fixed order and builds the instance through the private
 * constructor. A binding is returned only when all eight are present; otherwise bind throws a
 * NullPointerException naming the first absent id, so no field of a returned binding is null.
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

public final class ItemBonusContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusContest;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final BrinetiaBoldTextView countdownText;

  @NonNull
  public final BrinetiaTextView descriptionBottom;

  @NonNull
  public final BrinetiaTextView descriptionTop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView unitsLogo;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemBonusContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusContest,
      @NonNull ConstraintLayout countdownContainer, @NonNull ImageView countdownIcon,
      @NonNull BrinetiaBoldTextView countdownText, @NonNull BrinetiaTextView descriptionBottom,
      @NonNull BrinetiaTextView descriptionTop, @NonNull ImageView image,
      @NonNull ImageView unitsLogo) {
    this.rootView = rootView;
    this.bonusContest = bonusContest;
    this.countdownContainer = countdownContainer;
    this.countdownIcon = countdownIcon;
    this.countdownText = countdownText;
    this.descriptionBottom = descriptionBottom;
    this.descriptionTop = descriptionTop;
    this.image = image;
    this.unitsLogo = unitsLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusContestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent-derived layout params; the caller
    // must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent, if given, shapes the root's
    // layout params. Attaching is done by the addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_bonus_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusContestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id holds the id of the lookup in progress, so a break out of this block reports exactly the
    // view that failed. For example, if countdown_text is missing, bonus_contest,
    // countdown_container and countdown_icon have been found, the remaining four lookups are
    // skipped, and the message names countdown_text.
    missingId: {
      id = R.id.bonus_contest;
      ShrinkableConstraintLayout bonusContest = ViewBindings.findChildViewById(rootView, id);
      if (bonusContest == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      ConstraintLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_icon;
      ImageView countdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (countdownIcon == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      BrinetiaBoldTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.description_bottom;
      BrinetiaTextView descriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottom == null) {
        break missingId;
      }

      id = R.id.description_top;
      BrinetiaTextView descriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.units_logo;
      ImageView unitsLogo = ViewBindings.findChildViewById(rootView, id);
      if (unitsLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, if the layout
      // root is not a ConstraintLayout.
      return new ItemBonusContestBinding((ConstraintLayout) rootView, bonusContest,
          countdownContainer, countdownIcon, countdownText, descriptionBottom, descriptionTop,
          image, unitsLogo);
    }
    // getResourceName turns the recorded numeric id into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
