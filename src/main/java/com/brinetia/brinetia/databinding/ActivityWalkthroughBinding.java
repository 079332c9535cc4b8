/*
 * Holds typed references to the views of the walkthrough layout so callers need no repeated
 * lookups. Both inflate overloads build the view tree from R.layout.activity_walkthrough and pass
 * its root to bind. bind finds each required child by id and either returns a fully populated
 * binding or throws, naming the first view it could not find. The constructor is private, so
 * instances come only from bind, and every public field is non-null once a caller holds one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.dots.DotCount;

public final class ActivityWalkthroughBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DotCount dotCount;

    @NonNull
    public final View leftClick;

    @NonNull
    public final BrinetiaBoldTextView next;

    @NonNull
    public final View rightClick;

    @NonNull
    public final LottieAnimationView walkthroughAnimation;

    @NonNull
    public final ImageView walkthroughSplotch;

    @NonNull
    public final BrinetiaBoldTextView walkthroughText;

    /**
     * Private: only bind calls this, and only after every lookup has succeeded, so no argument is
     * ever null here.
     */
    private ActivityWalkthroughBinding(@NonNull ConstraintLayout rootView, @NonNull DotCount dotCount,
            @NonNull View leftClick, @NonNull BrinetiaBoldTextView next, @NonNull View rightClick,
            @NonNull LottieAnimationView walkthroughAnimation, @NonNull ImageView walkthroughSplotch,
            @NonNull BrinetiaBoldTextView walkthroughText) {
        this.rootView = rootView;
        this.dotCount = dotCount;
        this.leftClick = leftClick;
        this.next = next;
        this.rightClick = rightClick;
        this.walkthroughAnimation = walkthroughAnimation;
        this.walkthroughSplotch = walkthroughSplotch;
        this.walkthroughText = walkthroughText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params to the root, and the
        // caller must place getRoot() in the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, even when attachToParent is true; the parent only supplies
        // layout params, and the explicit addView below does the attaching. When attachToParent is
        // true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break out of the labeled block it still
        // holds the id of the first view that was not found. Lookups run in field order: with
        // dotCount present and leftClick absent, the error names leftClick.
        int id;
        missingId: {
            id = R.id.dotCount;
            DotCount dotCount = ViewBindings.findChildViewById(rootView, id);
            if (dotCount == null) {
                break missingId;
            }

            id = R.id.leftClick;
            View leftClick = ViewBindings.findChildViewById(rootView, id);
            if (leftClick == null) {
                break missingId;
            }

            id = R.id.next;
            BrinetiaBoldTextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.rightClick;
            View rightClick = ViewBindings.findChildViewById(rootView, id);
            if (rightClick == null) {
                break missingId;
            }

            id = R.id.walkthroughAnimation;
            LottieAnimationView walkthroughAnimation = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughAnimation == null) {
                break missingId;
            }

            id = R.id.walkthroughSplotch;
            ImageView walkthroughSplotch = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughSplotch == null) {
                break missingId;
            }

            id = R.id.walkthroughText;
            BrinetiaBoldTextView walkthroughText = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of another type fails
            // here with ClassCastException instead of the missing-view error.
            return new ActivityWalkthroughBinding((ConstraintLayout) rootView, dotCount, leftClick,
                    next, rightClick, walkthroughAnimation, walkthroughSplotch, walkthroughText);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
