/*
 * Gives typed access to the views of the your_badges_item layout: the badges list, the yes and no
 * buttons, a close view and the title. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id and builds the binding only once all five are found; otherwise it
 * throws. Callers then use the public fields, and getRoot for the container.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class YourBadgesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView badges;

    @NonNull
    public final BrinetiaBoldTextView btnNo;

    @NonNull
    public final BrinetiaBoldTextView btnYes;

    @NonNull
    public final View closeX;

    @NonNull
    public final BrinetiaBoldTextView title;

    /**
     * Reached only through bind, once each view has been checked.
     */
    private YourBadgesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView badges, @NonNull BrinetiaBoldTextView btnNo,
            @NonNull BrinetiaBoldTextView btnYes, @NonNull View closeX,
            @NonNull BrinetiaBoldTextView title) {
        this.rootView = rootView;
        this.badges = badges;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.closeX = closeX;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YourBadgesItemBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, break skips to the throw below with id still holding that
        // view's id. For example, a layout lacking close_x fails naming close_x, and title is
        // never looked up.
        missingId: {
            id = R.id.badges;
            RecyclerView badges = ViewBindings.findChildViewById(rootView, id);
            if (badges == null) {
                break missingId;
            }

            id = R.id.btn_no;
            BrinetiaBoldTextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            BrinetiaBoldTextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.close_x;
            View closeX = ViewBindings.findChildViewById(rootView, id);
            if (closeX == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The bound view must itself be a ConstraintLayout, or this cast throws.
            return new YourBadgesItemBinding((ConstraintLayout) rootView, badges, btnNo, btnYes,
                    closeX, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended; for a missing yes button
        // the name ends in id/btn_yes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YourBadgesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YourBadgesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than the parent, so bind
        // always sees the item's own root. Attaching happens afterwards by hand, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.your_badges_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
