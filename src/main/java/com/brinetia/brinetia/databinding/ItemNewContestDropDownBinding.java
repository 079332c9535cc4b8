/*
 * Binds the new-contest drop-down item layout to typed fields, so callers reach its button,
 * images, texts and containers without their own lookups. Both inflate methods inflate the layout
 * and then hand the root to bind; callers that already hold an inflated root can call bind
 * directly. bind looks up twelve required children in a fixed order, throws a NullPointerException
 * naming the first ID it cannot find, and otherwise passes every view to the private constructor.
 * The root view is used twice, as the value getRoot returns and as contestRoot.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class ItemNewContestDropDownBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object as contestRoot, because bind
     * casts the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PressableButton contestButton;

    @NonNull
    public final ConstraintLayout contestButtonHolder;

    @NonNull
    public final ImageView contestIcon;

    /**
     * Not found by a child lookup: bind fills it with the root view itself, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contestRoot;

    @NonNull
    public final BrinetiaTextView contestSubtitle;

    @NonNull
    public final BrinetiaBoldTextView contestTitle;

    @NonNull
    public final BrinetiaBoldTextView endsIn;

    @NonNull
    public final ConstraintLayout endsInLayout;

    @NonNull
    public final BrinetiaTextView enterToWin;

    @NonNull
    public final ImageView prizeImage;

    @NonNull
    public final BrinetiaBoldTextView prizeName;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ImageView unitImage;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ItemNewContestDropDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull PressableButton contestButton,
            @NonNull ConstraintLayout contestButtonHolder, @NonNull ImageView contestIcon,
            @NonNull ConstraintLayout contestRoot, @NonNull BrinetiaTextView contestSubtitle,
            @NonNull BrinetiaBoldTextView contestTitle, @NonNull BrinetiaBoldTextView endsIn,
            @NonNull ConstraintLayout endsInLayout, @NonNull BrinetiaTextView enterToWin,
            @NonNull ImageView prizeImage, @NonNull BrinetiaBoldTextView prizeName,
            @NonNull ConstraintLayout topContainer, @NonNull ImageView unitImage) {
        this.rootView = rootView;
        this.contestButton = contestButton;
        this.contestButtonHolder = contestButtonHolder;
        this.contestIcon = contestIcon;
        this.contestRoot = contestRoot;
        this.contestSubtitle = contestSubtitle;
        this.contestTitle = contestTitle;
        this.endsIn = endsIn;
        this.endsInLayout = endsInLayout;
        this.enterToWin = enterToWin;
        this.prizeImage = prizeImage;
        this.prizeName = prizeName;
        this.topContainer = topContainer;
        this.unitImage = unitImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewContestDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until a
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewContestDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent without adding the view, and the add happens below only when asked. With
        // attachToParent true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_new_contest_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewContestDropDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id naming the view that
            // failed. For example, if contest_button is present but contest_button_holder is not,
            // the block breaks at the second check with id equal to R.id.contest_button_holder.
            id = R.id.contest_button;
            // findChildViewById searches the root's children, not the root itself. Its generic
            // result is cast at this assignment, so a child with this ID but another view class
            // throws ClassCastException here instead of giving null.
            PressableButton contestButton = ViewBindings.findChildViewById(rootView, id);
            if (contestButton == null) {
                break missingId;
            }

            id = R.id.contest_button_holder;
            ConstraintLayout contestButtonHolder = ViewBindings.findChildViewById(rootView, id);
            if (contestButtonHolder == null) {
                break missingId;
            }

            id = R.id.contest_icon;
            ImageView contestIcon = ViewBindings.findChildViewById(rootView, id);
            if (contestIcon == null) {
                break missingId;
            }

            // The root cannot be found by a child lookup, so it is cast instead; this throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout contestRoot = (ConstraintLayout) rootView;

            id = R.id.contest_subtitle;
            BrinetiaTextView contestSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (contestSubtitle == null) {
                break missingId;
            }

            id = R.id.contest_title;
            BrinetiaBoldTextView contestTitle = ViewBindings.findChildViewById(rootView, id);
            if (contestTitle == null) {
                break missingId;
            }

            id = R.id.ends_in;
            BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
            if (endsIn == null) {
                break missingId;
            }

            id = R.id.ends_in_layout;
            ConstraintLayout endsInLayout = ViewBindings.findChildViewById(rootView, id);
            if (endsInLayout == null) {
                break missingId;
            }

            id = R.id.enter_to_win;
            BrinetiaTextView enterToWin = ViewBindings.findChildViewById(rootView, id);
            if (enterToWin == null) {
                break missingId;
            }

            id = R.id.prize_image;
            ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
            if (prizeImage == null) {
                break missingId;
            }

            id = R.id.prize_name;
            BrinetiaBoldTextView prizeName = ViewBindings.findChildViewById(rootView, id);
            if (prizeName == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.unit_image;
            ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
            if (unitImage == null) {
                break missingId;
            }

            // Reached only when all twelve child lookups returned a view.
            return new ItemNewContestDropDownBinding((ConstraintLayout) rootView, contestButton,
                    contestButtonHolder, contestIcon, contestRoot, contestSubtitle, contestTitle,
                    endsIn, endsInLayout, enterToWin, prizeImage, prizeName, topContainer,
                    unitImage);
        }
        // getResourceName turns the numeric ID into its full package, type and entry name, so the
        // message names the view and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
