/*
 * Holds typed references to the views of the pending join requests layout, found once so callers
 * avoid repeated id lookups. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind can also be called on a root that is already inflated. It looks up
 * nine required child views by id and builds the immutable holder, or throws if any one is absent.
 * getRoot returns that root as a TouchCaptureConstraintLayout.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class ActivityPendingJoinRequestsBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PressableButton confirmAllButton;

  @NonNull
  public final BrinetiaBoldTextView emptyRequests;

  @NonNull
  public final View line;

  @NonNull
  public final LoaderView requestLoader;

  @NonNull
  public final PaginatedRecycler requestRecycler;

  @NonNull
  public final SwipeRefreshLayout requestRefresh;

  @NonNull
  public final BrinetiaBoldTextView roomTitle;

  @NonNull
  public final View topBar;

  private ActivityPendingJoinRequestsBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull PressableButton confirmAllButton,
      @NonNull BrinetiaBoldTextView emptyRequests, @NonNull View line,
      @NonNull LoaderView requestLoader, @NonNull PaginatedRecycler requestRecycler,
      @NonNull SwipeRefreshLayout requestRefresh, @NonNull BrinetiaBoldTextView roomTitle,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmAllButton = confirmAllButton;
    this.emptyRequests = emptyRequests;
    this.line = line;
    this.requestLoader = requestLoader;
    this.requestRecycler = requestRecycler;
    this.requestRefresh = requestRefresh;
    this.roomTitle = roomTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingJoinRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingJoinRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below. With attachToRoot true the inflater would
    // return the parent instead of the layout root, and bind needs the layout root. Passing parent
    // still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_pending_join_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingJoinRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A null from any lookup breaks out of this labeled block to the error path that follows it.
    // Reaching the end of the block means all nine views were found. Lookups search the views
    // below rootView, not rootView itself.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_all_button;
      PressableButton confirmAllButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAllButton == null) {
        break missingId;
      }

      id = R.id.empty_requests;
      BrinetiaBoldTextView emptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequests == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.request_loader;
      LoaderView requestLoader = ViewBindings.findChildViewById(rootView, id);
      if (requestLoader == null) {
        break missingId;
      }

      id = R.id.request_recycler;
      PaginatedRecycler requestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestRecycler == null) {
        break missingId;
      }

      id = R.id.request_refresh;
      SwipeRefreshLayout requestRefresh = ViewBindings.findChildViewById(rootView, id);
      if (requestRefresh == null) {
        break missingId;
      }

      id = R.id.room_title;
      BrinetiaBoldTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a TouchCaptureConstraintLayout. Binding any other
      // root fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityPendingJoinRequestsBinding((TouchCaptureConstraintLayout) rootView,
          backButton, confirmAllButton, emptyRequests, line, requestLoader, requestRecycler,
          requestRefresh, roomTitle, topBar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. The exception
    // then names the absent view instead of returning a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
