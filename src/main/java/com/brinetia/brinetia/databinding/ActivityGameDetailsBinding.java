/*
 * View binding for the game details layout, holding typed references to its back button, tab
 * strip, spinner, view pager, tutorial container and related views. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and then passes the root to bind. bind
 * resolves ten child ids in a fixed order and either builds the binding or throws an exception
 * naming the first missing one. Nothing is cached between calls, so each bind looks up every view
 * again.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.view.viewPager.game.GameDetailsViewPager;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

@SuppressWarnings("unused")
public final class ActivityGameDetailsBinding implements ViewBinding {

    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView dots;

    @NonNull
    public final ConstraintLayout dotsHolder;

    /**
     * The root layout itself, identical to rootView. bind takes it by cast, not by id lookup.
     */
    @NonNull
    public final TouchCaptureConstraintLayout gameDetails;

    @NonNull
    public final AppBarLayout indicator;

    @NonNull
    public final NoDefaultSpinner spinner;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final BrinetiaBoldTextView title;

    @NonNull
    public final View topCoverView;

    @NonNull
    public final ConstraintLayout tutorialContainer;

    @NonNull
    public final GameDetailsViewPager viewpager;

    /**
     * Instances come only from bind, which has already checked that every argument is non-null.
     */
    private ActivityGameDetailsBinding(
            @NonNull TouchCaptureConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView dots, @NonNull ConstraintLayout dotsHolder,
            @NonNull TouchCaptureConstraintLayout gameDetails, @NonNull AppBarLayout indicator,
            @NonNull NoDefaultSpinner spinner, @NonNull TabLayout tabs,
            @NonNull BrinetiaBoldTextView title, @NonNull View topCoverView,
            @NonNull ConstraintLayout tutorialContainer, @NonNull GameDetailsViewPager viewpager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dots = dots;
        this.dotsHolder = dotsHolder;
        this.gameDetails = gameDetails;
        this.indicator = indicator;
        this.spinner = spinner;
        this.tabs = tabs;
        this.title = title;
        this.topCoverView = topCoverView;
        this.tutorialContainer = tutorialContainer;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_details, parent, false);
        // Passing true with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.back_button;
            // Each lookup searches the descendants of rootView. The first null breaks out of the
            // block with id left at that view's identifier.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.dots;
            ImageView dots = ViewBindings.findChildViewById(rootView, id);
            if (dots == null) {
                break missingId;
            }

            id = R.id.dots_holder;
            ConstraintLayout dotsHolder = ViewBindings.findChildViewById(rootView, id);
            if (dotsHolder == null) {
                break missingId;
            }

            // This cast sits between lookups, so a wrong root type is reported only when
            // back_button, dots and dots_holder have all been found. If one of those three is
            // missing, the missing-view exception is thrown instead.
            TouchCaptureConstraintLayout gameDetails = (TouchCaptureConstraintLayout) rootView;

            id = R.id.indicator;
            AppBarLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.spinner;
            NoDefaultSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_cover_view;
            View topCoverView = ViewBindings.findChildViewById(rootView, id);
            if (topCoverView == null) {
                break missingId;
            }

            id = R.id.tutorial_container;
            ConstraintLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
            if (tutorialContainer == null) {
                break missingId;
            }

            // This is the last check, so reaching the constructor means all ten lookups succeeded.
            id = R.id.viewpager;
            GameDetailsViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several parameters
            // share the ImageView and ConstraintLayout types, so a swapped pair would still
            // compile but bind the wrong view.
            return new ActivityGameDetailsBinding((TouchCaptureConstraintLayout) rootView, backButton,
                    dots, dotsHolder, gameDetails, indicator, spinner, tabs, title, topCoverView,
                    tutorialContainer, viewpager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, a missing tabs view is reported under its tabs resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
