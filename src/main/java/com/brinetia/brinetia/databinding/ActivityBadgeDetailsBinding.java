/*
 * Inflates or wraps the activity_badge_details layout and gives typed, non-null access to its root
 * and its twenty-one child views through fields, so callers don't need repeated findViewById
 * calls. Either inflate overload builds the view tree and passes its root to bind. A caller that
 * already has the tree calls bind directly. bind looks up every child id in a fixed order and
 * calls the private constructor only after all are found. If any id is absent it throws instead of
 * returning a partly filled object, so every field of a returned instance is set.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityBadgeDetailsBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, whose narrower return type spares
     * callers a cast to TouchCaptureConstraintLayout.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    /**
     * Each public field below is final and set once from bind, so it refers to the same view
     * object for the life of this binding. The fields match the ids that bind checks, one to one
     * and in the same order.
     */
    @NonNull
    public final BrinetiaTextView badgeDescription;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final BrinetiaBoldTextView badgeName;

    @NonNull
    public final BrinetiaTextView badgeTier;

    @NonNull
    public final BrinetiaTextView closeX;

    @NonNull
    public final LinearLayout daysHolder;

    /**
     * The three line views are held as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final ImageView ownedTick;

    @NonNull
    public final BrinetiaBoldTextView progressValue;

    @NonNull
    public final ConstraintLayout progressWrapper;

    /**
     * The project's own progress bar class. The view under progress_xp must be of this class, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final EndowedProgressBar progressXp;

    @NonNull
    public final ImageView rewardUnits;

    @NonNull
    public final BrinetiaBoldTextView rewardValue;

    @NonNull
    public final BrinetiaBoldTextView subProgressProgress;

    @NonNull
    public final BrinetiaTextView subProgressUnits;

    @NonNull
    public final ConstraintLayout subProgressWrapper;

    @NonNull
    public final BrinetiaTextView unitMeasurement;

    @NonNull
    public final ImageView warning;

    @NonNull
    public final BrinetiaTextView warningText;

    /**
     * Private, so instances come only from bind, which calls it after checking that none of these
     * arguments is null; it only stores the references.
     */
    private ActivityBadgeDetailsBinding(
            @NonNull TouchCaptureConstraintLayout rootView,
            @NonNull BrinetiaTextView badgeDescription,
            @NonNull ImageView badgeImage,
            @NonNull BrinetiaBoldTextView badgeName,
            @NonNull BrinetiaTextView badgeTier,
            @NonNull BrinetiaTextView closeX,
            @NonNull LinearLayout daysHolder,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull View line3,
            @NonNull ImageView ownedTick,
            @NonNull BrinetiaBoldTextView progressValue,
            @NonNull ConstraintLayout progressWrapper,
            @NonNull EndowedProgressBar progressXp,
            @NonNull ImageView rewardUnits,
            @NonNull BrinetiaBoldTextView rewardValue,
            @NonNull BrinetiaBoldTextView subProgressProgress,
            @NonNull BrinetiaTextView subProgressUnits,
            @NonNull ConstraintLayout subProgressWrapper,
            @NonNull BrinetiaTextView unitMeasurement,
            @NonNull ImageView warning,
            @NonNull BrinetiaTextView warningText) {
        this.rootView = rootView;
        this.badgeDescription = badgeDescription;
        this.badgeImage = badgeImage;
        this.badgeName = badgeName;
        this.badgeTier = badgeTier;
        this.closeX = closeX;
        this.daysHolder = daysHolder;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.ownedTick = ownedTick;
        this.progressValue = progressValue;
        this.progressWrapper = progressWrapper;
        this.progressXp = progressXp;
        this.rewardUnits = rewardUnits;
        this.rewardValue = rewardValue;
        this.subProgressProgress = subProgressProgress;
        this.subProgressUnits = subProgressUnits;
        this.subProgressWrapper = subProgressWrapper;
        this.unitMeasurement = unitMeasurement;
        this.warning = warning;
        this.warningText = warningText;
    }

    /**
     * Returns the same root view that bind received, with a narrower type than the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
     * or pass it to setContentView. With no parent, LayoutInflater creates no LayoutParams for the
     * root's layout_ attributes.
     */
    @NonNull
    public static ActivityBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies LayoutParams for the root even though inflation itself
     * never attaches it. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ActivityBadgeDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than parent, which
        // bind needs because it casts that view to the root type.
        View root = inflater.inflate(R.layout.activity_badge_details, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if bind then throws, the inflated root is left attached
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child in field declaration order and returns from inside the labeled
     * block only when all are found. For example, if both badge_tier and warning were absent, the
     * message would name badge_tier, because it is checked fourth. A child with the right id but
     * an incompatible class fails with ClassCastException at its assignment, because
     * findChildViewById's generic result is cast to the local's type.
     */
    @NonNull
    public static ActivityBadgeDetailsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before every lookup so that, at a break, it still holds the id that
            // just failed.
            id = R.id.badge_description;
            BrinetiaTextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
            if (badgeDescription == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.badge_name;
            BrinetiaBoldTextView badgeName = ViewBindings.findChildViewById(rootView, id);
            if (badgeName == null) {
                break missingId;
            }

            id = R.id.badge_tier;
            BrinetiaTextView badgeTier = ViewBindings.findChildViewById(rootView, id);
            if (badgeTier == null) {
                break missingId;
            }

            id = R.id.close_x;
            BrinetiaTextView closeX = ViewBindings.findChildViewById(rootView, id);
            if (closeX == null) {
                break missingId;
            }

            id = R.id.days_holder;
            LinearLayout daysHolder = ViewBindings.findChildViewById(rootView, id);
            if (daysHolder == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.owned_tick;
            ImageView ownedTick = ViewBindings.findChildViewById(rootView, id);
            if (ownedTick == null) {
                break missingId;
            }

            id = R.id.progress_value;
            BrinetiaBoldTextView progressValue = ViewBindings.findChildViewById(rootView, id);
            if (progressValue == null) {
                break missingId;
            }

            id = R.id.progress_wrapper;
            ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (progressWrapper == null) {
                break missingId;
            }

            id = R.id.progress_xp;
            EndowedProgressBar progressXp = ViewBindings.findChildViewById(rootView, id);
            if (progressXp == null) {
                break missingId;
            }

            id = R.id.reward_units;
            ImageView rewardUnits = ViewBindings.findChildViewById(rootView, id);
            if (rewardUnits == null) {
                break missingId;
            }

            id = R.id.reward_value;
            BrinetiaBoldTextView rewardValue = ViewBindings.findChildViewById(rootView, id);
            if (rewardValue == null) {
                break missingId;
            }

            id = R.id.sub_progress_progress;
            BrinetiaBoldTextView subProgressProgress = ViewBindings.findChildViewById(rootView, id);
            if (subProgressProgress == null) {
                break missingId;
            }

            id = R.id.sub_progress_units;
            BrinetiaTextView subProgressUnits = ViewBindings.findChildViewById(rootView, id);
            if (subProgressUnits == null) {
                break missingId;
            }

            id = R.id.sub_progress_wrapper;
            ConstraintLayout subProgressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (subProgressWrapper == null) {
                break missingId;
            }

            id = R.id.unit_measurement;
            BrinetiaTextView unitMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (unitMeasurement == null) {
                break missingId;
            }

            id = R.id.warning;
            ImageView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            id = R.id.warning_text;
            BrinetiaTextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // The root is cast only after all twenty-one lookups succeed. A root that is not a
            // TouchCaptureConstraintLayout therefore shows up as ClassCastException only when no
            // child is missing.
            return new ActivityBadgeDetailsBinding((TouchCaptureConstraintLayout) rootView,
                    badgeDescription, badgeImage, badgeName, badgeTier, closeX, daysHolder,
                    line1, line2, line3, ownedTick, progressValue, progressWrapper, progressXp,
                    rewardUnits, rewardValue, subProgressProgress, subProgressUnits,
                    subProgressWrapper, unitMeasurement, warning, warningText);
        }
        // Reached only through a break, because a complete lookup sequence returns inside the
        // block. getResourceName turns the failing int id into its package:type/name form, so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so the exception reaches the caller of bind, or of inflate after
        // the tree has already been built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
