/*
 * Binds the views of R.layout.dialog_newsletter_email to typed fields. Besides the title, message
 * and two buttons, the layout holds an EmailEditText input and an ImageView named loader. Callers
 * either inflate the layout through one of two overloads or hand an existing tree to bind, and
 * both routes end in bind's checks. bind searches nine children in a fixed order and throws on the
 * first absent one, so a partly filled binding is never returned. The root must be a
 * ConstraintLayout, and it is cast only once every child is found.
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
import com.brinetia.brinetia.component.text.editText.EmailEditText;

public final class DialogNewsletterEmailBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it unchanged, and the inflate overloads do not keep
     * a separate reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView details;

    @NonNull
    public final ImageView image;

    /**
     * The generic lookup result is cast to EmailEditText when assigned in bind, so a layout that
     * declares a different class for this id throws ClassCastException there.
     */
    @NonNull
    public final EmailEditText input;

    /**
     * Held as an ImageView like image, so both must be ImageView instances, or subclasses of it,
     * in the layout.
     */
    @NonNull
    public final ImageView loader;

    @NonNull
    public final BrinetiaTextView message;

    @NonNull
    public final BrinetiaBoldTextView negative;

    @NonNull
    public final BrinetiaBoldTextView positive;

    @NonNull
    public final BrinetiaBoldTextView title;

    @NonNull
    public final View titleLine;

    private DialogNewsletterEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrinetiaTextView details, @NonNull ImageView image,
            @NonNull EmailEditText input, @NonNull ImageView loader, @NonNull BrinetiaTextView message,
            @NonNull BrinetiaBoldTextView negative, @NonNull BrinetiaBoldTextView positive,
            @NonNull BrinetiaBoldTextView title, @NonNull View titleLine) {
        this.rootView = rootView;
        this.details = details;
        this.image = image;
        this.input = input;
        this.loader = loader;
        this.message = message;
        this.negative = negative;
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
    public static DialogNewsletterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the caller gets an unattached tree and must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsletterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's root, which bind
        // needs. Attaching then happens only on request, and a null parent with attachToParent
        // true makes addView throw.
        View root = inflater.inflate(R.layout.dialog_newsletter_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsletterEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the search. A break on the first null result therefore
        // leaves the id of the absent view for the error message, and the remaining views are not
        // looked up.
        missingId: {
            id = R.id.details;
            BrinetiaTextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.input;
            // Of the nine lookups, only this one targets a class from the app's own component
            // package rather than the shared text components.
            EmailEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.loader;
            ImageView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.message;
            BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negative;
            BrinetiaBoldTextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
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

            // Constructed only when all nine lookups succeeded. The ConstraintLayout cast is the
            // last check, so a wrong root type surfaces as ClassCastException rather than the
            // missing-view error.
            return new DialogNewsletterEmailBinding((ConstraintLayout) rootView, details, image,
                    input, loader, message, negative, positive, title, titleLine);
        }
        // The full resource name is "package:type/entry", so an absent loader gives text ending in
        // "id/loader".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
