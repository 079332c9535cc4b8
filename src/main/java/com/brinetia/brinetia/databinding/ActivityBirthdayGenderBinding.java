/*
 * Wraps the activity_birthday_gender layout in an object with typed fields for its children. Three
 * of those fields are themselves bindings of included layouts rather than views. inflate builds
 * the tree and passes the root to bind, which finds each child by id in field order. It wraps the
 * three included roots with their own bind methods and only then calls the private constructor. A
 * missing id makes bind throw with that id's resource name, so no field of a returned instance is
 * null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityBirthdayGenderBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    /**
     * Holds a binding, not a view; bind builds it with NonuserEntryFieldBinding.bind from the
     * child whose id is birthday_input.
     */
    @NonNull
    public final NonuserEntryFieldBinding birthdayInput;

    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final PressableButton continueButton;

    /**
     * The same binding class as birthdayInput, built from the gender_input child.
     */
    @NonNull
    public final NonuserEntryFieldBinding genderInput;

    @NonNull
    public final BrinetiaTextView termsText;

    @NonNull
    public final BrinetiaTextView title;

    /**
     * Unlike the other two inputs, this one is built with EntryFieldBinding.
     */
    @NonNull
    public final EntryFieldBinding usernameInput;

    private ActivityBirthdayGenderBinding(
            @NonNull TouchCaptureConstraintLayout rootView,
            @NonNull NonuserEntryFieldBinding birthdayInput,
            @NonNull RelativeLayout body,
            @NonNull PressableButton continueButton,
            @NonNull NonuserEntryFieldBinding genderInput,
            @NonNull BrinetiaTextView termsText,
            @NonNull BrinetiaTextView title,
            @NonNull EntryFieldBinding usernameInput) {
        this.rootView = rootView;
        this.birthdayInput = birthdayInput;
        this.body = body;
        this.continueButton = continueButton;
        this.genderInput = genderInput;
        this.termsText = termsText;
        this.title = title;
        this.usernameInput = usernameInput;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBirthdayGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added before bind runs, so a bind
     * failure leaves it attached.
     */
    @NonNull
    public static ActivityBirthdayGenderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the layout root, which bind casts; parent only supplies the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_birthday_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBirthdayGenderBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.birthday_input;
            // Found as plain View because it only serves as input to the nested bind. This check
            // confirms just that the id exists; the views inside the included layout are left to
            // NonuserEntryFieldBinding.bind.
            View birthdayInput = ViewBindings.findChildViewById(rootView, id);
            if (birthdayInput == null) {
                break missingId;
            }
            // Wrapped right after the null check, so any exception from the nested bind is raised
            // before body and the later ids are looked up.
            NonuserEntryFieldBinding birthdayInputBinding = NonuserEntryFieldBinding.bind(birthdayInput);

            id = R.id.body;
            RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.continue_button;
            PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.gender_input;
            View genderInput = ViewBindings.findChildViewById(rootView, id);
            if (genderInput == null) {
                break missingId;
            }
            NonuserEntryFieldBinding genderInputBinding = NonuserEntryFieldBinding.bind(genderInput);

            id = R.id.terms_text;
            BrinetiaTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.username_input;
            View usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }
            // The last lookup, so its nested bind runs only when every other child has been found.
            EntryFieldBinding usernameInputBinding = EntryFieldBinding.bind(usernameInput);

            // The constructor receives the three nested bindings in place of the raw views found
            // above. The cast requires the root to be a TouchCaptureConstraintLayout.
            return new ActivityBirthdayGenderBinding((TouchCaptureConstraintLayout) rootView,
                    birthdayInputBinding, body, continueButton, genderInputBinding, termsText,
                    title, usernameInputBinding);
        }
        // Only reached by break, with id holding the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
