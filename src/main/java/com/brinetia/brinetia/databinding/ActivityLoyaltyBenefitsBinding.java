/*
 * Gives typed access to each view of the activity_loyalty_benefits layout, so screen code never
 * looks children up itself. A caller gets an instance from inflate, which inflates the layout,
 * optionally attaches it to a parent and passes the root to bind, or by calling bind on a view
 * tree that is already inflated. bind looks up the required child ids in a fixed order and throws
 * at the first one absent, so a binding it returns has every field set. All fields are final and
 * set once, and getRoot returns the same ConstraintLayout object that loyaltyBenefitsRoot holds.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.view.viewPager.loyalty.LoyaltyBenefitsViewPager;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's concrete fields.
 */
public final class ActivityLoyaltyBenefitsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, held privately for getRoot; the same object is also public as
   * loyaltyBenefitsRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView currentGems;

  @NonNull
  public final ImageView currentGemsImage;

  @NonNull
  public final BrinetiaTextView goalGems;

  /**
   * Declared as an AppBarLayout, so the view under R.id.indicator must be one, or the lookup in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppBarLayout indicator;

  @NonNull
  public final ConstraintLayout loyaltyBenefitsGemsWrapper;

  @NonNull
  public final ImageView loyaltyBenefitsImage;

  @NonNull
  public final ImageView loyaltyBenefitsMask;

  @NonNull
  public final ConstraintLayout loyaltyBenefitsProgress;

  @NonNull
  public final EndowedProgressBar loyaltyBenefitsProgressBar;

  @NonNull
  public final ConstraintLayout loyaltyBenefitsRoot;

  @NonNull
  public final TabLayout loyaltyBenefitsTabs;

  @NonNull
  public final BrinetiaBoldTextView loyaltyBenefitsTier;

  @NonNull
  public final LoyaltyBenefitsViewPager loyaltyBenefitsViewpager;

  /**
   * Typed as plain View, so any kind of view under this id satisfies the lookup.
   */
  @NonNull
  public final View unitGemLedgerStartLine;

  @NonNull
  public final BrinetiaTextView xButton;

  /**
   * Private, so every instance comes through bind, which only calls this once all fifteen child
   * views have been found.
   */
  private ActivityLoyaltyBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView currentGems, @NonNull ImageView currentGemsImage,
      @NonNull BrinetiaTextView goalGems, @NonNull AppBarLayout indicator,
      @NonNull ConstraintLayout loyaltyBenefitsGemsWrapper, @NonNull ImageView loyaltyBenefitsImage,
      @NonNull ImageView loyaltyBenefitsMask, @NonNull ConstraintLayout loyaltyBenefitsProgress,
      @NonNull EndowedProgressBar loyaltyBenefitsProgressBar,
      @NonNull ConstraintLayout loyaltyBenefitsRoot, @NonNull TabLayout loyaltyBenefitsTabs,
      @NonNull BrinetiaBoldTextView loyaltyBenefitsTier,
      @NonNull LoyaltyBenefitsViewPager loyaltyBenefitsViewpager,
      @NonNull View unitGemLedgerStartLine, @NonNull BrinetiaTextView xButton) {
    this.rootView = rootView;
    this.currentGems = currentGems;
    this.currentGemsImage = currentGemsImage;
    this.goalGems = goalGems;
    this.indicator = indicator;
    this.loyaltyBenefitsGemsWrapper = loyaltyBenefitsGemsWrapper;
    this.loyaltyBenefitsImage = loyaltyBenefitsImage;
    this.loyaltyBenefitsMask = loyaltyBenefitsMask;
    this.loyaltyBenefitsProgress = loyaltyBenefitsProgress;
    this.loyaltyBenefitsProgressBar = loyaltyBenefitsProgressBar;
    this.loyaltyBenefitsRoot = loyaltyBenefitsRoot;
    this.loyaltyBenefitsTabs = loyaltyBenefitsTabs;
    this.loyaltyBenefitsTier = loyaltyBenefitsTier;
    this.loyaltyBenefitsViewpager = loyaltyBenefitsViewpager;
    this.unitGemLedgerStartLine = unitGemLedgerStartLine;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and the inflater has no container
   * to build its layout parameters against.
   */
  @NonNull
  public static ActivityLoyaltyBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent; the optional addView below attaches it instead, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_loyalty_benefits, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyBenefitsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name the one that
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.current_gems;
      // Searches the views under rootView and yields null when none has this id; the assignment
      // casts the result, so a view of another type throws ClassCastException.
      BrinetiaBoldTextView currentGems = ViewBindings.findChildViewById(rootView, id);
      if (currentGems == null) {
        break missingId;
      }

      id = R.id.current_gems_image;
      ImageView currentGemsImage = ViewBindings.findChildViewById(rootView, id);
      if (currentGemsImage == null) {
        break missingId;
      }

      id = R.id.goal_gems;
      BrinetiaTextView goalGems = ViewBindings.findChildViewById(rootView, id);
      if (goalGems == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppBarLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_gems_wrapper;
      ConstraintLayout loyaltyBenefitsGemsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsGemsWrapper == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_image;
      ImageView loyaltyBenefitsImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsImage == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_mask;
      ImageView loyaltyBenefitsMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsMask == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_progress;
      ConstraintLayout loyaltyBenefitsProgress = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsProgress == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_progress_bar;
      EndowedProgressBar loyaltyBenefitsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsProgressBar == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for among its children;
      // with a root that is not a ConstraintLayout, this cast throws after the nine lookups above
      // have succeeded.
      ConstraintLayout loyaltyBenefitsRoot = (ConstraintLayout) rootView;

      id = R.id.loyalty_benefits_tabs;
      TabLayout loyaltyBenefitsTabs = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsTabs == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_tier;
      BrinetiaBoldTextView loyaltyBenefitsTier = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsTier == null) {
        break missingId;
      }

      id = R.id.loyalty_benefits_viewpager;
      LoyaltyBenefitsViewPager loyaltyBenefitsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBenefitsViewpager == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_start_line;
      View unitGemLedgerStartLine = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerStartLine == null) {
        break missingId;
      }

      id = R.id.x_button;
      BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      return new ActivityLoyaltyBenefitsBinding((ConstraintLayout) rootView, currentGems,
          currentGemsImage, goalGems, indicator, loyaltyBenefitsGemsWrapper, loyaltyBenefitsImage,
          loyaltyBenefitsMask, loyaltyBenefitsProgress, loyaltyBenefitsProgressBar, loyaltyBenefitsRoot,
          loyaltyBenefitsTabs, loyaltyBenefitsTier, loyaltyBenefitsViewpager, unitGemLedgerStartLine,
          xButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/goal_gems,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several are absent; for
    // example, with both goal_gems and x_button missing, the message names goal_gems.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
