/*
 * Binds the offer item layout to typed fields for its barrier, images, text views, two linear
 * holders and one plain view. Both inflate methods inflate the layout against an optional parent
 * and then call bind. bind checks twelve children in declaration order, throws a
 * NullPointerException naming the first missing ID, and on success stores every view through the
 * private constructor together with the root that getRoot returns.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemOfferNetflixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that lines up with the outermost edge of the views it references.
     * bind still requires it, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView bottomBoosted;

    @NonNull
    public final BrinetiaBoldTextView gameCategory;

    @NonNull
    public final ImageView gameGradient;

    @NonNull
    public final RoundCornerShrinkable gameShrink;

    @NonNull
    public final BrinetiaBoldTextView gameTitle;

    @NonNull
    public final LinearLayout pxpCircleHolder;

    @NonNull
    public final BrinetiaBoldTextView pxpWord;

    @NonNull
    public final BrinetiaTextView rewardRateTitle;

    @NonNull
    public final LinearLayout unitCircleHolder;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this ID.
     */
    @NonNull
    public final View unitLine;

    @NonNull
    public final BrinetiaBoldTextView unitsWord;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemOfferNetflixBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView bottomBoosted, @NonNull BrinetiaBoldTextView gameCategory,
            @NonNull ImageView gameGradient, @NonNull RoundCornerShrinkable gameShrink,
            @NonNull BrinetiaBoldTextView gameTitle, @NonNull LinearLayout pxpCircleHolder,
            @NonNull BrinetiaBoldTextView pxpWord, @NonNull BrinetiaTextView rewardRateTitle,
            @NonNull LinearLayout unitCircleHolder, @NonNull View unitLine,
            @NonNull BrinetiaBoldTextView unitsWord) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomBoosted = bottomBoosted;
        this.gameCategory = gameCategory;
        this.gameGradient = gameGradient;
        this.gameShrink = gameShrink;
        this.gameTitle = gameTitle;
        this.pxpCircleHolder = pxpCircleHolder;
        this.pxpWord = pxpWord;
        this.rewardRateTitle = rewardRateTitle;
        this.unitCircleHolder = unitCircleHolder;
        this.unitLine = unitLine;
        this.unitsWord = unitsWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferNetflixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout parameters until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfferNetflixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater only derives layout parameters from parent;
        // the explicit addView below attaches the view when asked, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_offer_netflix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferNetflixBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Assigning id before each lookup means that on a break id holds the first missing
            // view. For example, if every view up to game_title is present but pxp_circle_holder
            // is absent, the message names pxp_circle_holder, even if later views are missing too.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bottom_boosted;
            ImageView bottomBoosted = ViewBindings.findChildViewById(rootView, id);
            if (bottomBoosted == null) {
                break missingId;
            }

            id = R.id.game_category;
            BrinetiaBoldTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
            if (gameCategory == null) {
                break missingId;
            }

            id = R.id.game_gradient;
            ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
            if (gameGradient == null) {
                break missingId;
            }

            id = R.id.game_shrink;
            // A view with this ID but of another class fails this assignment with
            // ClassCastException, because the generic result of findChildViewById is cast here.
            RoundCornerShrinkable gameShrink = ViewBindings.findChildViewById(rootView, id);
            if (gameShrink == null) {
                break missingId;
            }

            id = R.id.game_title;
            BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTitle == null) {
                break missingId;
            }

            id = R.id.pxp_circle_holder;
            LinearLayout pxpCircleHolder = ViewBindings.findChildViewById(rootView, id);
            if (pxpCircleHolder == null) {
                break missingId;
            }

            id = R.id.pxp_word;
            BrinetiaBoldTextView pxpWord = ViewBindings.findChildViewById(rootView, id);
            if (pxpWord == null) {
                break missingId;
            }

            id = R.id.reward_rate_title;
            BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardRateTitle == null) {
                break missingId;
            }

            id = R.id.unit_circle_holder;
            LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
            if (unitCircleHolder == null) {
                break missingId;
            }

            id = R.id.unit_line;
            // Since the target type is View, this lookup fails only when the ID is absent, never
            // on a class mismatch.
            View unitLine = ViewBindings.findChildViewById(rootView, id);
            if (unitLine == null) {
                break missingId;
            }

            id = R.id.units_word;
            BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
            if (unitsWord == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only below
            // it; a root that is not a ConstraintLayout throws ClassCastException.
            return new ItemOfferNetflixBinding((ConstraintLayout) rootView, barrier, bottomBoosted,
                    gameCategory, gameGradient, gameShrink, gameTitle, pxpCircleHolder, pxpWord,
                    rewardRateTitle, unitCircleHolder, unitLine, unitsWord);
        }
        // getResourceName resolves the ID to its full name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
