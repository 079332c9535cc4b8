/*
 * Binds the activity_user_agreement layout to typed references for its six required children.
 * inflate inflates the layout and hands the root to bind. bind looks the children up in a fixed
 * order and either throws a NullPointerException naming the first absent id or calls the private
 * constructor with all six. After that the references never change.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;

public final class ActivityUserAgreementBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureRelativeLayout rootView;

    @NonNull
    public final BrinetiaTextView body;

    @NonNull
    public final PressableButton continueButton;

    /**
     * Typed as BrinetiaTextView, not PressableButton like continueButton. A view under
     * decline_button of another class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final BrinetiaTextView declineButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout textBox;

    @NonNull
    public final BrinetiaTextView title;

    private ActivityUserAgreementBinding(@NonNull TouchCaptureRelativeLayout rootView,
            @NonNull BrinetiaTextView body, @NonNull PressableButton continueButton,
            @NonNull BrinetiaTextView declineButton, @NonNull ImageView image,
            @NonNull RelativeLayout textBox, @NonNull BrinetiaTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.continueButton = continueButton;
        this.declineButton = declineButton;
        this.image = image;
        this.textBox = textBox;
        this.title = title;
    }

    @Override
    @NonNull
    public TouchCaptureRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the layout's own root for bind. Attaching needs
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup stores its id in id before searching, so a break leaves id naming
            // exactly the child that was not found.
            id = R.id.body;
            BrinetiaTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.continue_button;
            PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.decline_button;
            BrinetiaTextView declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text_box;
            RelativeLayout textBox = ViewBindings.findChildViewById(rootView, id);
            if (textBox == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrong root class surfaces as
            // ClassCastException only when no child is missing.
            return new ActivityUserAgreementBinding((TouchCaptureRelativeLayout) rootView, body,
                    continueButton, declineButton, image, textBox, title);
        }
        // For example, if text_box is absent, body through image were found, title is never
        // searched, and the message names text_box.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
