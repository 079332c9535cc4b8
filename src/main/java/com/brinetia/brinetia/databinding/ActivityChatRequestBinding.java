/*
 * Binds the chat request layout to typed fields for its back button, top bar, paginated list,
 * pull-to-refresh container and title. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind resolves each required child by id and throws as soon
 * as one is absent. The root must be a TouchCaptureConstraintLayout because bind casts it, and all
 * fields are final, set once in the private constructor.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class ActivityChatRequestBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout navTop;

  @NonNull
  public final PaginatedRecycler requestsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final BrinetiaBoldTextView title;

  private ActivityChatRequestBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout navTop,
      @NonNull PaginatedRecycler requestsRecycler, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull BrinetiaBoldTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.navTop = navTop;
    this.requestsRecycler = requestsRecycler;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    // Returns the object bind received, already cast, so no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_chat_request, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nav_top;
      ConstraintLayout navTop = ViewBindings.findChildViewById(rootView, id);
      if (navTop == null) {
        break missingId;
      }

      id = R.id.requests_recycler;
      PaginatedRecycler requestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException if the
      // layout's root is another type.
      return new ActivityChatRequestBinding((TouchCaptureConstraintLayout) rootView, backButton,
          navTop, requestsRecycler, swipeContainer, title);
    }
    // Example: if back_button is found but nav_top is not, id still holds R.id.nav_top here, so
    // the message names that resource; only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
