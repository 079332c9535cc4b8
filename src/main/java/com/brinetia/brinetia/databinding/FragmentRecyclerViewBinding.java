/*
 * Binds the fragment_recycler_view layout to typed fields: the empty-state holder, its text, the
 * loader and the paginated recycler. inflate builds the view tree from the layout and passes its
 * root to bind. bind looks up each of the four children by id and stores them, with the
 * ConstraintLayout root, in one immutable binding. Callers then reach the views through the public
 * fields and the whole tree through getRoot. If the layout lacks any of the four ids, bind throws
 * instead of returning a partial binding.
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

public final class FragmentRecyclerViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyHolder;

  @NonNull
  public final BrinetiaTextView emptyText;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PaginatedRecycler recyclerView;

  private FragmentRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyHolder, @NonNull BrinetiaTextView emptyText,
      @NonNull LoaderView loader, @NonNull PaginatedRecycler recyclerView) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.emptyText = emptyText;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent,
    // and bind receives the right view. The parent only lets the inflater build layout params.
    // Attaching happens below on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in field order, and each sets id before its lookup, so a null leaves id naming
    // the missing view. For example, with empty_holder present and empty_text absent, the break
    // comes at the second check with id equal to R.id.empty_text.
    missingId: {
      id = R.id.empty_holder;
      ConstraintLayout emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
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

      id = R.id.recycler_view;
      PaginatedRecycler recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentRecyclerViewBinding((ConstraintLayout) rootView, emptyHolder, emptyText,
          loader, recyclerView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/empty_text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
