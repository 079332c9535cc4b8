/*
 * Binds the fragment_loyalty_status_benefits layout. bind needs one child, the content_view
 * PaginatedRecycler. It takes the root ConstraintLayout itself as loyaltyStatusBenefits, so both
 * that field and getRoot refer to one object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class FragmentLoyaltyStatusBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaginatedRecycler contentView;

  @NonNull
  public final ConstraintLayout loyaltyStatusBenefits;

  private FragmentLoyaltyStatusBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaginatedRecycler contentView, @NonNull ConstraintLayout loyaltyStatusBenefits) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loyaltyStatusBenefits = loyaltyStatusBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyStatusBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyStatusBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_status_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStatusBenefitsBinding bind(@NonNull View rootView) {
    // Records the id under test so that the error after a break can name it. content_view is the
    // only id that can be reported.
    int id;
    missingId: {
      id = R.id.content_view;
      PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, since the child search skips the root. A root of
      // another class throws ClassCastException.
      ConstraintLayout loyaltyStatusBenefits = (ConstraintLayout) rootView;

      return new FragmentLoyaltyStatusBenefitsBinding((ConstraintLayout) rootView, contentView,
          loyaltyStatusBenefits);
    }
    // Reached only when content_view was not found. The id is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
