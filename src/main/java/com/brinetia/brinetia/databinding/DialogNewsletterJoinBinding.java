/*
 * Maps the views of R.layout.dialog_newsletter_join onto typed fields. The email address is shown
 * here as a BrinetiaTextView, and a separate email_change text view sits beside it. Callers
 * inflate through either overload or bind an existing tree; both paths converge on bind. bind
 * verifies nine children in a fixed order and throws, naming the first one absent, so callers
 * never see a partially filled binding. The root must be a ConstraintLayout, and that cast is done
 * only after every lookup has succeeded.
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

public final class DialogNewsletterJoinBinding implements ViewBinding {
    /**
     * The object passed into bind; getRoot hands back exactly this reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView details;

    /**
     * A read-only BrinetiaTextView, not an editable field; the layout must declare a compatible
     * class for R.id.email, or bind fails when casting the lookup result.
     */
    @NonNull
    public final BrinetiaTextView email;

    /**
     * Looked up under R.id.email_change; the field name is the camel-case form of that id.
     */
    @NonNull
    public final BrinetiaTextView emailChange;

    @NonNull
    public final ImageView image;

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

    private DialogNewsletterJoinBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrinetiaTextView details, @NonNull BrinetiaTextView email,
            @NonNull BrinetiaTextView emailChange, @NonNull ImageView image,
            @NonNull BrinetiaTextView message, @NonNull BrinetiaBoldTextView negative,
            @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaBoldTextView title,
            @NonNull View titleLine) {
        this.rootView = rootView;
        this.details = details;
        this.email = email;
        this.emailChange = emailChange;
        this.image = image;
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
    public static DialogNewsletterJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned tree is free-standing until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsletterJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind. The
        // parent, when given, only shapes the layout params. Passing true for attachToParent with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_newsletter_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsletterJoinBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every search, so when a lookup comes back null and the break runs,
        // id identifies the absent view and later lookups are skipped.
        missingId: {
            id = R.id.details;
            BrinetiaTextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.email;
            // The generic return of findChildViewById is cast to BrinetiaTextView on assignment,
            // so a mismatched view class throws ClassCastException here rather than returning
            // null.
            BrinetiaTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_change;
            BrinetiaTextView emailChange = ViewBindings.findChildViewById(rootView, id);
            if (emailChange == null) {
                break missingId;
            }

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

            // Built only after all nine views were found. The root cast comes last, so a
            // non-ConstraintLayout root fails here with ClassCastException, after the child
            // checks.
            return new DialogNewsletterJoinBinding((ConstraintLayout) rootView, details, email,
                    emailChange, image, message, negative, positive, title, titleLine);
        }
        // getResourceName gives the full "package:type/entry" form; with email_change absent, the
        // message ends in "id/email_change".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
