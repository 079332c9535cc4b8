/*
 * Binds the inflated redeemed layout to typed fields: the layout root as badgeCountLayout, plus a
 * check image and a text view found inside it. inflate produces the view and bind resolves the two
 * children once, so callers reach them later without lookups.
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

public final class ComponentRedeemedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgeCountLayout;

  @NonNull
  public final ImageView redeemCheck;

  @NonNull
  public final BrinetiaTextView redeemText;

  private ComponentRedeemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout badgeCountLayout, @NonNull ImageView redeemCheck,
      @NonNull BrinetiaTextView redeemText) {
    this.rootView = rootView;
    this.badgeCountLayout = badgeCountLayout;
    this.redeemCheck = redeemCheck;
    this.redeemText = redeemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRedeemedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRedeemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the inflated root. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_redeemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRedeemedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing redeem_check or redeem_text breaks out here with id naming it, so the exception
    // reports the first absent view in lookup order. A root that is not a ConstraintLayout fails
    // at the cast below before either lookup.
    missingId: {
      ConstraintLayout badgeCountLayout = (ConstraintLayout) rootView;

      id = R.id.redeem_check;
      ImageView redeemCheck = ViewBindings.findChildViewById(rootView, id);
      if (redeemCheck == null) {
        break missingId;
      }

      id = R.id.redeem_text;
      BrinetiaTextView redeemText = ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      return new ComponentRedeemedBinding((ConstraintLayout) rootView, badgeCountLayout,
          redeemCheck, redeemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
