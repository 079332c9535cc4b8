/*
 * Wraps the inflated activity_unit_ledger layout in an object holding typed references to its six
 * required children, one of them a nested ComponentUnitsDisplayBinding. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks each child up by id, throws a
 * NullPointerException naming the first one absent, and otherwise builds the object through the
 * private constructor. The fields are final, so they refer to the same views for the life of the
 * binding.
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
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;

public final class ActivityUnitLedgerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * the concrete layout class so callers need no cast.
     */
    @NonNull
    private final TouchCaptureRelativeLayout rootView;

    @NonNull
    public final ConstraintLayout empty;

    @NonNull
    public final BrinetiaTextView emptyText;

    @NonNull
    public final BrinetiaBoldTextView name;

    @NonNull
    public final ConstraintLayout titleHolder;

    /**
     * Holds the child binding built from the units_layout view rather than that view itself.
     */
    @NonNull
    public final ComponentUnitsDisplayBinding unitsLayout;

    @NonNull
    public final View xButton;

    private ActivityUnitLedgerBinding(@NonNull TouchCaptureRelativeLayout rootView,
            @NonNull ConstraintLayout empty, @NonNull BrinetiaTextView emptyText,
            @NonNull BrinetiaBoldTextView name, @NonNull ConstraintLayout titleHolder,
            @NonNull ComponentUnitsDisplayBinding unitsLayout, @NonNull View xButton) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptyText = emptyText;
        this.name = name;
        this.titleHolder = titleHolder;
        this.unitsLayout = unitsLayout;
        this.xButton = xButton;
    }

    @Override
    @NonNull
    public TouchCaptureRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnitLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitLedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent, which bind needs. A true attachToParent requires a non-null parent, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_unit_ledger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitLedgerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.empty;
            ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty_text;
            BrinetiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.name;
            BrinetiaBoldTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title_holder;
            ConstraintLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
            if (titleHolder == null) {
                break missingId;
            }

            id = R.id.units_layout;
            View unitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (unitsLayout == null) {
                break missingId;
            }
            // Runs before x_button is checked, so any exception from the nested bind surfaces
            // ahead of a missing x_button.
            ComponentUnitsDisplayBinding binding_unitsLayout = ComponentUnitsDisplayBinding.bind(unitsLayout);

            id = R.id.x_button;
            View xButton = ViewBindings.findChildViewById(rootView, id);
            if (xButton == null) {
                break missingId;
            }

            // The cast runs only after all six children are found, so a root of another class
            // throws ClassCastException only when no child is missing.
            return new ActivityUnitLedgerBinding((TouchCaptureRelativeLayout) rootView, empty,
                    emptyText, name, titleHolder, binding_unitsLayout, xButton);
        }
        // Reached only by break, with id still holding the last id tried. For example, with name
        // absent the message names the name id, and title_holder, units_layout and x_button are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
