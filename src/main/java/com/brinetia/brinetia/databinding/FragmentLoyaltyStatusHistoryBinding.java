/*
 * Binds the fragment_loyalty_status_history layout to typed references for its ConstraintLayout
 * root and three child views: a PaginatedRecycler, a BrinetiaTextView and a LoaderView. inflate
 * builds the view tree and hands its root to bind, which looks up each child id in order and
 * throws a NullPointerException naming the first id it cannot find. The root is referenced twice,
 * as root and as loyaltyStatusHistory, since the layout's top element carries that id itself.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class FragmentLoyaltyStatusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PaginatedRecycler contentView;

  @NonNull
  public final BrinetiaTextView emptyText;

  @NonNull
  public final LoaderView loader;

  /**
   * The same object as root, not a separate child view, because bind assigns rootView to both
   * fields.
   */
  @NonNull
  public final ConstraintLayout loyaltyStatusHistory;

  private FragmentLoyaltyStatusHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull PaginatedRecycler contentView, @NonNull BrinetiaTextView emptyText,
      @NonNull LoaderView loader, @NonNull ConstraintLayout loyaltyStatusHistory) {
    this.root = root;
    this.contentView = contentView;
    this.emptyText = emptyText;
    this.loader = loader;
    this.loyaltyStatusHistory = loyaltyStatusHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoyaltyStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only lets the parent set the layout params; attaching happens separately below, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_loyalty_status_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyStatusHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view's id; for example, a missing
    // loader leaves id equal to R.id.loader for the message at the end.
    missingId: {
      id = R.id.content_view;
      PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      BrinetiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no missing-id check is needed; a
      // non-ConstraintLayout root fails with ClassCastException.
      ConstraintLayout loyaltyStatusHistory = (ConstraintLayout) rootView;

      return new FragmentLoyaltyStatusHistoryBinding((ConstraintLayout) rootView, contentView,
          emptyText, loader, loyaltyStatusHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
