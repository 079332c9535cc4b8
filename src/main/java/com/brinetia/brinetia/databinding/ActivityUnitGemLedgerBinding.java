/*
 * Binds the unit gem ledger layout, whose root is a ConstraintLayout, to sixteen typed view
 * references. inflate builds the tree and passes it to bind, which looks up fifteen child ids in
 * order and throws naming the first absent one. The sixteenth reference, unitGemLedger, is the
 * root itself, so it needs no lookup. All views then go to the private constructor as final,
 * non-null fields.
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
import com.brinetia.brinetia.view.viewPager.ledger.UnitGemLedgerViewPager;

public final class ActivityUnitGemLedgerBinding implements ViewBinding {
  /**
   * Same object as unitGemLedger; both are the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout indicator;

  /**
   * Holds the root layout rather than a child, so reading this field or calling getRoot reaches
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout unitGemLedger;

  @NonNull
  public final BrinetiaBoldTextView unitGemLedgerCurrentProgress;

  @NonNull
  public final ImageView unitGemLedgerCurrentProgressImage;

  @NonNull
  public final ImageView unitGemLedgerImage;

  @NonNull
  public final ImageView unitGemLedgerInfo;

  @NonNull
  public final ConstraintLayout unitGemLedgerInfoMask;

  @NonNull
  public final ImageView unitGemLedgerMask;

  @NonNull
  public final ConstraintLayout unitGemLedgerProgress;

  @NonNull
  public final ConstraintLayout unitGemLedgerProgressWrapper;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View unitGemLedgerStartLine;

  @NonNull
  public final TabLayout unitGemLedgerTabs;

  @NonNull
  public final BrinetiaTextView unitGemLedgerTitle;

  @NonNull
  public final ConstraintLayout unitGemLedgerTitleWrapper;

  @NonNull
  public final UnitGemLedgerViewPager unitGemLedgerViewpager;

  @NonNull
  public final BrinetiaTextView xButton;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * unitGemLedger.
   */
  private ActivityUnitGemLedgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout indicator, @NonNull ConstraintLayout unitGemLedger,
      @NonNull BrinetiaBoldTextView unitGemLedgerCurrentProgress,
      @NonNull ImageView unitGemLedgerCurrentProgressImage, @NonNull ImageView unitGemLedgerImage,
      @NonNull ImageView unitGemLedgerInfo, @NonNull ConstraintLayout unitGemLedgerInfoMask,
      @NonNull ImageView unitGemLedgerMask, @NonNull ConstraintLayout unitGemLedgerProgress,
      @NonNull ConstraintLayout unitGemLedgerProgressWrapper, @NonNull View unitGemLedgerStartLine,
      @NonNull TabLayout unitGemLedgerTabs, @NonNull BrinetiaTextView unitGemLedgerTitle,
      @NonNull ConstraintLayout unitGemLedgerTitleWrapper,
      @NonNull UnitGemLedgerViewPager unitGemLedgerViewpager, @NonNull BrinetiaTextView xButton) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.unitGemLedger = unitGemLedger;
    this.unitGemLedgerCurrentProgress = unitGemLedgerCurrentProgress;
    this.unitGemLedgerCurrentProgressImage = unitGemLedgerCurrentProgressImage;
    this.unitGemLedgerImage = unitGemLedgerImage;
    this.unitGemLedgerInfo = unitGemLedgerInfo;
    this.unitGemLedgerInfoMask = unitGemLedgerInfoMask;
    this.unitGemLedgerMask = unitGemLedgerMask;
    this.unitGemLedgerProgress = unitGemLedgerProgress;
    this.unitGemLedgerProgressWrapper = unitGemLedgerProgressWrapper;
    this.unitGemLedgerStartLine = unitGemLedgerStartLine;
    this.unitGemLedgerTabs = unitGemLedgerTabs;
    this.unitGemLedgerTitle = unitGemLedgerTitle;
    this.unitGemLedgerTitleWrapper = unitGemLedgerTitleWrapper;
    this.unitGemLedgerViewpager = unitGemLedgerViewpager;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitGemLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate returns a detached root whose XML layout attributes are not
    // converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitGemLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_gem_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast directly and otherwise throws
   * ClassCastException. It must also contain fifteen child ids of the declared types.
   */
  @NonNull
  public static ActivityUnitGemLedgerBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      // indicator is checked first, so a tree missing both it and any later view reports
      // indicator.
      id = R.id.indicator;
      AppBarLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root entry is taken by casting
      // instead of a lookup. This cast comes before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later missing view is reported.
      ConstraintLayout unitGemLedger = (ConstraintLayout) rootView;

      id = R.id.unit_gem_ledger_current_progress;
      BrinetiaBoldTextView unitGemLedgerCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerCurrentProgress == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_current_progress_image;
      ImageView unitGemLedgerCurrentProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerCurrentProgressImage == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_image;
      ImageView unitGemLedgerImage = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerImage == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_info;
      ImageView unitGemLedgerInfo = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerInfo == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_info_mask;
      ConstraintLayout unitGemLedgerInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerInfoMask == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_mask;
      ImageView unitGemLedgerMask = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerMask == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_progress;
      ConstraintLayout unitGemLedgerProgress = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerProgress == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_progress_wrapper;
      ConstraintLayout unitGemLedgerProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerProgressWrapper == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_start_line;
      View unitGemLedgerStartLine = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerStartLine == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_tabs;
      TabLayout unitGemLedgerTabs = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerTabs == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_title;
      BrinetiaTextView unitGemLedgerTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerTitle == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_title_wrapper;
      ConstraintLayout unitGemLedgerTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerTitleWrapper == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_viewpager;
      // The view is matched by declared type as well as id; a view with this id but another type
      // fails with ClassCastException at this assignment.
      UnitGemLedgerViewPager unitGemLedgerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerViewpager == null) {
        break missingId;
      }

      // x_button is the last check, so the thrown message names it only when every earlier view is
      // present.
      id = R.id.x_button;
      BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView appears twice in this call,
      // first as the root and then as unitGemLedger.
      return new ActivityUnitGemLedgerBinding((ConstraintLayout) rootView, indicator,
          unitGemLedger, unitGemLedgerCurrentProgress, unitGemLedgerCurrentProgressImage,
          unitGemLedgerImage, unitGemLedgerInfo, unitGemLedgerInfoMask, unitGemLedgerMask,
          unitGemLedgerProgress, unitGemLedgerProgressWrapper, unitGemLedgerStartLine,
          unitGemLedgerTabs, unitGemLedgerTitle, unitGemLedgerTitleWrapper, unitGemLedgerViewpager,
          xButton);
    }
    // getResourceName returns the id's package:type/name form, so the message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
