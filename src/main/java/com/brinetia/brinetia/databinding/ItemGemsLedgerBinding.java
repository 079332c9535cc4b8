/*
 * Gives typed, non-null handles to the views of the item_gems_ledger layout, so a ledger row can
 * be filled without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up thirteen required children by id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. When every lookup succeeds, bind passes
 * the views to the private constructor, which only stores them in final fields, so a binding never
 * changes after creation.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemGemsLedgerBinding implements ViewBinding {
    /**
     * The inflated root, kept private and read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, not a child: bind assigns the same cast root to both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final BrinetiaBoldTextView gemsLedgerAmount;

    @NonNull
    public final BrinetiaBoldTextView gemsLedgerBonusGemsAmount;

    @NonNull
    public final ConstraintLayout gemsLedgerBonusGemsHolder;

    @NonNull
    public final ImageView gemsLedgerBonusGemsImage;

    @NonNull
    public final ImageView gemsLedgerBonusGemsTierHex;

    @NonNull
    public final BrinetiaTextView gemsLedgerDate;

    @NonNull
    public final BrinetiaTextView gemsLedgerDesc;

    @NonNull
    public final ImageView gemsLedgerGameImage;

    @NonNull
    public final ImageView gemsLedgerGameImageInner;

    @NonNull
    public final BrinetiaBoldTextView gemsLedgerGameName;

    @NonNull
    public final ConstraintLayout gemsLedgerGemsHolder;

    @NonNull
    public final ImageView gemsLedgerImage;

    @NonNull
    public final ImageView gemsLedgerMask;

    /**
     * Stores the views exactly as bind found them and checks nothing, so it is private and reached
     * only after bind has confirmed each view is non-null.
     */
    private ItemGemsLedgerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background,
            @NonNull BrinetiaBoldTextView gemsLedgerAmount,
            @NonNull BrinetiaBoldTextView gemsLedgerBonusGemsAmount,
            @NonNull ConstraintLayout gemsLedgerBonusGemsHolder,
            @NonNull ImageView gemsLedgerBonusGemsImage,
            @NonNull ImageView gemsLedgerBonusGemsTierHex,
            @NonNull BrinetiaTextView gemsLedgerDate, @NonNull BrinetiaTextView gemsLedgerDesc,
            @NonNull ImageView gemsLedgerGameImage, @NonNull ImageView gemsLedgerGameImageInner,
            @NonNull BrinetiaBoldTextView gemsLedgerGameName,
            @NonNull ConstraintLayout gemsLedgerGemsHolder, @NonNull ImageView gemsLedgerImage,
            @NonNull ImageView gemsLedgerMask) {
        this.rootView = rootView;
        this.background = background;
        this.gemsLedgerAmount = gemsLedgerAmount;
        this.gemsLedgerBonusGemsAmount = gemsLedgerBonusGemsAmount;
        this.gemsLedgerBonusGemsHolder = gemsLedgerBonusGemsHolder;
        this.gemsLedgerBonusGemsImage = gemsLedgerBonusGemsImage;
        this.gemsLedgerBonusGemsTierHex = gemsLedgerBonusGemsTierHex;
        this.gemsLedgerDate = gemsLedgerDate;
        this.gemsLedgerDesc = gemsLedgerDesc;
        this.gemsLedgerGameImage = gemsLedgerGameImage;
        this.gemsLedgerGameImageInner = gemsLedgerGameImageInner;
        this.gemsLedgerGameName = gemsLedgerGameName;
        this.gemsLedgerGemsHolder = gemsLedgerGemsHolder;
        this.gemsLedgerImage = gemsLedgerImage;
        this.gemsLedgerMask = gemsLedgerMask;
    }

    /**
     * Returns the same root for the binding's whole life, typed as ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no container to build layout
     * params from and the root is left unattached; the caller must add getRoot() to a parent
     * itself.
     */
    @NonNull
    public static ItemGemsLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls parent.addView
     * without a check.
     */
    @NonNull
    public static ItemGemsLedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater create layout params of
        // the parent's type from the root's attributes, while the attach waits for the next step.
        View root = inflater.inflate(R.layout.item_gems_ledger, parent, false);
        // Attaching here rather than through the inflater keeps the result wrapping the layout
        // root, since inflating with attach set to true would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout inflated from item_gems_ledger; any other view type
     * fails the cast below with ClassCastException before a single child is looked up.
     */
    @NonNull
    public static ItemGemsLedgerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            ConstraintLayout background = (ConstraintLayout) rootView;

            // Each step sets id before the lookup, so on a break id holds exactly the view that
            // failed; the checks run in this fixed order, so if gems_ledger_date and
            // gems_ledger_mask are both absent, only gems_ledger_date is reported.
            id = R.id.gems_ledger_amount;
            // The lookup's generic result is cast to the declared variable type, so a view that
            // has the right id but the wrong class fails with ClassCastException instead of the
            // missing-view error.
            BrinetiaBoldTextView gemsLedgerAmount = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerAmount == null) {
                break missingId;
            }

            id = R.id.gems_ledger_bonus_gems_amount;
            BrinetiaBoldTextView gemsLedgerBonusGemsAmount = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerBonusGemsAmount == null) {
                break missingId;
            }

            id = R.id.gems_ledger_bonus_gems_holder;
            ConstraintLayout gemsLedgerBonusGemsHolder = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerBonusGemsHolder == null) {
                break missingId;
            }

            id = R.id.gems_ledger_bonus_gems_image;
            ImageView gemsLedgerBonusGemsImage = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerBonusGemsImage == null) {
                break missingId;
            }

            id = R.id.gems_ledger_bonus_gems_tier_hex;
            ImageView gemsLedgerBonusGemsTierHex = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerBonusGemsTierHex == null) {
                break missingId;
            }

            id = R.id.gems_ledger_date;
            BrinetiaTextView gemsLedgerDate = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerDate == null) {
                break missingId;
            }

            id = R.id.gems_ledger_desc;
            BrinetiaTextView gemsLedgerDesc = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerDesc == null) {
                break missingId;
            }

            id = R.id.gems_ledger_game_image;
            ImageView gemsLedgerGameImage = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerGameImage == null) {
                break missingId;
            }

            id = R.id.gems_ledger_game_image_inner;
            ImageView gemsLedgerGameImageInner = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerGameImageInner == null) {
                break missingId;
            }

            id = R.id.gems_ledger_game_name;
            BrinetiaBoldTextView gemsLedgerGameName = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerGameName == null) {
                break missingId;
            }

            id = R.id.gems_ledger_gems_holder;
            ConstraintLayout gemsLedgerGemsHolder = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerGemsHolder == null) {
                break missingId;
            }

            id = R.id.gems_ledger_image;
            ImageView gemsLedgerImage = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerImage == null) {
                break missingId;
            }

            id = R.id.gems_ledger_mask;
            ImageView gemsLedgerMask = ViewBindings.findChildViewById(rootView, id);
            if (gemsLedgerMask == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root goes in twice, as
            // rootView and as background.
            return new ItemGemsLedgerBinding((ConstraintLayout) rootView, background, gemsLedgerAmount,
                    gemsLedgerBonusGemsAmount, gemsLedgerBonusGemsHolder, gemsLedgerBonusGemsImage,
                    gemsLedgerBonusGemsTierHex, gemsLedgerDate, gemsLedgerDesc, gemsLedgerGameImage,
                    gemsLedgerGameImageInner, gemsLedgerGameName, gemsLedgerGemsHolder,
                    gemsLedgerImage, gemsLedgerMask);
        }
        // getResourceName turns the numeric id into its full resource name, such as
        // <package>:id/gems_ledger_mask, so the message names the layout entry instead of an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a missing view always ends bind with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
