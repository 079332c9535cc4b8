/*
 * Binds the users-reacted bottom sheet: a loader, a count label, a divider and a paginated list
 * under an InterceptConstraintLayout root. inflate hands the new tree to bind, which resolves each
 * child by id in order and throws, naming the first one it cannot find.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class BottomSheetUsersReactedBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final LoaderView loader;

  /**
   * Same object as rootView; the root itself carries this id, so it is not looked up as a child.
   */
  @NonNull
  public final InterceptConstraintLayout parent;

  @NonNull
  public final BrinetiaBoldTextView usersReactedCount;

  @NonNull
  public final View usersReactedDivider;

  @NonNull
  public final PaginatedRecycler usersReactedList;

  private BottomSheetUsersReactedBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull InterceptConstraintLayout parent,
      @NonNull BrinetiaBoldTextView usersReactedCount, @NonNull View usersReactedDivider,
      @NonNull PaginatedRecycler usersReactedList) {
    this.rootView = rootView;
    this.loader = loader;
    this.parent = parent;
    this.usersReactedCount = usersReactedCount;
    this.usersReactedDivider = usersReactedDivider;
    this.usersReactedList = usersReactedList;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUsersReactedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUsersReactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only gives layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_users_reacted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUsersReactedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast runs only after the loader check passes, so a root of another type throws
      // ClassCastException at this point instead of the missing-view error.
      InterceptConstraintLayout parent = (InterceptConstraintLayout) rootView;

      id = R.id.users_reacted_count;
      BrinetiaBoldTextView usersReactedCount = ViewBindings.findChildViewById(rootView, id);
      if (usersReactedCount == null) {
        break missingId;
      }

      id = R.id.users_reacted_divider;
      View usersReactedDivider = ViewBindings.findChildViewById(rootView, id);
      if (usersReactedDivider == null) {
        break missingId;
      }

      id = R.id.users_reacted_list;
      PaginatedRecycler usersReactedList = ViewBindings.findChildViewById(rootView, id);
      if (usersReactedList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent.
      return new BottomSheetUsersReactedBinding((InterceptConstraintLayout) rootView, loader, parent,
          usersReactedCount, usersReactedDivider, usersReactedList);
    }
    // Only a break reaches this line, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
