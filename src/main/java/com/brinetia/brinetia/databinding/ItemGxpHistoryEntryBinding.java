/*
 * Binds the item_gxp_history_entry layout, whose root ConstraintLayout is held privately and also
 * exposed as background, along with six required children that bind finds by id. inflate builds
 * the tree and defers to bind, which throws a NullPointerException naming the first child it
 * cannot find. A returned binding therefore always holds all seven views in final fields.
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

public final class ItemGxpHistoryEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view under a public name; bind passes the same cast root for this field and for
     * rootView.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final BrinetiaTextView empty;

    @NonNull
    public final BrinetiaBoldTextView gxpAmount;

    @NonNull
    public final BrinetiaBoldTextView gxpDate;

    @NonNull
    public final ConstraintLayout gxpHistoryEntry;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView mask;

    /**
     * Being private, it is called only from bind, which has already null-checked every argument.
     */
    private ItemGxpHistoryEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout background, @NonNull BrinetiaTextView empty,
            @NonNull BrinetiaBoldTextView gxpAmount, @NonNull BrinetiaBoldTextView gxpDate,
            @NonNull ConstraintLayout gxpHistoryEntry, @NonNull ImageView image,
            @NonNull ImageView mask) {
        this.rootView = rootView;
        this.background = background;
        this.empty = empty;
        this.gxpAmount = gxpAmount;
        this.gxpDate = gxpDate;
        this.gxpHistoryEntry = gxpHistoryEntry;
        this.image = image;
        this.mask = mask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGxpHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root itself only when
     * attachToParent is true, which requires a non-null parent; the result always wraps the layout
     * root.
     */
    @NonNull
    public static ItemGxpHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gxp_history_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to ConstraintLayout first, so a root of any other type throws
     * ClassCastException before the six lookups.
     */
    @NonNull
    public static ItemGxpHistoryEntryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            ConstraintLayout background = (ConstraintLayout) rootView;

            // Lookups run in this order, and id is set before each one; if empty and mask are both
            // absent, the reported name is the one for empty.
            id = R.id.empty;
            BrinetiaTextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.gxp_amount;
            BrinetiaBoldTextView gxpAmount = ViewBindings.findChildViewById(rootView, id);
            if (gxpAmount == null) {
                break missingId;
            }

            id = R.id.gxp_date;
            BrinetiaBoldTextView gxpDate = ViewBindings.findChildViewById(rootView, id);
            if (gxpDate == null) {
                break missingId;
            }

            id = R.id.gxp_history_entry;
            ConstraintLayout gxpHistoryEntry = ViewBindings.findChildViewById(rootView, id);
            if (gxpHistoryEntry == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mask;
            ImageView mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            // Only reached once all six children are non-null.
            return new ItemGxpHistoryEntryBinding((ConstraintLayout) rootView, background, empty,
                    gxpAmount, gxpDate, gxpHistoryEntry, image, mask);
        }
        // getResourceName gives the full name, for example <package>:id/gxp_date, for the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
