/*
 * Binds the views of R.layout.activity_webview_whats_new: a bottom view, a PressableButton, a
 * title text and a WebView, all under a TouchCaptureConstraintLayout root. inflate creates the
 * tree, and bind checks each child by id in that order, throwing with the resource name of the
 * first one that is absent. The background field is not a child but the root itself, so background
 * and getRoot() return the same object.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityWebviewWhatsNewBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    /**
     * Same instance as rootView; bind assigns it from the root by cast.
     */
    @NonNull
    public final TouchCaptureConstraintLayout background;

    @NonNull
    public final View bottom;

    @NonNull
    public final PressableButton button;

    @NonNull
    public final BrinetiaTextView title;

    @NonNull
    public final WebView webviewDetails;

    private ActivityWebviewWhatsNewBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull TouchCaptureConstraintLayout background, @NonNull View bottom,
            @NonNull PressableButton button, @NonNull BrinetiaTextView title,
            @NonNull WebView webviewDetails) {
        this.rootView = rootView;
        this.background = background;
        this.bottom = bottom;
        this.button = button;
        this.title = title;
        this.webviewDetails = webviewDetails;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview_whats_new, parent, false);
        // addView attaches the root after an unattached inflate, so parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewWhatsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // background is the root itself, so it is taken by cast rather than found with
            // ViewBindings.findChildViewById, which searches only the root's descendants. This
            // cast runs before any child lookup, so a root of another type fails with
            // ClassCastException before a missing child could be reported.
            TouchCaptureConstraintLayout background = (TouchCaptureConstraintLayout) rootView;

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.button;
            PressableButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webview_details;
            WebView webviewDetails = ViewBindings.findChildViewById(rootView, id);
            if (webviewDetails == null) {
                break missingId;
            }

            return new ActivityWebviewWhatsNewBinding((TouchCaptureConstraintLayout) rootView,
                    background, bottom, button, title, webviewDetails);
        }
        // id still holds the last id checked before the break. For example, it is R.id.title when
        // bottom and button exist but title does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
