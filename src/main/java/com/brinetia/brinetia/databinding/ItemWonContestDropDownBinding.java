/*
 * Gives typed, final access to the nine child views of the item_won_contest_drop_down layout: a
 * pressable button and its holder, text views, images and a top container under a ConstraintLayout
 * root. An instance comes from inflate, which builds the tree and passes its root to bind, or from
 * bind on an existing tree. bind looks the children up by ID in a fixed order and passes them to
 * the private constructor only when all are found. Otherwise it throws NullPointerException naming
 * the first missing ID.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class ItemWonContestDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's PressableButton, so the matching view in the layout must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final PressableButton contestButton;

  @NonNull
  public final ConstraintLayout contestButtonHolder;

  @NonNull
  public final BrinetiaTextView description;

  @NonNull
  public final BrinetiaBoldTextView enterToWin;

  @NonNull
  public final BrinetiaTextView grandPrize;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final BrinetiaBoldTextView prizeName;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView unitImage;

  /**
   * Private so every instance passes through bind's null checks; parameters must keep bind's
   * argument order.
   */
  private ItemWonContestDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressableButton contestButton, @NonNull ConstraintLayout contestButtonHolder,
      @NonNull BrinetiaTextView description, @NonNull BrinetiaBoldTextView enterToWin,
      @NonNull BrinetiaTextView grandPrize, @NonNull ImageView prizeImage,
      @NonNull BrinetiaBoldTextView prizeName, @NonNull ConstraintLayout topContainer,
      @NonNull ImageView unitImage) {
    this.rootView = rootView;
    this.contestButton = contestButton;
    this.contestButtonHolder = contestButtonHolder;
    this.description = description;
    this.enterToWin = enterToWin;
    this.grandPrize = grandPrize;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.topContainer = topContainer;
    this.unitImage = unitImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWonContestDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWonContestDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than parent, while parent still
    // supplies LayoutParams; the root is then attached by hand when requested.
    View root = inflater.inflate(R.layout.item_won_contest_drop_down, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all nine IDs; a missing ID gives
   * NullPointerException and a wrong root type gives ClassCastException.
   */
  @NonNull
  public static ItemWonContestDropDownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id still holding the failing ID, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.contest_button;
      PressableButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.contest_button_holder;
      ConstraintLayout contestButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (contestButtonHolder == null) {
        break missingId;
      }

      id = R.id.description;
      BrinetiaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter_to_win;
      BrinetiaBoldTextView enterToWin = ViewBindings.findChildViewById(rootView, id);
      if (enterToWin == null) {
        break missingId;
      }

      id = R.id.grand_prize;
      BrinetiaTextView grandPrize = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      BrinetiaBoldTextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      // Order decides the message: if both top_container and unit_image are absent, the error
      // names top_container, because that lookup comes first.
      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.unit_image;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed.
      return new ItemWonContestDropDownBinding((ConstraintLayout) rootView, contestButton,
          contestButtonHolder, description, enterToWin, grandPrize, prizeImage, prizeName,
          topContainer, unitImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
