/*
 * Binds the explanation layout, whose root is itself a TouchCaptureConstraintLayout, to three text
 * views found by ID beneath it. inflate creates the layout detached, adds it to the parent only on
 * request, and passes the root to bind. bind either returns a complete instance or throws, naming
 * the first missing ID.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityExplanationBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView expBody;

    @NonNull
    public final BrinetiaTextView expTitle;

    @NonNull
    public final BrinetiaTextView expX;

    /**
     * This is the same object as rootView: bind assigns both from the root, so no lookup is made
     * for it, and a change through either reference affects the one view.
     */
    @NonNull
    public final TouchCaptureConstraintLayout explanation;

    private ActivityExplanationBinding(@NonNull
    TouchCaptureConstraintLayout rootView, @NonNull
    BrinetiaTextView expBody, @NonNull
    BrinetiaTextView expTitle, @NonNull
    BrinetiaTextView expX, @NonNull
    TouchCaptureConstraintLayout explanation) {
        this.rootView = rootView;
        this.expBody = expBody;
        this.expTitle = expTitle;
        this.expX = expX;
        this.explanation = explanation;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExplanationBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExplanationBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off here so that the call returns the layout's root, not the
        // parent; if attachToParent is true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_explanation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExplanationBinding bind(@NonNull
    View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Because id keeps its last value when the block breaks, the error names exactly the
        // lookup that failed. If only exp_x is absent, for example, id holds R.id.exp_x and the
        // message names exp_x.
        missingId: {
            id = R.id.exp_body;
            BrinetiaTextView expBody = ViewBindings.findChildViewById(rootView, id);
            if (expBody == null) {
                break missingId;
            }
            id = R.id.exp_title;
            BrinetiaTextView expTitle = ViewBindings.findChildViewById(rootView, id);
            if (expTitle == null) {
                break missingId;
            }
            id = R.id.exp_x;
            BrinetiaTextView expX = ViewBindings.findChildViewById(rootView, id);
            if (expX == null) {
                break missingId;
            }
            // The root needs no lookup because it is the explanation view itself; the cast throws
            // ClassCastException if bind is given a root of another type.
            TouchCaptureConstraintLayout explanation = (TouchCaptureConstraintLayout) rootView;
            return new ActivityExplanationBinding((TouchCaptureConstraintLayout) rootView, expBody, expTitle, expX, explanation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
