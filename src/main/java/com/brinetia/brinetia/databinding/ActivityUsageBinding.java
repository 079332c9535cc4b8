/*
 * Binds the activity_usage layout. Each inflate overload inflates the layout detached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves twelve required children by id
 * in a fixed order and throws a NullPointerException naming the first one not found. Only a fully
 * resolved set reaches the private constructor, the sole way an instance is made, so every public
 * field is non-null and never reassigned. getRoot returns the root as the layout class that bind
 * casts it to.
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

public final class ActivityUsageBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it with its concrete type instead of plain View.
     */
    @NonNull
    private final TouchCaptureRelativeLayout rootView;

    @NonNull
    public final PressableButton continueButton;

    @NonNull
    public final BrinetiaTextView learnMore;

    @NonNull
    public final ImageView brinetiaLogo;

    /**
     * Declared as an ImageView, so the view under progress_bar must be an ImageView or the
     * assignment in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final BrinetiaTextView usageAccess;

    /**
     * Typed only as View, so bind accepts any view class under usage_anchor_1; usageAnchor2 is
     * handled the same way.
     */
    @NonNull
    public final View usageAnchor1;

    @NonNull
    public final View usageAnchor2;

    @NonNull
    public final BrinetiaTextView usageBody;

    @NonNull
    public final RelativeLayout usageBottomCard;

    @NonNull
    public final ImageView usageSwitch;

    @NonNull
    public final BrinetiaTextView usageTitle;

    @NonNull
    public final RelativeLayout usageTop;

    private ActivityUsageBinding(@NonNull TouchCaptureRelativeLayout rootView,
            @NonNull PressableButton continueButton, @NonNull BrinetiaTextView learnMore,
            @NonNull ImageView brinetiaLogo, @NonNull ImageView progressBar,
            @NonNull BrinetiaTextView usageAccess, @NonNull View usageAnchor1,
            @NonNull View usageAnchor2, @NonNull BrinetiaTextView usageBody,
            @NonNull RelativeLayout usageBottomCard, @NonNull ImageView usageSwitch,
            @NonNull BrinetiaTextView usageTitle, @NonNull RelativeLayout usageTop) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.learnMore = learnMore;
        this.brinetiaLogo = brinetiaLogo;
        this.progressBar = progressBar;
        this.usageAccess = usageAccess;
        this.usageAnchor1 = usageAnchor1;
        this.usageAnchor2 = usageAnchor2;
        this.usageBody = usageBody;
        this.usageBottomCard = usageBottomCard;
        this.usageSwitch = usageSwitch;
        this.usageTitle = usageTitle;
        this.usageTop = usageTop;
    }

    @Override
    @NonNull
    public TouchCaptureRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated layout detached and without layout params supplied by
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not parent. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUsageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.continue_button;
            // The lookups run in the same order as the constructor parameters, and that order
            // decides which id the error reports when several are missing.
            PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.learn_more;
            BrinetiaTextView learnMore = ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }

            id = R.id.brinetia_logo;
            ImageView brinetiaLogo = ViewBindings.findChildViewById(rootView, id);
            if (brinetiaLogo == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.usage_access;
            BrinetiaTextView usageAccess = ViewBindings.findChildViewById(rootView, id);
            if (usageAccess == null) {
                break missingId;
            }

            // usage_anchor_1 and usage_anchor_2 are separate ids, each checked on its own. If both
            // are absent, only usage_anchor_1 is reported.
            id = R.id.usage_anchor_1;
            View usageAnchor1 = ViewBindings.findChildViewById(rootView, id);
            if (usageAnchor1 == null) {
                break missingId;
            }

            id = R.id.usage_anchor_2;
            View usageAnchor2 = ViewBindings.findChildViewById(rootView, id);
            if (usageAnchor2 == null) {
                break missingId;
            }

            id = R.id.usage_body;
            BrinetiaTextView usageBody = ViewBindings.findChildViewById(rootView, id);
            if (usageBody == null) {
                break missingId;
            }

            id = R.id.usage_bottom_card;
            RelativeLayout usageBottomCard = ViewBindings.findChildViewById(rootView, id);
            if (usageBottomCard == null) {
                break missingId;
            }

            id = R.id.usage_switch;
            ImageView usageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (usageSwitch == null) {
                break missingId;
            }

            id = R.id.usage_title;
            BrinetiaTextView usageTitle = ViewBindings.findChildViewById(rootView, id);
            if (usageTitle == null) {
                break missingId;
            }

            id = R.id.usage_top;
            RelativeLayout usageTop = ViewBindings.findChildViewById(rootView, id);
            if (usageTop == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a TouchCaptureRelativeLayout throws
            // ClassCastException only when all twelve children exist.
            return new ActivityUsageBinding((TouchCaptureRelativeLayout) rootView, continueButton,
                    learnMore, brinetiaLogo, progressBar, usageAccess, usageAnchor1, usageAnchor2,
                    usageBody, usageBottomCard, usageSwitch, usageTitle, usageTop);
        }
        // id is the lookup that failed. If usage_title is missing, for instance, the message names
        // that id and usage_top is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
