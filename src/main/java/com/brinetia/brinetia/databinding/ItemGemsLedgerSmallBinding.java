/*
 * Binds the item_gems_ledger_small layout to typed fields, using the same child ids and view types
 * as the full-size ledger binding, so both variants expose identically named fields. inflate
 * creates the tree and calls bind. bind resolves thirteen children in a fixed order and aborts
 * with a NullPointerException naming the first id it cannot find. Only a complete set of views
 * reaches the private constructor, whose final fields keep each binding fixed once built and every
 * public field non-null.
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

public final class ItemGemsLedgerSmallBinding implements ViewBinding {
    /**
     * Root of the inflated layout, hidden behind getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of the root: bind stores the one cast root view both here and in rootView.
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
     * Plain field assignment with no validation; only bind calls it, after every argument has
     * passed its null check.
     */
    private ItemGemsLedgerSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout background,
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
     * Returns the root held since construction; the binding never swaps it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, which leaves the root's layout
     * attributes unapplied and the root detached until the caller adds it.
     */
    @NonNull
    public static ItemGemsLedgerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at parent.addView, so callers asking to
     * attach must supply a parent.
     */
    @NonNull
    public static ItemGemsLedgerSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attach, so it returns the layout root and not the
        // parent, while still using the parent, when given, to build matching layout params.
        View root = inflater.inflate(R.layout.item_gems_ledger_small, parent, false);
        // The attach happens here by hand, appending the root as the parent's last child through
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root from item_gems_ledger_small; the first statement casts it,
     * so a root of another type throws ClassCastException ahead of any lookup.
     */
    @NonNull
    public static ItemGemsLedgerSmallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            ConstraintLayout background = (ConstraintLayout) rootView;

            // id is assigned before every search so that, after a break, it still names the view
            // just found missing. For example, with gems_ledger_amount present but
            // gems_ledger_bonus_gems_amount absent, the break comes from the second check and the
            // later eleven are never searched.
            id = R.id.gems_ledger_amount;
            // A child whose id matches but whose class is not BrinetiaBoldTextView fails the
            // implicit cast with ClassCastException rather than reaching the null check.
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

            // Every local is non-null by this point, and the root is passed both as rootView and
            // as background.
            return new ItemGemsLedgerSmallBinding((ConstraintLayout) rootView, background, gemsLedgerAmount,
                    gemsLedgerBonusGemsAmount, gemsLedgerBonusGemsHolder, gemsLedgerBonusGemsImage,
                    gemsLedgerBonusGemsTierHex, gemsLedgerDate, gemsLedgerDesc, gemsLedgerGameImage,
                    gemsLedgerGameImageInner, gemsLedgerGameName, gemsLedgerGemsHolder,
                    gemsLedgerImage, gemsLedgerMask);
        }
        // The integer id is resolved to a full name like <package>:id/gems_ledger_desc, which
        // makes the error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // bind therefore either returns a complete binding or throws; there is no partial result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
