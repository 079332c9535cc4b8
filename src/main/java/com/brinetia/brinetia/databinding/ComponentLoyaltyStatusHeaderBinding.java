/*
 * Wraps the inflated loyalty status header layout and gives callers typed references to its image,
 * text and line views, so they need no lookups of their own. Both inflate overloads inflate
 * R.layout.component_loyalty_status_header and pass the result to bind. bind resolves every child
 * by id once, and the binding keeps those references for as long as it lives. bind expects a root
 * that is a ConstraintLayout and fails at once when any required child id is absent.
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

public final class ComponentLoyaltyStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loyaltyStatusHeader;

  @NonNull
  public final BrinetiaTextView loyaltyStatusHeaderBenefits;

  @NonNull
  public final ImageView loyaltyStatusHeaderBottomBackground;

  @NonNull
  public final View loyaltyStatusHeaderEndLine;

  @NonNull
  public final ImageView loyaltyStatusHeaderHex;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusHeaderStatus;

  @NonNull
  public final ImageView loyaltyStatusHeaderTopBackground;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ComponentLoyaltyStatusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loyaltyStatusHeader,
      @NonNull BrinetiaTextView loyaltyStatusHeaderBenefits,
      @NonNull ImageView loyaltyStatusHeaderBottomBackground, @NonNull View loyaltyStatusHeaderEndLine,
      @NonNull ImageView loyaltyStatusHeaderHex, @NonNull BrinetiaBoldTextView loyaltyStatusHeaderStatus,
      @NonNull ImageView loyaltyStatusHeaderTopBackground) {
    this.rootView = rootView;
    this.loyaltyStatusHeader = loyaltyStatusHeader;
    this.loyaltyStatusHeaderBenefits = loyaltyStatusHeaderBenefits;
    this.loyaltyStatusHeaderBottomBackground = loyaltyStatusHeaderBottomBackground;
    this.loyaltyStatusHeaderEndLine = loyaltyStatusHeaderEndLine;
    this.loyaltyStatusHeaderHex = loyaltyStatusHeaderHex;
    this.loyaltyStatusHeaderStatus = loyaltyStatusHeaderStatus;
    this.loyaltyStatusHeaderTopBackground = loyaltyStatusHeaderTopBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoyaltyStatusHeaderBinding inflate(@NonNull LayoutInflater
      inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoyaltyStatusHeaderBinding inflate(@NonNull LayoutInflater
      inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent only supplies layout
    // params, and attaching is done below by addView, so bind always receives the layout root
    // rather than the parent. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.component_loyalty_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoyaltyStatusHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still set to that view's id. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      // Casts without a check, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout loyaltyStatusHeader = (ConstraintLayout) rootView;

      id = R.id.loyalty_status_header_benefits;
      BrinetiaTextView loyaltyStatusHeaderBenefits = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderBenefits == null) {
        break missingId;
      }

      id = R.id.loyalty_status_header_bottom_background;
      ImageView loyaltyStatusHeaderBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderBottomBackground == null) {
        break missingId;
      }

      id = R.id.loyalty_status_header_end_line;
      View loyaltyStatusHeaderEndLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderEndLine == null) {
        break missingId;
      }

      id = R.id.loyalty_status_header_hex;
      ImageView loyaltyStatusHeaderHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderHex == null) {
        break missingId;
      }

      id = R.id.loyalty_status_header_status;
      BrinetiaBoldTextView loyaltyStatusHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderStatus == null) {
        break missingId;
      }

      id = R.id.loyalty_status_header_top_background;
      ImageView loyaltyStatusHeaderTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusHeaderTopBackground == null) {
        break missingId;
      }

      return new ComponentLoyaltyStatusHeaderBinding((ConstraintLayout) rootView,
          loyaltyStatusHeader, loyaltyStatusHeaderBenefits, loyaltyStatusHeaderBottomBackground,
          loyaltyStatusHeaderEndLine, loyaltyStatusHeaderHex, loyaltyStatusHeaderStatus,
          loyaltyStatusHeaderTopBackground);
    }
    // Example: if loyalty_status_header_hex is missing, id holds R.id.loyalty_status_header_hex
    // here, and the message ends with its full resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
