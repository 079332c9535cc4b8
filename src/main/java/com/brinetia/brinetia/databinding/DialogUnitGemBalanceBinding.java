/*
 * Holds typed references to the views of the dialog_unit_gem_balance layout: the current, total
 * earned and total spent texts with their amount texts and images, the title, two separator views
 * and the positive button. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind on a view inflated elsewhere. bind
 * looks up each id in a fixed order. It builds the binding only when every lookup succeeds and
 * otherwise throws with the name of the first id it could not find.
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
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class DialogUnitGemBalanceBinding implements ViewBinding {
  /**
   * The top view handed to bind, exposed through getRoot; it is the same object stored in
   * unitGemBalanceDialog, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView unitGemBalanceCurrent;

  @NonNull
  public final BrinetiaBoldTextView unitGemBalanceCurrentAmount;

  @NonNull
  public final ImageView unitGemBalanceCurrentImage;

  /**
   * Not found by id: bind assigns rootView itself here, so this field and getRoot return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout unitGemBalanceDialog;

  @NonNull
  public final ShrinkableBrinetiaButton unitGemBalancePositive;

  @NonNull
  public final View unitGemBalanceSubLine;

  @NonNull
  public final BrinetiaBoldTextView unitGemBalanceTitle;

  @NonNull
  public final View unitGemBalanceTitleLine;

  @NonNull
  public final BrinetiaTextView unitGemBalanceTotalEarned;

  @NonNull
  public final BrinetiaBoldTextView unitGemBalanceTotalEarnedAmount;

  @NonNull
  public final ImageView unitGemBalanceTotalEarnedImage;

  @NonNull
  public final BrinetiaTextView unitGemBalanceTotalSpent;

  @NonNull
  public final BrinetiaBoldTextView unitGemBalanceTotalSpentAmount;

  @NonNull
  public final ImageView unitGemBalanceTotalSpentImage;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view; it just stores the references.
   */
  private DialogUnitGemBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView unitGemBalanceCurrent,
      @NonNull BrinetiaBoldTextView unitGemBalanceCurrentAmount,
      @NonNull ImageView unitGemBalanceCurrentImage, @NonNull ConstraintLayout unitGemBalanceDialog,
      @NonNull ShrinkableBrinetiaButton unitGemBalancePositive, @NonNull View unitGemBalanceSubLine,
      @NonNull BrinetiaBoldTextView unitGemBalanceTitle, @NonNull View unitGemBalanceTitleLine,
      @NonNull BrinetiaTextView unitGemBalanceTotalEarned,
      @NonNull BrinetiaBoldTextView unitGemBalanceTotalEarnedAmount,
      @NonNull ImageView unitGemBalanceTotalEarnedImage,
      @NonNull BrinetiaTextView unitGemBalanceTotalSpent,
      @NonNull BrinetiaBoldTextView unitGemBalanceTotalSpentAmount,
      @NonNull ImageView unitGemBalanceTotalSpentImage) {
    this.rootView = rootView;
    this.unitGemBalanceCurrent = unitGemBalanceCurrent;
    this.unitGemBalanceCurrentAmount = unitGemBalanceCurrentAmount;
    this.unitGemBalanceCurrentImage = unitGemBalanceCurrentImage;
    this.unitGemBalanceDialog = unitGemBalanceDialog;
    this.unitGemBalancePositive = unitGemBalancePositive;
    this.unitGemBalanceSubLine = unitGemBalanceSubLine;
    this.unitGemBalanceTitle = unitGemBalanceTitle;
    this.unitGemBalanceTitleLine = unitGemBalanceTitleLine;
    this.unitGemBalanceTotalEarned = unitGemBalanceTotalEarned;
    this.unitGemBalanceTotalEarnedAmount = unitGemBalanceTotalEarnedAmount;
    this.unitGemBalanceTotalEarnedImage = unitGemBalanceTotalEarnedImage;
    this.unitGemBalanceTotalSpent = unitGemBalanceTotalSpent;
    this.unitGemBalanceTotalSpentAmount = unitGemBalanceTotalSpentAmount;
    this.unitGemBalanceTotalSpentImage = unitGemBalanceTotalSpentImage;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DialogUnitGemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitGemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_unit_gem_balance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is attached before bind runs, so a missing id still throws after attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding; rootView must be a ConstraintLayout,
   * because it is cast for both the root and unitGemBalanceDialog, and any other class throws
   * ClassCastException.
   */
  @NonNull
  public static DialogUnitGemBalanceBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break the error path knows which view was
    // absent.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the exception; reaching the return means all thirteen looked-up views were found.
    missingId: {
      id = R.id.unit_gem_balance_current;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here rather than yielding null.
      BrinetiaBoldTextView unitGemBalanceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceCurrent == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_current_amount;
      BrinetiaBoldTextView unitGemBalanceCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceCurrentAmount == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_current_image;
      ImageView unitGemBalanceCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceCurrentImage == null) {
        break missingId;
      }

      // No lookup and no failure case: the dialog container is the root view itself.
      ConstraintLayout unitGemBalanceDialog = (ConstraintLayout) rootView;

      id = R.id.unit_gem_balance_positive;
      // A view with this id that is not a ShrinkableBrinetiaButton fails at this assignment with
      // ClassCastException, not through the missing-id path.
      ShrinkableBrinetiaButton unitGemBalancePositive = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalancePositive == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_sub_line;
      View unitGemBalanceSubLine = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceSubLine == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_title;
      BrinetiaBoldTextView unitGemBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTitle == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_title_line;
      View unitGemBalanceTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTitleLine == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_earned;
      BrinetiaTextView unitGemBalanceTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalEarned == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_earned_amount;
      BrinetiaBoldTextView unitGemBalanceTotalEarnedAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalEarnedAmount == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_earned_image;
      ImageView unitGemBalanceTotalEarnedImage = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalEarnedImage == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_spent;
      BrinetiaTextView unitGemBalanceTotalSpent = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalSpent == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_spent_amount;
      BrinetiaBoldTextView unitGemBalanceTotalSpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalSpentAmount == null) {
        break missingId;
      }

      id = R.id.unit_gem_balance_total_spent_image;
      ImageView unitGemBalanceTotalSpentImage = ViewBindings.findChildViewById(rootView, id);
      if (unitGemBalanceTotalSpentImage == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and ends up as the same object as
      // unitGemBalanceDialog.
      return new DialogUnitGemBalanceBinding((ConstraintLayout) rootView, unitGemBalanceCurrent,
          unitGemBalanceCurrentAmount, unitGemBalanceCurrentImage, unitGemBalanceDialog,
          unitGemBalancePositive, unitGemBalanceSubLine, unitGemBalanceTitle,
          unitGemBalanceTitleLine, unitGemBalanceTotalEarned, unitGemBalanceTotalEarnedAmount,
          unitGemBalanceTotalEarnedImage, unitGemBalanceTotalSpent, unitGemBalanceTotalSpentAmount,
          unitGemBalanceTotalSpentImage);
    }
    // id still holds the value set just before the failed lookup; for example, if
    // unit_gem_balance_title is absent, every earlier check passed and getResourceName returns
    // that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so callers
    // never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
