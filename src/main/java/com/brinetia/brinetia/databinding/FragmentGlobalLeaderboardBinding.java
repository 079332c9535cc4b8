/*
 * Binds the fragment_global_leaderboard layout, whose root is a SwipeRefreshLayout. bind finds the
 * included leaderboard view and wraps it in its own LeaderboardBinding. It then finds the title
 * and loader, and takes the root itself as swipeContainer. inflate builds the tree and defers to
 * bind. As in the other bindings, any missing id ends in an exception.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;

public final class FragmentGlobalLeaderboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding, not a View, so its own fields are reached through it.
   */
  @NonNull
  public final LeaderboardBinding leaderboard;

  @NonNull
  public final BrinetiaTextView leaderboardTitle;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentGlobalLeaderboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LeaderboardBinding leaderboard, @NonNull BrinetiaTextView leaderboardTitle,
      @NonNull LoaderView loader, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.leaderboard = leaderboard;
    this.leaderboardTitle = leaderboardTitle;
    this.loader = loader;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.leaderboard;
      View leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }
      // The nested bind runs right after the included view is found. Any exception it raises
      // passes out unchanged, before leaderboard_title is checked.
      LeaderboardBinding binding_leaderboard = LeaderboardBinding.bind(leaderboard);

      id = R.id.leaderboard_title;
      BrinetiaTextView leaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Uses the root itself, because the child search does not cover the root. A root of another
      // class throws ClassCastException here.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new FragmentGlobalLeaderboardBinding((SwipeRefreshLayout) rootView, binding_leaderboard,
          leaderboardTitle, loader, swipeContainer);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
