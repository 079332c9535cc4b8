/*
 * View binding for the full-screen recycler layout. inflate creates the layout and always hands
 * its root to bind, which looks up each required child by id and fails at the first one that is
 * absent. The resulting object only holds view references, and its root and rootView fields are
 * the same layout object.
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
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

@SuppressWarnings("unused")
public final class ActivityFullScreenRecyclerBinding implements ViewBinding {

    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final PaginatedRecycler contentView;

    @NonNull
    public final LoaderView loader;

    /**
     * Same object as rootView, taken from the cast in bind rather than from a lookup.
     */
    @NonNull
    public final TouchCaptureConstraintLayout root;

    @NonNull
    public final BrinetiaTextView xButton;

    private ActivityFullScreenRecyclerBinding(
            @NonNull TouchCaptureConstraintLayout rootView, @NonNull PaginatedRecycler contentView,
            @NonNull LoaderView loader, @NonNull TouchCaptureConstraintLayout root,
            @NonNull BrinetiaTextView xButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.loader = loader;
        this.root = root;
        this.xButton = xButton;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static ActivityFullScreenRecyclerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done separately by
        // addView, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_full_screen_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenRecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.content_view;
            // findChildViewById searches below rootView, so an id on rootView itself would not
            // match. This is why the root field comes from a cast instead.
            PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.loader;
            LoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // A root that is not a TouchCaptureConstraintLayout fails here with
            // ClassCastException, not with the missing-view exception.
            TouchCaptureConstraintLayout root = (TouchCaptureConstraintLayout) rootView;

            id = R.id.x_button;
            BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
            if (xButton == null) {
                break missingId;
            }

            return new ActivityFullScreenRecyclerBinding((TouchCaptureConstraintLayout) rootView, contentView,
                    loader, root, xButton);
        }
        // id still holds the last lookup tried, so the message names the first missing view in
        // lookup order. For example, it names loader when content_view was found but loader was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
