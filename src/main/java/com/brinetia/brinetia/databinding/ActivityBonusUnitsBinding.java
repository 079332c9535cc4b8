/*
 * Gives typed access to the activity_bonus_units layout: its root, which also fills inviteView,
 * and three children found by id. inflate builds the tree and calls bind, which returns only when
 * every child exists and otherwise throws with the missing id's name.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView;

public final class ActivityBonusUnitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmoothPaginatedRecycler bonusRecycler;

    @NonNull
    public final BonusUnitsView bonusUnitsView;

    /**
     * The same object as rootView, since bind fills both from the one root.
     */
    @NonNull
    public final ConstraintLayout inviteView;

    @NonNull
    public final SwipeRefreshLayout swipeRewardContainer;

    private ActivityBonusUnitsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmoothPaginatedRecycler bonusRecycler,
            @NonNull BonusUnitsView bonusUnitsView,
            @NonNull ConstraintLayout inviteView,
            @NonNull SwipeRefreshLayout swipeRewardContainer) {
        this.rootView = rootView;
        this.bonusRecycler = bonusRecycler;
        this.bonusUnitsView = bonusUnitsView;
        this.inviteView = inviteView;
        this.swipeRewardContainer = swipeRewardContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBonusUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added before bind runs, so a bind
     * failure leaves it attached.
     */
    @NonNull
    public static ActivityBonusUnitsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bonus_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bonus_recycler, bonus_units_view and swipe_reward_container in that order, and
     * reports the first that is absent.
     */
    @NonNull
    public static ActivityBonusUnitsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bonus_recycler;
            SmoothPaginatedRecycler bonusRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bonusRecycler == null) {
                break missingId;
            }

            id = R.id.bonus_units_view;
            BonusUnitsView bonusUnitsView = ViewBindings.findChildViewById(rootView, id);
            if (bonusUnitsView == null) {
                break missingId;
            }

            // This cast runs between the second and third lookups. A root that is not a
            // ConstraintLayout throws ClassCastException here even when swipe_reward_container is
            // also missing, rather than the missing-view error.
            ConstraintLayout inviteView = (ConstraintLayout) rootView;

            id = R.id.swipe_reward_container;
            SwipeRefreshLayout swipeRewardContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeRewardContainer == null) {
                break missingId;
            }

            return new ActivityBonusUnitsBinding((ConstraintLayout) rootView, bonusRecycler,
                    bonusUnitsView, inviteView, swipeRewardContainer);
        }
        // Only reached by break, with id holding the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
