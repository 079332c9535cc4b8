/*
 * Binds the item_gxp_history_header layout, which, unlike the entry bindings, exposes no
 * background field, so the root is reachable only through getRoot. bind looks up five required
 * children by id and throws a NullPointerException naming the first one missing. Only when all
 * five exist does it cast the root and build the binding, whose final fields never change
 * afterwards.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemGxpHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout gxpHistoryDescription;

    @NonNull
    public final ConstraintLayout gxpHistoryListTitle;

    @NonNull
    public final ConstraintLayout gxpHistoryProgress;

    @NonNull
    public final BrinetiaTextView gxpHistoryRecyclerSubtitle;

    @NonNull
    public final BrinetiaBoldTextView gxpHistoryRecyclerTitle;

    /**
     * Assigns the five children and the root with no checks; being private, it runs only after
     * bind has verified them.
     */
    private ItemGxpHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout gxpHistoryDescription,
            @NonNull ConstraintLayout gxpHistoryListTitle,
            @NonNull ConstraintLayout gxpHistoryProgress,
            @NonNull BrinetiaTextView gxpHistoryRecyclerSubtitle,
            @NonNull BrinetiaBoldTextView gxpHistoryRecyclerTitle) {
        this.rootView = rootView;
        this.gxpHistoryDescription = gxpHistoryDescription;
        this.gxpHistoryListTitle = gxpHistoryListTitle;
        this.gxpHistoryProgress = gxpHistoryProgress;
        this.gxpHistoryRecyclerSubtitle = gxpHistoryRecyclerSubtitle;
        this.gxpHistoryRecyclerTitle = gxpHistoryRecyclerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the caller must attach getRoot() and the root's layout
     * attributes from the layout file are not applied.
     */
    @NonNull
    public static ItemGxpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because parent.addView is called
     * without a guard.
     */
    @NonNull
    public static ItemGxpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the layout root, not the parent; the manual
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.item_gxp_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, no cast happens up front: a root that is not a ConstraintLayout
     * passes every lookup and only fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static ItemGxpHistoryHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so the exception can name the failing view; in this
            // order, a header missing both gxp_history_progress and gxp_history_recycler_title
            // reports gxp_history_progress.
            id = R.id.gxp_history_description;
            ConstraintLayout gxpHistoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryDescription == null) {
                break missingId;
            }

            id = R.id.gxp_history_list_title;
            ConstraintLayout gxpHistoryListTitle = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryListTitle == null) {
                break missingId;
            }

            id = R.id.gxp_history_progress;
            ConstraintLayout gxpHistoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryProgress == null) {
                break missingId;
            }

            id = R.id.gxp_history_recycler_subtitle;
            BrinetiaTextView gxpHistoryRecyclerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryRecyclerSubtitle == null) {
                break missingId;
            }

            id = R.id.gxp_history_recycler_title;
            BrinetiaBoldTextView gxpHistoryRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryRecyclerTitle == null) {
                break missingId;
            }

            // The root is cast here, after all five lookups have passed.
            return new ItemGxpHistoryHeaderBinding((ConstraintLayout) rootView, gxpHistoryDescription,
                    gxpHistoryListTitle, gxpHistoryProgress, gxpHistoryRecyclerSubtitle,
                    gxpHistoryRecyclerTitle);
        }
        // Turns the id into a name such as <package>:id/gxp_history_list_title for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
