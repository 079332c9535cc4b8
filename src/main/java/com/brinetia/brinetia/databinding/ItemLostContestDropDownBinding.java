/*
 * Inflates or wraps the item_lost_contest_drop_down layout and binds nine child views, two of
 * which are nested ConstraintLayouts inside the root ConstraintLayout. The inflate overloads
 * inflate unattached, add the root to the parent only on request and pass it to bind. bind
 * resolves ids in declaration order and breaks out at the first miss to report it. It builds the
 * binding only when all nine views are found, so no public field of a returned binding is null.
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

public final class ItemLostContestDropDownBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, so the layout's
   * outermost element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressableButton contestButton;

  /**
   * A ConstraintLayout found beneath the root under R.id.contest_button_holder, distinct from
   * rootView itself.
   */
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

  /**
   * Another nested ConstraintLayout, looked up by R.id.top_container beneath the root.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView unitImage;

  private ItemLostContestDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressableButton contestButton,
      @NonNull ConstraintLayout contestButtonHolder, @NonNull BrinetiaTextView description,
      @NonNull BrinetiaBoldTextView enterToWin, @NonNull BrinetiaTextView grandPrize,
      @NonNull ImageView prizeImage, @NonNull BrinetiaBoldTextView prizeName,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView unitImage) {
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
  public static ItemLostContestDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no container to derive layout params from
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLostContestDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView branch below rather than by the inflater, which
    // needs a non-null parent whenever it is true.
    View root = inflater.inflate(R.layout.item_lost_contest_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLostContestDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contest_button;
      PressableButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.contest_button_holder;
      // The generic lookup casts to ConstraintLayout on assignment, so a different view class
      // under this id throws ClassCastException rather than reaching the null check.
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

      // Arguments must match constructor order. contestButtonHolder and topContainer share a type,
      // and so do description and grandPrize, enterToWin and prizeName, and prizeImage and
      // unitImage. Swapping any of these pairs would compile but bind the wrong views.
      return new ItemLostContestDropDownBinding((ConstraintLayout) rootView, contestButton,
          contestButtonHolder, description, enterToWin, grandPrize, prizeImage, prizeName,
          topContainer, unitImage);
    }
    // Lookups run from contest_button to unit_image, so if both description and prize_name are
    // missing the exception names description, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
