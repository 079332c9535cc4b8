/*
 * Holds the eight children of the item_achievement_footer layout: a ShrinkableConstraintLayout, a
 * ConstraintLayout, three text views, two images and a plain View. bind checks them in declaration
 * order beneath the supplied root and throws a NullPointerException naming the first one that is
 * absent. inflate inflates the resource and defers to bind, optionally attaching the result to a
 * parent first.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemAchievementFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the custom ShrinkableConstraintLayout. Because of the cast at the lookup, a plain
   * ConstraintLayout carrying this ID would make bind throw ClassCastException.
   */
  @NonNull
  public final ShrinkableConstraintLayout actionExpandCollapse;

  @NonNull
  public final BrinetiaTextView actionInfo;

  @NonNull
  public final ConstraintLayout actionMissingInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final BrinetiaTextView expandDescription;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BrinetiaTextView missingDescription;

  private ItemAchievementFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout actionExpandCollapse,
      @NonNull BrinetiaTextView actionInfo, @NonNull ConstraintLayout actionMissingInfo,
      @NonNull View divider, @NonNull ImageView expandArrow,
      @NonNull BrinetiaTextView expandDescription, @NonNull ImageView infoIcon,
      @NonNull BrinetiaTextView missingDescription) {
    this.rootView = rootView;
    this.actionExpandCollapse = actionExpandCollapse;
    this.actionInfo = actionInfo;
    this.actionMissingInfo = actionMissingInfo;
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.expandDescription = expandDescription;
    this.infoIcon = infoIcon;
    this.missingDescription = missingDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementFooterBinding bind(@NonNull View rootView) {
    // The ID being searched for. It survives the break out of the labeled block, so the failure
    // path can name exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.action_expand_collapse;
      ShrinkableConstraintLayout actionExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (actionExpandCollapse == null) {
        break missingId;
      }

      id = R.id.action_info;
      BrinetiaTextView actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.action_missing_info;
      ConstraintLayout actionMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionMissingInfo == null) {
        break missingId;
      }

      // R.id.divider is also looked up by ItemAchievementBinding. Since the search is confined to
      // this root's subtree, each binding picks up its own divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expand_description;
      BrinetiaTextView expandDescription = ViewBindings.findChildViewById(rootView, id);
      if (expandDescription == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.missing_description;
      BrinetiaTextView missingDescription = ViewBindings.findChildViewById(rootView, id);
      if (missingDescription == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout fails with ClassCastException.
      return new ItemAchievementFooterBinding((ConstraintLayout) rootView, actionExpandCollapse,
          actionInfo, actionMissingInfo, divider, expandArrow, expandDescription, infoIcon,
          missingDescription);
    }
    // getResourceName renders the int ID as package:id/name; for example, a missing info_icon
    // produces a message ending in ":id/info_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAchievementFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the footer is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. addView
    // does the attaching and throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_achievement_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
