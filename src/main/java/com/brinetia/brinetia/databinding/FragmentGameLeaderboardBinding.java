/*
 * Binds the fragment_game_leaderboard layout, rooted at a SmoothSwipeRefresh, to typed view
 * references. bind checks each child in turn and fails on the first missing id. For the
 * leaderboard child it builds a nested LeaderboardBinding instead of holding the bare view. The
 * root also fills swipeContainer, so that field and getRoot return one object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.views.SmoothSwipeRefresh;

public final class FragmentGameLeaderboardBinding implements ViewBinding {
  @NonNull
  private final SmoothSwipeRefresh rootView;

  /**
   * A nested binding built from the leaderboard child view, not a view itself.
   */
  @NonNull
  public final LeaderboardBinding leaderboard;

  @NonNull
  public final BrinetiaBoldTextView leaderboardFirst;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmoothSwipeRefresh swipeContainer;

  private FragmentGameLeaderboardBinding(@NonNull SmoothSwipeRefresh rootView,
      @NonNull LeaderboardBinding leaderboard, @NonNull BrinetiaBoldTextView leaderboardFirst,
      @NonNull LoaderView loader, @NonNull NestedScrollView scrollView,
      @NonNull SmoothSwipeRefresh swipeContainer) {
    this.rootView = rootView;
    this.leaderboard = leaderboard;
    this.leaderboardFirst = leaderboardFirst;
    this.loader = loader;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SmoothSwipeRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_game_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameLeaderboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.leaderboard;
      View leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }
      // The nested bind runs before leaderboard_first and the later ids are checked. Any exception
      // it raises surfaces first, and the rest are never searched.
      LeaderboardBinding binding_leaderboard = LeaderboardBinding.bind(leaderboard);

      id = R.id.leaderboard_first;
      BrinetiaBoldTextView leaderboardFirst = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFirst == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The swipe container is the root itself, which findChildViewById would not find. It is cast
      // instead of looked up and needs no null check.
      SmoothSwipeRefresh swipeContainer = (SmoothSwipeRefresh) rootView;

      return new FragmentGameLeaderboardBinding((SmoothSwipeRefresh) rootView, binding_leaderboard,
          leaderboardFirst, loader, scrollView, swipeContainer);
    }
    // id is the one assigned just before the failed check, for example R.id.loader when only the
    // loader is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
