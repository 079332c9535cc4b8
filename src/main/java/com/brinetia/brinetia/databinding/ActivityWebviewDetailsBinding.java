/*
 * Binds the single WebView in R.layout.activity_webview_details, whose root is a
 * TouchCaptureConstraintLayout. inflate builds the tree and passes its root to bind. bind returns
 * a binding only when the WebView with id webview_details is found beneath the root, and otherwise
 * throws with that id's resource name.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityWebviewDetailsBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final WebView webviewDetails;

    private ActivityWebviewDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull WebView webviewDetails) {
        this.rootView = rootView;
        this.webviewDetails = webviewDetails;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does. A true attachToParent with a null
        // parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_webview_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewDetailsBinding bind(@NonNull View rootView) {
        // With only one required view, the label can only be exited with webview_details in id.
        int id;
        missingId: {
            id = R.id.webview_details;
            WebView webviewDetails = ViewBindings.findChildViewById(rootView, id);
            if (webviewDetails == null) {
                break missingId;
            }

            // A root that is not a TouchCaptureConstraintLayout fails this cast with
            // ClassCastException, even though the WebView was found.
            return new ActivityWebviewDetailsBinding((TouchCaptureConstraintLayout) rootView,
                    webviewDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
