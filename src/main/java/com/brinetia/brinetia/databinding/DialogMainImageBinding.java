/*
 * Gives typed access to the views of R.layout.dialog_main_image. The root ConstraintLayout is
 * exposed both through getRoot and as the genericDialog field. Inflation routes into bind, which
 * checks the required children in a fixed order. bind either builds the binding or throws, naming
 * the first id that is absent.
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

public final class DialogMainImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same reference as rootView. bind takes it from the root itself rather than from a child
     * lookup, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout genericDialog;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final BrinetiaTextView message;

    /**
     * Typed as the regular BrinetiaTextView rather than a bold one, so the layout must declare a
     * compatible class for this id.
     */
    @NonNull
    public final BrinetiaTextView positive;

    @NonNull
    public final BrinetiaTextView title;

    @NonNull
    public final View titleLine;

    private DialogMainImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout genericDialog, @NonNull ImageView mainImage,
            @NonNull BrinetiaTextView message, @NonNull BrinetiaTextView positive,
            @NonNull BrinetiaTextView title, @NonNull View titleLine) {
        this.rootView = rootView;
        this.genericDialog = genericDialog;
        this.mainImage = mainImage;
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
    public static DialogMainImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view without a parent and without attaching it, leaving placement to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root. The parent only supplies
        // layout params; a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_main_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root of another type throws ClassCastException
            // at once, before any absent child could be reported.
            ConstraintLayout genericDialog = (ConstraintLayout) rootView;
            // Storing the id before each search lets the code after the labelled block report
            // exactly which view stopped the lookup.
            id = R.id.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.message;
            BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.positive;
            BrinetiaTextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_line;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            // The second cast repeats the earlier one on the same object, so it cannot fail here.
            return new DialogMainImageBinding((ConstraintLayout) rootView, genericDialog, mainImage,
                    message, positive, title, titleLine);
        }
        // For example, if title is absent, id still holds R.id.title, and the exception text ends
        // with its resource name, "…id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
