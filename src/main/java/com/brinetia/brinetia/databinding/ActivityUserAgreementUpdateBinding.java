/*
 * Binds the activity_user_agreement_update layout, whose root is a TouchCaptureConstraintLayout,
 * to nine required children. These include a ShrinkableBrinetiaButton and the ConstraintLayout
 * that holds it under its own id. inflate inflates the layout, optionally attaches it, and passes
 * the root to bind. bind searches the children in a fixed order, reports the first absent id
 * through a NullPointerException, and otherwise builds the object through the private constructor.
 * All references are final and set once.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityUserAgreementUpdateBinding implements ViewBinding {
    /**
     * Returned by getRoot as its concrete class, so callers reach TouchCaptureConstraintLayout
     * methods without a cast.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView body;

    @NonNull
    public final BrinetiaTextView bodyDecline;

    @NonNull
    public final PressableButton button;

    /**
     * buttonNegative and buttonNegativeContainer are resolved by separate ids and checked
     * separately. Finding the button does not make the container optional.
     */
    @NonNull
    public final ShrinkableBrinetiaButton buttonNegative;

    @NonNull
    public final ConstraintLayout buttonNegativeContainer;

    /**
     * Typed only as View, so any view class under the divider id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final BrinetiaTextView title;

    private ActivityUserAgreementUpdateBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull BrinetiaTextView body, @NonNull BrinetiaTextView bodyDecline,
            @NonNull PressableButton button, @NonNull ShrinkableBrinetiaButton buttonNegative,
            @NonNull ConstraintLayout buttonNegativeContainer, @NonNull View divider,
            @NonNull ImageView icon, @NonNull ScrollView scroll, @NonNull BrinetiaTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.bodyDecline = bodyDecline;
        this.button = button;
        this.buttonNegative = buttonNegative;
        this.buttonNegativeContainer = buttonNegativeContainer;
        this.divider = divider;
        this.icon = icon;
        this.scroll = scroll;
        this.title = title;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the layout detached and without parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_user_agreement_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAgreementUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            // With body and title both absent, only body is named.
            id = R.id.body;
            BrinetiaTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.body_decline;
            BrinetiaTextView bodyDecline = ViewBindings.findChildViewById(rootView, id);
            if (bodyDecline == null) {
                break missingId;
            }

            id = R.id.button;
            PressableButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_negative;
            // A view with the button_negative id that is not a ShrinkableBrinetiaButton throws
            // ClassCastException at this assignment, not the missing-view error.
            ShrinkableBrinetiaButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative == null) {
                break missingId;
            }

            id = R.id.button_negative_container;
            ConstraintLayout buttonNegativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonNegativeContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.scroll;
            // Declared as ScrollView, so a view of another class under scroll throws
            // ClassCastException at this assignment instead of the missing-view error.
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs after all nine lookups succeed, so a root that is not a
            // TouchCaptureConstraintLayout fails with ClassCastException only when no child is
            // missing.
            return new ActivityUserAgreementUpdateBinding((TouchCaptureConstraintLayout) rootView,
                    body, bodyDecline, button, buttonNegative, buttonNegativeContainer, divider,
                    icon, scroll, title);
        }
        // Reached only by break, with id holding the failed lookup. If divider is missing, for
        // example, icon, scroll and title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
