/*
 * Binds the no-contest drop-down item layout to typed fields for its background and chest images,
 * its three text views and its text holder. Both inflate methods end in bind, which checks the six
 * required children in a fixed order and either throws a NullPointerException naming the first
 * missing ID or builds the binding through the private constructor.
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

public final class ItemNoContestDropDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView centerBackground;

    @NonNull
    public final BrinetiaTextView contestSubtitle;

    @NonNull
    public final BrinetiaBoldTextView contestTitle;

    @NonNull
    public final BrinetiaBoldTextView description;

    @NonNull
    public final ImageView noContestChest;

    @NonNull
    public final ConstraintLayout textHolder;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private ItemNoContestDropDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView centerBackground, @NonNull BrinetiaTextView contestSubtitle,
            @NonNull BrinetiaBoldTextView contestTitle, @NonNull BrinetiaBoldTextView description,
            @NonNull ImageView noContestChest, @NonNull ConstraintLayout textHolder) {
        this.rootView = rootView;
        this.centerBackground = centerBackground;
        this.contestSubtitle = contestSubtitle;
        this.contestTitle = contestTitle;
        this.description = description;
        this.noContestChest = noContestChest;
        this.textHolder = textHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoContestDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters until a caller
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoContestDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters; the view is added to it below, and
        // only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_no_contest_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoContestDropDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so when a lookup returns null the break leaves id
            // naming that view, and later views are never checked.
            id = R.id.center_background;
            ImageView centerBackground = ViewBindings.findChildViewById(rootView, id);
            if (centerBackground == null) {
                break missingId;
            }

            // contest_subtitle and contest_title are also used by the new-contest layout, but
            // lookups search only below this root, so they resolve to this layout's own views.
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

            id = R.id.description;
            BrinetiaBoldTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.no_contest_chest;
            ImageView noContestChest = ViewBindings.findChildViewById(rootView, id);
            if (noContestChest == null) {
                break missingId;
            }

            id = R.id.text_holder;
            ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            // The root is cast, not looked up, and a root of any other class throws
            // ClassCastException here.
            return new ItemNoContestDropDownBinding((ConstraintLayout) rootView,
                    centerBackground, contestSubtitle, contestTitle, description, noContestChest,
                    textHolder);
        }
        // The resource name gives the message a readable ID in place of the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
