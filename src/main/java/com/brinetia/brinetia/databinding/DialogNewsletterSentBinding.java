/*
 * Connects the views of R.layout.dialog_newsletter_sent to typed fields. Alongside the title,
 * message, image, details and two buttons, the layout carries a read-only email text and a
 * TextList from the app's component package. inflate feeds a freshly built tree into bind, or
 * callers pass an existing one to bind directly. bind checks nine child ids in a fixed order and
 * throws on the first one absent, so a returned binding always has every field set. The
 * ConstraintLayout cast of the root happens last, after all child lookups pass.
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
import com.brinetia.brinetia.component.text.textListView.TextList;

public final class DialogNewsletterSentBinding implements ViewBinding {
    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView details;

    @NonNull
    public final BrinetiaTextView email;

    @NonNull
    public final ImageView image;

    /**
     * TextList comes from the app's own component package. The layout must declare that class, or
     * a subclass, for R.id.list, or assigning the lookup result throws ClassCastException.
     */
    @NonNull
    public final TextList list;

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

    private DialogNewsletterSentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrinetiaTextView details, @NonNull BrinetiaTextView email,
            @NonNull ImageView image, @NonNull TextList list, @NonNull BrinetiaTextView message,
            @NonNull BrinetiaBoldTextView negative, @NonNull BrinetiaBoldTextView positive,
            @NonNull BrinetiaBoldTextView title, @NonNull View titleLine) {
        this.rootView = rootView;
        this.details = details;
        this.email = email;
        this.image = image;
        this.list = list;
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
    public static DialogNewsletterSentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with a null parent and without attaching it; placing getRoot() is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewsletterSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the layout's root for bind, while a given parent
        // still supplies layout params. attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.dialog_newsletter_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewsletterSentBinding bind(@NonNull View rootView) {
        int id;
        // Writing id before each search means the break, taken on the first null result, leaves
        // the absent view's id for the error, and no further lookups run.
        missingId: {
            id = R.id.details;
            BrinetiaTextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.email;
            BrinetiaTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.list;
            // A null result here means no view with R.id.list was found; if one exists under that
            // id but is not a TextList, the cast fails instead of returning null.
            TextList list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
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

            // Reached only when all nine children exist. The root cast is the final check, so a
            // wrong root type shows up as ClassCastException, not as a missing-view error.
            return new DialogNewsletterSentBinding((ConstraintLayout) rootView, details, email,
                    image, list, message, negative, positive, title, titleLine);
        }
        // The exception text carries the full "package:type/entry" name; an absent list view, for
        // instance, gives text ending in "id/list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
