/*
 * Binds the message text and the image of R.layout.banner_view, whose root is a ConstraintLayout.
 * inflate builds the tree, and bind returns a binding only when banner_message and banner_x are
 * both found under the root. Otherwise it throws with the resource name of the first absent one,
 * checked in that order.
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
import com.brinetia.brinetia.R;

public final class BannerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrinetiaBoldTextView bannerMessage;

    @NonNull
    public final ImageView bannerX;

    private BannerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrinetiaBoldTextView bannerMessage, @NonNull ImageView bannerX) {
        this.rootView = rootView;
        this.bannerMessage = bannerMessage;
        this.bannerX = bannerX;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView attaches the root afterwards and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_message;
            BrinetiaBoldTextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
            if (bannerMessage == null) {
                break missingId;
            }

            id = R.id.banner_x;
            ImageView bannerX = ViewBindings.findChildViewById(rootView, id);
            if (bannerX == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type
            // raises ClassCastException instead of the missing-view error.
            return new BannerViewBinding((ConstraintLayout) rootView, bannerMessage, bannerX);
        }
        // getResourceName gives a name in package:type/entry form, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
