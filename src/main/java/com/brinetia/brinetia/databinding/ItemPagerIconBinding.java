/*
 * Binds the pager icon item layout, a root holding an image and a shrinkable container, to typed
 * fields. Both inflate methods end in bind, which checks the two children in order and throws a
 * NullPointerException naming the first missing ID, or else builds the binding.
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

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemPagerIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ShrinkableConstraintLayout shrink;

    private ItemPagerIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ShrinkableConstraintLayout shrink) {
        this.rootView = rootView;
        this.image = image;
        this.shrink = shrink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters until added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the view is attached below only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_pager_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagerIconBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the first view that is
            // absent; for example, a missing image is reported even if shrink is missing too.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.shrink;
            ShrinkableConstraintLayout shrink = ViewBindings.findChildViewById(rootView, id);
            if (shrink == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root is cast and throws
            // ClassCastException if it is not a ConstraintLayout.
            return new ItemPagerIconBinding((ConstraintLayout) rootView, image, shrink);
        }
        // The full resource name replaces the bare number in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
