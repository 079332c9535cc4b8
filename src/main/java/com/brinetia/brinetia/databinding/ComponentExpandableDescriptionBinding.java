/*
 * Wraps the component_expandable_description layout in a holder whose public fields give typed
 * access to its views. Both inflate overloads build the tree detached, add it to a parent when
 * asked, and end in bind. bind finds each required child by ID and then either calls the private
 * constructor or throws, naming the first missing ID. The layout root serves both as getRoot and
 * as the expandableDescription field, so it must be a ConstraintLayout. The fields are final and
 * are set only through bind, so an instance never holds a null view.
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

public final class ComponentExpandableDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout expandableDescription;

    @NonNull
    public final ConstraintLayout expandableDescriptionClickable;

    @NonNull
    public final BrinetiaTextView expandableDescriptionMoreInfo;

    @NonNull
    public final BrinetiaTextView expandableDescriptionTextExtra;

    @NonNull
    public final BrinetiaTextView expandableDescriptionTextInit;

    @NonNull
    public final ConstraintLayout expandableDescriptionTextholder;

    @NonNull
    public final BrinetiaBoldTextView expandableDescriptionTitle;

    @NonNull
    public final View topDivider;

    private ComponentExpandableDescriptionBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout expandableDescription,
        @NonNull ConstraintLayout expandableDescriptionClickable,
        @NonNull BrinetiaTextView expandableDescriptionMoreInfo,
        @NonNull BrinetiaTextView expandableDescriptionTextExtra,
        @NonNull BrinetiaTextView expandableDescriptionTextInit,
        @NonNull ConstraintLayout expandableDescriptionTextholder,
        @NonNull BrinetiaBoldTextView expandableDescriptionTitle, @NonNull View topDivider) {
        this.rootView = rootView;
        this.expandableDescription = expandableDescription;
        this.expandableDescriptionClickable = expandableDescriptionClickable;
        this.expandableDescriptionMoreInfo = expandableDescriptionMoreInfo;
        this.expandableDescriptionTextExtra = expandableDescriptionTextExtra;
        this.expandableDescriptionTextInit = expandableDescriptionTextInit;
        this.expandableDescriptionTextholder = expandableDescriptionTextholder;
        this.expandableDescriptionTitle = expandableDescriptionTitle;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentExpandableDescriptionBinding inflate(
        @NonNull LayoutInflater inflater) {
        // A null parent and no attach leave the root detached and without parent layout params, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attach false even when attaching is wanted, because inflate with true
        // would return the parent instead of the layout root, and bind needs the root.
        // attachToParent true therefore requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.component_expandable_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentExpandableDescriptionBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup stores its ID and breaks out of this labelled block, skipping the
        // return, so falling out of the block always means id was set. Checks run in field order:
        // if text_init and top_divider are both absent, the error names text_init, the earlier
        // check.
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches below the
            // view it is given and never matches the root itself. A root that is not a
            // ConstraintLayout fails here with ClassCastException, before any child is checked.
            ConstraintLayout expandableDescription = (ConstraintLayout) rootView;

            ConstraintLayout expandableDescriptionClickable = ViewBindings.findChildViewById(rootView, R.id.expandable_description_clickable);
            if (expandableDescriptionClickable == null) {
                id = R.id.expandable_description_clickable;
                break missingId;
            }

            BrinetiaTextView expandableDescriptionMoreInfo = ViewBindings.findChildViewById(rootView, R.id.expandable_description_more_info);
            if (expandableDescriptionMoreInfo == null) {
                id = R.id.expandable_description_more_info;
                break missingId;
            }

            BrinetiaTextView expandableDescriptionTextExtra = ViewBindings.findChildViewById(rootView, R.id.expandable_description_text_extra);
            if (expandableDescriptionTextExtra == null) {
                id = R.id.expandable_description_text_extra;
                break missingId;
            }

            BrinetiaTextView expandableDescriptionTextInit = ViewBindings.findChildViewById(rootView, R.id.expandable_description_text_init);
            if (expandableDescriptionTextInit == null) {
                id = R.id.expandable_description_text_init;
                break missingId;
            }

            ConstraintLayout expandableDescriptionTextholder = ViewBindings.findChildViewById(rootView, R.id.expandable_description_textholder);
            if (expandableDescriptionTextholder == null) {
                id = R.id.expandable_description_textholder;
                break missingId;
            }

            BrinetiaBoldTextView expandableDescriptionTitle = ViewBindings.findChildViewById(rootView, R.id.expandable_description_title);
            if (expandableDescriptionTitle == null) {
                id = R.id.expandable_description_title;
                break missingId;
            }

            View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
            if (topDivider == null) {
                id = R.id.top_divider;
                break missingId;
            }

            return new ComponentExpandableDescriptionBinding((ConstraintLayout) rootView, expandableDescription, expandableDescriptionClickable, expandableDescriptionMoreInfo, expandableDescriptionTextExtra, expandableDescriptionTextInit, expandableDescriptionTextholder, expandableDescriptionTitle, topDivider);
        }
        // Turns the numeric ID into its package:type/entry resource name, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
