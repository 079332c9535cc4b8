/*
 * Binds the fragment_rewards layout to typed fields for the empty-rewards text, the loader, the
 * reward recycler and the swipe-to-refresh container. The layout's root is a RewardsView. inflate
 * creates the tree and passes its root to bind, which looks up the four views by id and wraps
 * them, with the root, in one immutable binding. getRoot returns the RewardsView itself, so
 * callers get that type without a cast. If any id is absent, bind throws and no binding is made.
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
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothRecyclerView;
import com.brinetia.brinetia.view.views.reward.RewardsView;

public final class FragmentRewardsBinding implements ViewBinding {
  /**
   * Typed as RewardsView, so the layout's root element must be that view or a subclass of it.
   */
  @NonNull
  private final RewardsView rootView;

  @NonNull
  public final BrinetiaTextView emptyRewards;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final SmoothRecyclerView rewardRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRewardContainer;

  private FragmentRewardsBinding(@NonNull RewardsView rootView,
      @NonNull BrinetiaTextView emptyRewards, @NonNull LoaderView loader,
      @NonNull SmoothRecyclerView rewardRecycler,
      @NonNull SwipeRefreshLayout swipeRewardContainer) {
    this.rootView = rootView;
    this.emptyRewards = emptyRewards;
    this.loader = loader;
    this.rewardRecycler = rewardRecycler;
    this.swipeRewardContainer = swipeRewardContainer;
  }

  @Override
  @NonNull
  public RewardsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root itself. The parent is added
    // below only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still set
    // to that view. Only the earliest missing id is reported, even if later ones are missing too.
    missingId: {
      id = R.id.empty_rewards;
      BrinetiaTextView emptyRewards = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewards == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.reward_recycler;
      SmoothRecyclerView rewardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_reward_container;
      SwipeRefreshLayout swipeRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRewardContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RewardsView.
      return new FragmentRewardsBinding((RewardsView) rootView, emptyRewards, loader, rewardRecycler,
          swipeRewardContainer);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
