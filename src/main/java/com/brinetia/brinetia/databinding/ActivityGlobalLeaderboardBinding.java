/*
 * Binds the views of R.layout.activity_global_leaderboard by id, with no data variables or
 * rebinding. The inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and then call bind. bind looks up each required child in a fixed order, and the
 * first one it can't find exits the labelled block. The code after the block then throws a
 * NullPointerException naming that id's resource. The child with id leaderboard is wrapped in its
 * own LeaderboardBinding, and the root view is cast to TouchCaptureConstraintLayout.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityGlobalLeaderboardBinding implements ViewBinding {

  /**
   * The same view that was passed to bind; getRoot returns it with its concrete layout type.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * A nested binding for the leaderboard sub-layout, created from the child view found under
   * R.id.leaderboard.
   */
  @NonNull
  public final LeaderboardBinding leaderboard;

  @NonNull
  public final BrinetiaTextView leaderboardTitle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView xSymbol;

  private ActivityGlobalLeaderboardBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull Button backButton, @NonNull LeaderboardBinding leaderboard,
      @NonNull BrinetiaTextView leaderboardTitle, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull BrinetiaBoldTextView title, @NonNull ConstraintLayout topBar,
      @NonNull ImageView xSymbol) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leaderboard = leaderboard;
    this.leaderboardTitle = leaderboardTitle;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.topBar = topBar;
    this.xSymbol = xSymbol;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent resolve layout params while attaching stays
    // under this method's control. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_global_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the error after the block names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leaderboard;
      View leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }
      // Binds the nested layout only after the leaderboard view is known to be non-null.
      LeaderboardBinding binding_leaderboard = LeaderboardBinding.bind(leaderboard);

      id = R.id.leaderboard_title;
      BrinetiaTextView leaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTitle == null) {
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

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.x_symbol;
      ImageView xSymbol = ViewBindings.findChildViewById(rootView, id);
      if (xSymbol == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails if the root is not a
      // TouchCaptureConstraintLayout.
      return new ActivityGlobalLeaderboardBinding((TouchCaptureConstraintLayout) rootView,
          backButton, binding_leaderboard, leaderboardTitle, swipeContainer, title, topBar,
          xSymbol);
    }
    // Only reached through break missingId; turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
