/*
 * Binds the text and the image of R.layout.add_message_button, whose root is a
 * NoAlphaShrinkableConstraintLayout. inflate creates the tree, and bind returns a binding once
 * both button_text and new_message_button are found under the root. Otherwise it throws with the
 * resource name of whichever is missing first.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.NoAlphaShrinkableConstraintLayout;

public final class AddMessageButtonBinding implements ViewBinding {
    @NonNull
    private final NoAlphaShrinkableConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView buttonText;

    @NonNull
    public final ImageView newMessageButton;

    private AddMessageButtonBinding(@NonNull NoAlphaShrinkableConstraintLayout rootView,
            @NonNull BrinetiaTextView buttonText, @NonNull ImageView newMessageButton) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.newMessageButton = newMessageButton;
    }

    @Override
    @NonNull
    public NoAlphaShrinkableConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only provides layout params; addView attaches the
        // root afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_message_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMessageButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // button_text is checked before new_message_button, so if both are absent the
            // exception names button_text.
            id = R.id.button_text;
            BrinetiaTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.new_message_button;
            ImageView newMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (newMessageButton == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a different root type throws
            // ClassCastException here.
            return new AddMessageButtonBinding((NoAlphaShrinkableConstraintLayout) rootView,
                    buttonText, newMessageButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
