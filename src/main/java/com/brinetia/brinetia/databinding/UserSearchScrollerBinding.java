/*
 * Wraps the user_search_scroller layout, exposing its single PaginatedRecycler child beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which succeeds only when
 * user_scroller is found under the root and the root is a ConstraintLayout.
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

public final class UserSearchScrollerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaginatedRecycler userScroller;

  private UserSearchScrollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaginatedRecycler userScroller) {
    this.rootView = rootView;
    this.userScroller = userScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_search_scroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchScrollerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Only one id is required, so any failure here reports user_scroller.
    missingId: {
      id = R.id.user_scroller;
      PaginatedRecycler userScroller = ViewBindings.findChildViewById(rootView, id);
      if (userScroller == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UserSearchScrollerBinding((ConstraintLayout) rootView, userScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
