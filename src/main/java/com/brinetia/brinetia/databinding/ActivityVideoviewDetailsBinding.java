/*
 * Binds the activity_videoview_details layout, whose only required child is a VideoView under
 * videoview_details. inflate inflates the layout and passes the root to bind. With a single
 * lookup, bind tests it directly and needs no labeled block.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityVideoviewDetailsBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final VideoView videoviewDetails;

    private ActivityVideoviewDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull VideoView videoviewDetails) {
        this.rootView = rootView;
        this.videoviewDetails = videoviewDetails;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the layout root for bind. Attaching then
        // requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_videoview_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoviewDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.videoview_details;
        // Declared as VideoView, so a view of another class under this id throws
        // ClassCastException here instead of the missing-view error.
        VideoView videoviewDetails = ViewBindings.findChildViewById(rootView, id);
        if (videoviewDetails == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast follows the child check, so a missing videoview_details is reported before
        // a root of the wrong class.
        return new ActivityVideoviewDetailsBinding((TouchCaptureConstraintLayout) rootView,
                videoviewDetails);
    }
}
