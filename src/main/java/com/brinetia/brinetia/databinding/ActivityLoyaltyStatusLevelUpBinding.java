/*
 * Holds typed references to the views of the level-up layout, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves each
 * required id in a fixed order. It wraps the three included benefit views in their own
 * ItemLoyaltyBenefitSmallBinding objects and hands everything to the private constructor. An
 * instance therefore exists only when every lookup succeeded, and all of its fields are final.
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
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityLoyaltyStatusLevelUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind stores this same
   * object in loyaltyStatusLevelUpActivity as well.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root view itself instead of searching for a child, so
   * both fields always refer to one view.
   */
  @NonNull
  public final TouchCaptureConstraintLayout loyaltyStatusLevelUpActivity;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusLevelUpAndMore;

  /**
   * Wrapper for an included benefit layout; that layout's own children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit1;

  @NonNull
  public final ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit2;

  @NonNull
  public final ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit3;

  @NonNull
  public final ConstraintLayout loyaltyStatusLevelUpBenefits;

  @NonNull
  public final ConstraintLayout loyaltyStatusLevelUpBenefitsHolder;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusLevelUpBenefitsTitle;

  @NonNull
  public final PressableButton loyaltyStatusLevelUpButton;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusLevelUpExpiry;

  @NonNull
  public final ImageView loyaltyStatusLevelUpHex;

  @NonNull
  public final ImageView loyaltyStatusLevelUpRays;

  @NonNull
  public final ImageView loyaltyStatusLevelUpStar1;

  @NonNull
  public final ImageView loyaltyStatusLevelUpStar2;

  @NonNull
  public final ImageView loyaltyStatusLevelUpStar3;

  @NonNull
  public final ImageView loyaltyStatusLevelUpStar4;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusLevelUpStatus;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusLevelUpTitle;

  @NonNull
  public final BrinetiaTextView loyaltyStatusLevelUpXButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every view before
   * calling; the constructor itself only assigns and checks nothing.
   */
  private ActivityLoyaltyStatusLevelUpBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull TouchCaptureConstraintLayout loyaltyStatusLevelUpActivity,
      @NonNull BrinetiaBoldTextView loyaltyStatusLevelUpAndMore,
      @NonNull ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit1,
      @NonNull ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit2,
      @NonNull ItemLoyaltyBenefitSmallBinding loyaltyStatusLevelUpBenefit3,
      @NonNull ConstraintLayout loyaltyStatusLevelUpBenefits,
      @NonNull ConstraintLayout loyaltyStatusLevelUpBenefitsHolder,
      @NonNull BrinetiaBoldTextView loyaltyStatusLevelUpBenefitsTitle,
      @NonNull PressableButton loyaltyStatusLevelUpButton,
      @NonNull BrinetiaBoldTextView loyaltyStatusLevelUpExpiry, @NonNull ImageView loyaltyStatusLevelUpHex,
      @NonNull ImageView loyaltyStatusLevelUpRays, @NonNull ImageView loyaltyStatusLevelUpStar1,
      @NonNull ImageView loyaltyStatusLevelUpStar2, @NonNull ImageView loyaltyStatusLevelUpStar3,
      @NonNull ImageView loyaltyStatusLevelUpStar4, @NonNull BrinetiaBoldTextView loyaltyStatusLevelUpStatus,
      @NonNull BrinetiaBoldTextView loyaltyStatusLevelUpTitle,
      @NonNull BrinetiaTextView loyaltyStatusLevelUpXButton) {
    this.rootView = rootView;
    this.loyaltyStatusLevelUpActivity = loyaltyStatusLevelUpActivity;
    this.loyaltyStatusLevelUpAndMore = loyaltyStatusLevelUpAndMore;
    this.loyaltyStatusLevelUpBenefit1 = loyaltyStatusLevelUpBenefit1;
    this.loyaltyStatusLevelUpBenefit2 = loyaltyStatusLevelUpBenefit2;
    this.loyaltyStatusLevelUpBenefit3 = loyaltyStatusLevelUpBenefit3;
    this.loyaltyStatusLevelUpBenefits = loyaltyStatusLevelUpBenefits;
    this.loyaltyStatusLevelUpBenefitsHolder = loyaltyStatusLevelUpBenefitsHolder;
    this.loyaltyStatusLevelUpBenefitsTitle = loyaltyStatusLevelUpBenefitsTitle;
    this.loyaltyStatusLevelUpButton = loyaltyStatusLevelUpButton;
    this.loyaltyStatusLevelUpExpiry = loyaltyStatusLevelUpExpiry;
    this.loyaltyStatusLevelUpHex = loyaltyStatusLevelUpHex;
    this.loyaltyStatusLevelUpRays = loyaltyStatusLevelUpRays;
    this.loyaltyStatusLevelUpStar1 = loyaltyStatusLevelUpStar1;
    this.loyaltyStatusLevelUpStar2 = loyaltyStatusLevelUpStar2;
    this.loyaltyStatusLevelUpStar3 = loyaltyStatusLevelUpStar3;
    this.loyaltyStatusLevelUpStar4 = loyaltyStatusLevelUpStar4;
    this.loyaltyStatusLevelUpStatus = loyaltyStatusLevelUpStatus;
    this.loyaltyStatusLevelUpTitle = loyaltyStatusLevelUpTitle;
    this.loyaltyStatusLevelUpXButton = loyaltyStatusLevelUpXButton;
  }

  /**
   * The covariant return type lets callers use the root as a TouchCaptureConstraintLayout without
   * the cast that the View returned by the ViewBinding interface would need.
   */
  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyStatusLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyStatusLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // rather than the new root when it attaches. Adding the view by hand keeps root pointing at
    // the layout's own root, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_loyalty_status_level_up, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves all required views below rootView or throws. rootView must be the root of this layout
   * and a TouchCaptureConstraintLayout, or the casts fail with ClassCastException.
   */
  @NonNull
  public static ActivityLoyaltyStatusLevelUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks to the single error path after this block, and only the return at
    // its end skips that path.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException and never reaches the missing-view message.
      TouchCaptureConstraintLayout loyaltyStatusLevelUpActivity = (TouchCaptureConstraintLayout) rootView;

      id = R.id.loyalty_status_level_up_and_more;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view with the right id but another class therefore throws ClassCastException instead of
      // coming back null.
      BrinetiaBoldTextView loyaltyStatusLevelUpAndMore = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpAndMore == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_benefit_1;
      // Included layouts are found as plain View and only then wrapped, since the nested binding
      // takes the include's root view rather than a typed child.
      View loyaltyStatusLevelUpBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefit1 == null) {
        break missingId;
      }
      // Built as soon as its view is found; if benefit 2 or 3 is then missing, this nested binding
      // is simply dropped when the exception is thrown.
      ItemLoyaltyBenefitSmallBinding binding_loyaltyStatusLevelUpBenefit1 = ItemLoyaltyBenefitSmallBinding.bind(loyaltyStatusLevelUpBenefit1);

      id = R.id.loyalty_status_level_up_benefit_2;
      View loyaltyStatusLevelUpBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefit2 == null) {
        break missingId;
      }
      ItemLoyaltyBenefitSmallBinding binding_loyaltyStatusLevelUpBenefit2 = ItemLoyaltyBenefitSmallBinding.bind(loyaltyStatusLevelUpBenefit2);

      // Example: with benefits 1 and 2 present and benefit 3 absent, id is left at
      // R.id.loyalty_status_level_up_benefit_3 when the block is left, and the message names that
      // entry.
      id = R.id.loyalty_status_level_up_benefit_3;
      View loyaltyStatusLevelUpBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefit3 == null) {
        break missingId;
      }
      ItemLoyaltyBenefitSmallBinding binding_loyaltyStatusLevelUpBenefit3 = ItemLoyaltyBenefitSmallBinding.bind(loyaltyStatusLevelUpBenefit3);

      id = R.id.loyalty_status_level_up_benefits;
      ConstraintLayout loyaltyStatusLevelUpBenefits = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefits == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_benefits_holder;
      ConstraintLayout loyaltyStatusLevelUpBenefitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefitsHolder == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_benefits_title;
      BrinetiaBoldTextView loyaltyStatusLevelUpBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_button;
      PressableButton loyaltyStatusLevelUpButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpButton == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_expiry;
      BrinetiaBoldTextView loyaltyStatusLevelUpExpiry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpExpiry == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_hex;
      ImageView loyaltyStatusLevelUpHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpHex == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_rays;
      ImageView loyaltyStatusLevelUpRays = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpRays == null) {
        break missingId;
      }

      // The four stars are separate lookups, so each star id must exist on its own; one missing
      // star fails the whole bind.
      id = R.id.loyalty_status_level_up_star_1;
      ImageView loyaltyStatusLevelUpStar1 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStar1 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_star_2;
      ImageView loyaltyStatusLevelUpStar2 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStar2 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_star_3;
      ImageView loyaltyStatusLevelUpStar3 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStar3 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_star_4;
      ImageView loyaltyStatusLevelUpStar4 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStar4 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_status;
      BrinetiaBoldTextView loyaltyStatusLevelUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStatus == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_title;
      BrinetiaBoldTextView loyaltyStatusLevelUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_status_level_up_x_button;
      BrinetiaTextView loyaltyStatusLevelUpXButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpXButton == null) {
        break missingId;
      }

      // Reached only after all 18 child lookups succeeded. rootView is cast again because the
      // constructor takes it both as the root and as loyaltyStatusLevelUpActivity.
      return new ActivityLoyaltyStatusLevelUpBinding((TouchCaptureConstraintLayout) rootView,
          loyaltyStatusLevelUpActivity, loyaltyStatusLevelUpAndMore, binding_loyaltyStatusLevelUpBenefit1,
          binding_loyaltyStatusLevelUpBenefit2, binding_loyaltyStatusLevelUpBenefit3,
          loyaltyStatusLevelUpBenefits, loyaltyStatusLevelUpBenefitsHolder,
          loyaltyStatusLevelUpBenefitsTitle, loyaltyStatusLevelUpButton, loyaltyStatusLevelUpExpiry,
          loyaltyStatusLevelUpHex, loyaltyStatusLevelUpRays, loyaltyStatusLevelUpStar1,
          loyaltyStatusLevelUpStar2, loyaltyStatusLevelUpStar3, loyaltyStatusLevelUpStar4,
          loyaltyStatusLevelUpStatus, loyaltyStatusLevelUpTitle, loyaltyStatusLevelUpXButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing title gives the prefix followed by the package name and
    // id/loyalty_status_level_up_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any absent view, and it names the resource entry
    // rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
