/*
 * Binds R.layout.loyalty_units_progress, whose root is a ConstraintLayout, to six required views
 * that are found by id, plus a loyaltyUnitsProgress field that is the root itself. inflate builds
 * the layout and hands it to bind. bind resolves the ids in order and throws, naming the first one
 * that is absent, or returns the filled binding.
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

public final class LoyaltyUnitsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView loyaltyUnitsAmount;

  @NonNull
  public final ImageView loyaltyUnitsImage;

  /**
   * Same object as rootView and as the result of getRoot; it is taken from the root, not found by
   * id.
   */
  @NonNull
  public final ConstraintLayout loyaltyUnitsProgress;

  @NonNull
  public final BrinetiaTextView loyaltyUnitsProgressText;

  @NonNull
  public final ConstraintLayout loyaltyUnitsWrapper;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView unitIcon;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as
   * loyaltyUnitsProgress.
   */
  private LoyaltyUnitsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView loyaltyUnitsAmount, @NonNull ImageView loyaltyUnitsImage,
      @NonNull ConstraintLayout loyaltyUnitsProgress,
      @NonNull BrinetiaTextView loyaltyUnitsProgressText,
      @NonNull ConstraintLayout loyaltyUnitsWrapper, @NonNull ImageView mask,
      @NonNull ImageView unitIcon) {
    this.rootView = rootView;
    this.loyaltyUnitsAmount = loyaltyUnitsAmount;
    this.loyaltyUnitsImage = loyaltyUnitsImage;
    this.loyaltyUnitsProgress = loyaltyUnitsProgress;
    this.loyaltyUnitsProgressText = loyaltyUnitsProgressText;
    this.loyaltyUnitsWrapper = loyaltyUnitsWrapper;
    this.mask = mask;
    this.unitIcon = unitIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyUnitsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyUnitsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams; attaching happens only through addView below, which
    // fails with NullPointerException if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_units_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyUnitsProgressBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.loyalty_units_amount;
      BrinetiaBoldTextView loyaltyUnitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsAmount == null) {
        break missingId;
      }

      id = R.id.loyalty_units_image;
      ImageView loyaltyUnitsImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsImage == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup and no null check, so it never takes the
      // missing-id path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      ConstraintLayout loyaltyUnitsProgress = (ConstraintLayout) rootView;

      id = R.id.loyalty_units_progress_text;
      BrinetiaTextView loyaltyUnitsProgressText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsProgressText == null) {
        break missingId;
      }

      id = R.id.loyalty_units_wrapper;
      ConstraintLayout loyaltyUnitsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsWrapper == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.unit_icon;
      ImageView unitIcon = ViewBindings.findChildViewById(rootView, id);
      if (unitIcon == null) {
        break missingId;
      }

      return new LoyaltyUnitsProgressBinding((ConstraintLayout) rootView, loyaltyUnitsAmount,
          loyaltyUnitsImage, loyaltyUnitsProgress, loyaltyUnitsProgressText, loyaltyUnitsWrapper,
          mask, unitIcon);
    }
    // If, say, only mask is missing, id is R.id.mask and the message ends with a name of the form
    // package:id/mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
