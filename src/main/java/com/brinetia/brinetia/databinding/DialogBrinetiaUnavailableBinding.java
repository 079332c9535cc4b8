/*
 * Ties the views of R.layout.dialog_brinetia_unavailable to typed fields, so callers reach them
 * without looking them up by id. Both inflate overloads end in bind. bind looks up every required
 * child in a fixed order. It either returns a fully populated instance or throws, naming the first
 * id it could not find. The fields are all final, so a binding stays tied to the view tree it was
 * built from.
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

/**
 * Binding for R.layout.dialog_brinetia_unavailable; every field is non-null because bind() refuses
 * to construct with a missing view.
 */
public final class DialogBrinetiaUnavailableBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after its cast to ConstraintLayout; getRoot returns this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final BrinetiaTextView message;

    @NonNull
    public final BrinetiaBoldTextView positive;

    @NonNull
    public final BrinetiaBoldTextView title;

    @NonNull
    public final View titleLine;

    private DialogBrinetiaUnavailableBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image, @NonNull BrinetiaTextView message,
            @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaBoldTextView title,
            @NonNull View titleLine) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.positive = positive;
        this.title = title;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBrinetiaUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is built detached; the caller must place
        // getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBrinetiaUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and attaching is done by hand afterwards. The parent is still passed so that
        // its layout params can be generated. If attachToParent is true, parent must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.dialog_brinetia_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBrinetiaUnavailableBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search. When a lookup returns null, the break leaves the
        // block with id naming that view, and the later views are never searched.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.positive;
            BrinetiaBoldTextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_line;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            // The cast runs only after all five children are found. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException, not with the
            // missing-view error.
            return new DialogBrinetiaUnavailableBinding((ConstraintLayout) rootView, image, message,
                    positive, title, titleLine);
        }
        // getResourceName returns the full "package:type/entry" name, so a missing message view
        // yields an exception text ending in "id/message".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
