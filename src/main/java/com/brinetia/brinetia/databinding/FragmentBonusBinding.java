/*
 * Gives typed access to the fragment_bonus layout, whose root is a BonusUnitsView holding a
 * SmoothPaginatedRecycler and a SwipeRefreshLayout. Both inflate overloads create the layout
 * without attaching it and then route the root through bind. bind checks both children by id and
 * constructs the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first id that was missing.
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

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView;

public final class FragmentBonusBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as BonusUnitsView, so callers need no cast.
   */
  @NonNull
  private final BonusUnitsView rootView;

  @NonNull
  public final SmoothPaginatedRecycler bonusRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRewardContainer;

  private FragmentBonusBinding(@NonNull BonusUnitsView rootView,
      @NonNull SmoothPaginatedRecycler bonusRecycler,
      @NonNull SwipeRefreshLayout swipeRewardContainer) {
    this.rootView = rootView;
    this.bonusRecycler = bonusRecycler;
    this.swipeRewardContainer = swipeRewardContainer;
  }

  @Override
  @NonNull
  public BonusUnitsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns the layout root itself; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a null result leaves it naming the missing view;
    // bonus_recycler is checked before swipe_reward_container.
    int id;
    missingId: {
      id = R.id.bonus_recycler;
      SmoothPaginatedRecycler bonusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bonusRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_reward_container;
      SwipeRefreshLayout swipeRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRewardContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a BonusUnitsView.
      return new FragmentBonusBinding((BonusUnitsView) rootView, bonusRecycler,
          swipeRewardContainer);
    }
    // Maps the numeric id to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
