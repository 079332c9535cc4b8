/*
 * Binds the recycler_view_paginated layout: a LoaderView and a PaginatedRecycler inside a
 * ConstraintLayout root, which is also exposed as recyclerHolder. inflate creates the tree and
 * passes the root to bind. bind looks up the two children by id, stopping at the first one that is
 * missing, and only then builds the binding.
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
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class RecyclerViewPaginatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PaginatedRecycler recycler;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout recyclerHolder;

  private RecyclerViewPaginatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull PaginatedRecycler recycler,
      @NonNull ConstraintLayout recyclerHolder) {
    this.rootView = rootView;
    this.loader = loader;
    this.recycler = recycler;
    this.recyclerHolder = recyclerHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPaginatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPaginatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_paginated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPaginatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      PaginatedRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // recyclerHolder is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException for any other root type.
      ConstraintLayout recyclerHolder = (ConstraintLayout) rootView;

      return new RecyclerViewPaginatedBinding((ConstraintLayout) rootView, loader, recycler,
          recyclerHolder);
    }
    // id holds the id of loader or recycler, whichever was checked first and not found, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
