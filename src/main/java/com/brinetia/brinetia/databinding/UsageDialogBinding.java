/*
 * Binds the usage-access dialog layout so its eleven child views can be used as typed fields. The
 * two inflate overloads and external callers all reach bind, which resolves each child by ID in a
 * fixed order. If any child is missing it throws an exception naming that ID, so a returned
 * binding never has an empty field. Unlike the tutorial bindings, the root is reachable only
 * through getRoot, with no second field that aliases it.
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

public final class UsageDialogBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field duplicates it, so callers use getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brinetiaLogo;

  @NonNull
  public final View titleLine;

  @NonNull
  public final BrinetiaTextView usageAccess;

  @NonNull
  public final ImageView usageArrow;

  /**
   * A nested ConstraintLayout found by ID under the root, distinct from the root view.
   */
  @NonNull
  public final ConstraintLayout usageBottomCard;

  @NonNull
  public final BrinetiaTextView usageMessage;

  @NonNull
  public final BrinetiaBoldTextView usageNegative;

  @NonNull
  public final BrinetiaBoldTextView usagePositive;

  @NonNull
  public final ImageView usageSwitch;

  @NonNull
  public final BrinetiaBoldTextView usageTitle;

  /**
   * Also a nested ConstraintLayout, resolved by its own ID rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout usageTop;

  /**
   * Private; only bind creates instances, once all eleven lookups have returned views.
   */
  private UsageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brinetiaLogo,
      @NonNull View titleLine, @NonNull BrinetiaTextView usageAccess, @NonNull ImageView usageArrow,
      @NonNull ConstraintLayout usageBottomCard, @NonNull BrinetiaTextView usageMessage,
      @NonNull BrinetiaBoldTextView usageNegative, @NonNull BrinetiaBoldTextView usagePositive,
      @NonNull ImageView usageSwitch, @NonNull BrinetiaBoldTextView usageTitle,
      @NonNull ConstraintLayout usageTop) {
    this.rootView = rootView;
    this.brinetiaLogo = brinetiaLogo;
    this.titleLine = titleLine;
    this.usageAccess = usageAccess;
    this.usageArrow = usageArrow;
    this.usageBottomCard = usageBottomCard;
    this.usageMessage = usageMessage;
    this.usageNegative = usageNegative;
    this.usagePositive = usagePositive;
    this.usageSwitch = usageSwitch;
    this.usageTitle = usageTitle;
    this.usageTop = usageTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually afterwards, so the returned binding always
    // wraps the dialog root; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.usage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order from brinetia_logo to usage_top, and any null jumps past the return to
    // the throw.
    missingId: {
      id = R.id.brinetia_logo;
      ImageView brinetiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaLogo == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.usage_access;
      BrinetiaTextView usageAccess = ViewBindings.findChildViewById(rootView, id);
      if (usageAccess == null) {
        break missingId;
      }

      id = R.id.usage_arrow;
      ImageView usageArrow = ViewBindings.findChildViewById(rootView, id);
      if (usageArrow == null) {
        break missingId;
      }

      id = R.id.usage_bottom_card;
      // The declared type must match the view under usage_bottom_card; another class fails with
      // ClassCastException on this assignment.
      ConstraintLayout usageBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (usageBottomCard == null) {
        break missingId;
      }

      id = R.id.usage_message;
      BrinetiaTextView usageMessage = ViewBindings.findChildViewById(rootView, id);
      if (usageMessage == null) {
        break missingId;
      }

      id = R.id.usage_negative;
      BrinetiaBoldTextView usageNegative = ViewBindings.findChildViewById(rootView, id);
      if (usageNegative == null) {
        break missingId;
      }

      id = R.id.usage_positive;
      BrinetiaBoldTextView usagePositive = ViewBindings.findChildViewById(rootView, id);
      if (usagePositive == null) {
        break missingId;
      }

      id = R.id.usage_switch;
      ImageView usageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usageSwitch == null) {
        break missingId;
      }

      id = R.id.usage_title;
      BrinetiaBoldTextView usageTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTitle == null) {
        break missingId;
      }

      id = R.id.usage_top;
      // Last lookup; if it succeeds, construction proceeds with the root cast to ConstraintLayout.
      ConstraintLayout usageTop = ViewBindings.findChildViewById(rootView, id);
      if (usageTop == null) {
        break missingId;
      }

      return new UsageDialogBinding((ConstraintLayout) rootView, brinetiaLogo, titleLine,
          usageAccess, usageArrow, usageBottomCard, usageMessage, usageNegative, usagePositive,
          usageSwitch, usageTitle, usageTop);
    }
    // The id left by the failed step is turned into its resource name; for example a missing
    // usage_switch produces a message ending in its package:id/usage_switch name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
