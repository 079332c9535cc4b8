/*
 * Binds the views of R.layout.avatar_item: a RelativeLayout root holding a nested RelativeLayout,
 * three images and a bold text. inflate builds the tree, and bind finds each of the five children
 * by id in field order, returning a binding only if all exist. The first absent child stops the
 * lookups and is named, by its resource name, in a NullPointerException.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarCircle;

    /**
     * A RelativeLayout found below the root, distinct from the root returned by getRoot().
     */
    @NonNull
    public final RelativeLayout avatarHolder;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final BrinetiaBoldTextView avatarLock;

    @NonNull
    public final ImageView avatarTint;

    private AvatarItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarCircle,
            @NonNull RelativeLayout avatarHolder, @NonNull ImageView avatarImage,
            @NonNull BrinetiaBoldTextView avatarLock, @NonNull ImageView avatarTint) {
        this.rootView = rootView;
        this.avatarCircle = avatarCircle;
        this.avatarHolder = avatarHolder;
        this.avatarImage = avatarImage;
        this.avatarLock = avatarLock;
        this.avatarTint = avatarTint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params only. Attaching happens through
        // addView below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so at the break it names the missing view. With
        // avatar_circle and avatar_holder present but avatar_image absent, the message names
        // avatar_image.
        int id;
        missingId: {
            id = R.id.avatar_circle;
            ImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
            if (avatarCircle == null) {
                break missingId;
            }

            id = R.id.avatar_holder;
            RelativeLayout avatarHolder = ViewBindings.findChildViewById(rootView, id);
            if (avatarHolder == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatar_lock;
            BrinetiaBoldTextView avatarLock = ViewBindings.findChildViewById(rootView, id);
            if (avatarLock == null) {
                break missingId;
            }

            id = R.id.avatar_tint;
            ImageView avatarTint = ViewBindings.findChildViewById(rootView, id);
            if (avatarTint == null) {
                break missingId;
            }

            // rootView is cast only once all lookups pass, so a root of another type fails with
            // ClassCastException.
            return new AvatarItemBinding((RelativeLayout) rootView, avatarCircle, avatarHolder,
                    avatarImage, avatarLock, avatarTint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
