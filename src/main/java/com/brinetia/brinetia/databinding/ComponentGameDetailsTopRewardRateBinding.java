/*
 * Wraps the component_game_details_top_reward_rate layout in a holder with one public field per
 * required child view. These include a ConstraintLayout Barrier, which is found by ID like any
 * other child. Both inflate overloads build the tree detached, add it to a parent when asked, and
 * pass it to bind. bind checks thirteen IDs in turn, then either builds the instance through the
 * private constructor or throws, naming the first missing ID. The root has no named field of its
 * own and is reachable only through getRoot; it must be a ConstraintLayout because bind casts it.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentGameDetailsTopRewardRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier alignUnits;

    @NonNull
    public final View boostCounterweight;

    @NonNull
    public final ImageView boostLightning;

    @NonNull
    public final LinearLayout fadedMultiplier;

    @NonNull
    public final View fadedStrikethrough;

    @NonNull
    public final ImageView multInfo;

    @NonNull
    public final View unitBackground;

    @NonNull
    public final ConstraintLayout unitMultDescription;

    @NonNull
    public final LinearLayout unitMultiplier;

    @NonNull
    public final ConstraintLayout unitSection;

    @NonNull
    public final BrinetiaTextView unitText;

    @NonNull
    public final BrinetiaTextView unitsWord;

    @NonNull
    public final BrinetiaTextView unitsWordCrossed;

    private ComponentGameDetailsTopRewardRateBinding(@NonNull ConstraintLayout rootView,
        @NonNull Barrier alignUnits, @NonNull View boostCounterweight,
        @NonNull ImageView boostLightning, @NonNull LinearLayout fadedMultiplier,
        @NonNull View fadedStrikethrough, @NonNull ImageView multInfo,
        @NonNull View unitBackground, @NonNull ConstraintLayout unitMultDescription,
        @NonNull LinearLayout unitMultiplier, @NonNull ConstraintLayout unitSection,
        @NonNull BrinetiaTextView unitText, @NonNull BrinetiaTextView unitsWord,
        @NonNull BrinetiaTextView unitsWordCrossed) {
        this.rootView = rootView;
        this.alignUnits = alignUnits;
        this.boostCounterweight = boostCounterweight;
        this.boostLightning = boostLightning;
        this.fadedMultiplier = fadedMultiplier;
        this.fadedStrikethrough = fadedStrikethrough;
        this.multInfo = multInfo;
        this.unitBackground = unitBackground;
        this.unitMultDescription = unitMultDescription;
        this.unitMultiplier = unitMultiplier;
        this.unitSection = unitSection;
        this.unitText = unitText;
        this.unitsWord = unitsWord;
        this.unitsWordCrossed = unitsWordCrossed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentGameDetailsTopRewardRateBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Leaves the view detached, with no parent to supply layout params; the caller must add
        // getRoot() somewhere for it to show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentGameDetailsTopRewardRateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is always false here because inflate with true returns the parent, while bind
        // needs the layout root. Attaching is done afterwards with addView, which requires parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.component_game_details_top_reward_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentGameDetailsTopRewardRateBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup records its ID and breaks out of this block, so the code after the block
        // runs only with id assigned and the return not reached.
        missingId: {
            // Lookups go in this fixed order and stop at the first miss. If faded_multiplier
            // (checked fourth) and unit_text (checked eleventh) are both absent, only
            // faded_multiplier is reported.
            Barrier alignUnits = ViewBindings.findChildViewById(rootView, R.id.alignUnits);
            if (alignUnits == null) {
                id = R.id.alignUnits;
                break missingId;
            }

            View boostCounterweight = ViewBindings.findChildViewById(rootView, R.id.boost_counterweight);
            if (boostCounterweight == null) {
                id = R.id.boost_counterweight;
                break missingId;
            }

            ImageView boostLightning = ViewBindings.findChildViewById(rootView, R.id.boost_lightning);
            if (boostLightning == null) {
                id = R.id.boost_lightning;
                break missingId;
            }

            LinearLayout fadedMultiplier = ViewBindings.findChildViewById(rootView, R.id.faded_multiplier);
            if (fadedMultiplier == null) {
                id = R.id.faded_multiplier;
                break missingId;
            }

            View fadedStrikethrough = ViewBindings.findChildViewById(rootView, R.id.faded_strikethrough);
            if (fadedStrikethrough == null) {
                id = R.id.faded_strikethrough;
                break missingId;
            }

            ImageView multInfo = ViewBindings.findChildViewById(rootView, R.id.mult_info);
            if (multInfo == null) {
                id = R.id.mult_info;
                break missingId;
            }

            View unitBackground = ViewBindings.findChildViewById(rootView, R.id.unit_background);
            if (unitBackground == null) {
                id = R.id.unit_background;
                break missingId;
            }

            ConstraintLayout unitMultDescription = ViewBindings.findChildViewById(rootView, R.id.unit_mult_description);
            if (unitMultDescription == null) {
                id = R.id.unit_mult_description;
                break missingId;
            }

            LinearLayout unitMultiplier = ViewBindings.findChildViewById(rootView, R.id.unit_multiplier);
            if (unitMultiplier == null) {
                id = R.id.unit_multiplier;
                break missingId;
            }

            ConstraintLayout unitSection = ViewBindings.findChildViewById(rootView, R.id.unit_section);
            if (unitSection == null) {
                id = R.id.unit_section;
                break missingId;
            }

            BrinetiaTextView unitText = ViewBindings.findChildViewById(rootView, R.id.unit_text);
            if (unitText == null) {
                id = R.id.unit_text;
                break missingId;
            }

            BrinetiaTextView unitsWord = ViewBindings.findChildViewById(rootView, R.id.unitsWord);
            if (unitsWord == null) {
                id = R.id.unitsWord;
                break missingId;
            }

            BrinetiaTextView unitsWordCrossed = ViewBindings.findChildViewById(rootView, R.id.unitsWordCrossed);
            if (unitsWordCrossed == null) {
                id = R.id.unitsWordCrossed;
                break missingId;
            }

            // The root is cast only here, after every child has been found. A non-ConstraintLayout
            // root with a missing child therefore surfaces as the missing-ID error; with all
            // children present, it surfaces as ClassCastException.
            return new ComponentGameDetailsTopRewardRateBinding((ConstraintLayout) rootView, alignUnits, boostCounterweight, boostLightning, fadedMultiplier, fadedStrikethrough, multInfo, unitBackground, unitMultDescription, unitMultiplier, unitSection, unitText, unitsWord, unitsWordCrossed);
        }
        // Converts the numeric ID to its package:type/entry resource name, so the message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException because the matching @NonNull field would otherwise
        // have been null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
