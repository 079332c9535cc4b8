/*
 * Binds the order-complete item layout, a root holding an image and a text view, to typed fields.
 * Both inflate methods end in bind, which looks up the two children in order and throws a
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemOrderCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final BrinetiaTextView criteria;

    private ItemOrderCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
            @NonNull BrinetiaTextView criteria) {
        this.rootView = rootView;
        this.check = check;
        this.criteria = criteria;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters until added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is added to it below only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_order_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCompleteBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // If check is missing, the block breaks with id still holding R.id.check, so the
            // message names check even when criteria is missing too.
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.criteria;
            BrinetiaTextView criteria = ViewBindings.findChildViewById(rootView, id);
            if (criteria == null) {
                break missingId;
            }

            // The root is cast directly and throws ClassCastException if it is not a
            // ConstraintLayout.
            return new ItemOrderCompleteBinding((ConstraintLayout) rootView, check, criteria);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
