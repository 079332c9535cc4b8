/*
 * Wraps the component_game_details_top_units layout in a holder with one public field per required
 * child, eleven in all. The inflate overloads build the tree without attaching, add it to a parent
 * when asked, and pass it to bind. bind checks each ID in turn, then either calls the private
 * constructor or throws, naming the first missing ID. The root is exposed only through getRoot,
 * and bind requires it to be a ConstraintLayout.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentGameDetailsTopUnitsBinding implements ViewBinding {
    /**
     * The layout root, private and returned by getRoot; unlike the children, it has no public
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View decreaseButton;

    @NonNull
    public final ImageView decreaseImage;

    @NonNull
    public final BrinetiaTextView decreaseText;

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

    private ComponentGameDetailsTopUnitsBinding(@NonNull ConstraintLayout rootView,
        @NonNull View decreaseButton, @NonNull ImageView decreaseImage,
        @NonNull BrinetiaTextView decreaseText, @NonNull LinearLayout fadedMultiplier,
        @NonNull View fadedStrikethrough, @NonNull ImageView multInfo,
        @NonNull View unitBackground, @NonNull ConstraintLayout unitMultDescription,
        @NonNull LinearLayout unitMultiplier, @NonNull ConstraintLayout unitSection,
        @NonNull BrinetiaTextView unitText) {
        this.rootView = rootView;
        this.decreaseButton = decreaseButton;
        this.decreaseImage = decreaseImage;
        this.decreaseText = decreaseText;
        this.fadedMultiplier = fadedMultiplier;
        this.fadedStrikethrough = fadedStrikethrough;
        this.multInfo = multInfo;
        this.unitBackground = unitBackground;
        this.unitMultDescription = unitMultDescription;
        this.unitMultiplier = unitMultiplier;
        this.unitSection = unitSection;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentGameDetailsTopUnitsBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With no parent and no attach, the result is detached and lacks parent layout params; the
        // caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentGameDetailsTopUnitsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates with attach false, because inflate with true would return the parent,
        // not the layout root that bind expects. Attaching happens afterwards via addView, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.component_game_details_top_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentGameDetailsTopUnitsBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup stores its ID and breaks out, skipping the return, so the code after
        // this block always runs with id assigned.
        missingId: {
            // The search stops at the first miss in this order. If decrease_text (third) and
            // unit_section (tenth) are both absent, the error names decrease_text.
            View decreaseButton = ViewBindings.findChildViewById(rootView, R.id.decrease_button);
            if (decreaseButton == null) {
                id = R.id.decrease_button;
                break missingId;
            }

            ImageView decreaseImage = ViewBindings.findChildViewById(rootView, R.id.decrease_image);
            if (decreaseImage == null) {
                id = R.id.decrease_image;
                break missingId;
            }

            BrinetiaTextView decreaseText = ViewBindings.findChildViewById(rootView, R.id.decrease_text);
            if (decreaseText == null) {
                id = R.id.decrease_text;
                break missingId;
            }

            // The declared type is applied by a cast when the lookup result is assigned. A view
            // with this ID that is not a LinearLayout therefore fails with ClassCastException, not
            // the missing-ID error.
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

            // The root is cast only once every child is found. A non-ConstraintLayout root
            // therefore fails with ClassCastException only if all eleven lookups succeeded.
            return new ComponentGameDetailsTopUnitsBinding((ConstraintLayout) rootView, decreaseButton, decreaseImage, decreaseText, fadedMultiplier, fadedStrikethrough, multInfo, unitBackground, unitMultDescription, unitMultiplier, unitSection, unitText);
        }
        // Resolves the numeric ID to its package:type/entry name, so the exception says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
