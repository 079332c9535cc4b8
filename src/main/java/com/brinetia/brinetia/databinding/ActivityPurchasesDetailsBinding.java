/*
 * Wraps the view tree of R.layout.activity_purchases_details in one object whose final fields
 * point at its named child views, so callers reach each view without searching the tree again.
 * Both inflate overloads end in bind, which looks up every required child below the root, turns
 * the included redeem_code view into a ComponentCopyTextBinding, and only then calls the private
 * constructor. bind either returns an object with every field set or throws, so no field is ever
 * null. The fields hold references to live views, so changes made through them show in the
 * inflated tree.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.view.views.reward.BarCodeView;

public final class ActivityPurchasesDetailsBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot, which narrows ViewBinding's View return type to
     * TouchCaptureConstraintLayout so callers need no cast.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final BarCodeView barCode;

    @NonNull
    public final ConstraintLayout barCodeHolder;

    @NonNull
    public final BrinetiaTextView closeX;

    @NonNull
    public final ImageView customPurchaseImage;

    @NonNull
    public final RoundCornerShrinkable customPurchaseLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final BrinetiaTextView halp;

    @NonNull
    public final BrinetiaTextView instructions;

    @NonNull
    public final BrinetiaTextView legal;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final PressableButton purchaseButton;

    @NonNull
    public final BrinetiaTextView purchaseDetailsDelivered;

    @NonNull
    public final BrinetiaTextView purchaseDetailsStatus;

    @NonNull
    public final BrinetiaTextView purchaseTitle;

    /**
     * Holds a binding rather than a View: bind passes the view found under R.id.redeem_code to
     * ComponentCopyTextBinding.bind, and that included layout's children are reached through this
     * object's fields.
     */
    @NonNull
    public final ComponentCopyTextBinding redeemCode;

    @NonNull
    public final ConstraintLayout redeemCodeContainer;

    @NonNull
    public final BrinetiaTextView redeemCodeTitle;

    @NonNull
    public final ImageView rewardIcon;

    @NonNull
    public final ImageView rewardImage;

    /**
     * Only bind calls this, after each lookup has succeeded. Several parameters share a type, such
     * as line1 and line2, or purchaseDetailsDelivered and purchaseDetailsStatus. The argument
     * order in bind must therefore match this list, because a swapped pair would still compile and
     * wire the wrong views.
     */
    private ActivityPurchasesDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull BarCodeView barCode, @NonNull ConstraintLayout barCodeHolder,
            @NonNull BrinetiaTextView closeX, @NonNull ImageView customPurchaseImage,
            @NonNull RoundCornerShrinkable customPurchaseLayout, @NonNull View divider,
            @NonNull BrinetiaTextView halp, @NonNull BrinetiaTextView instructions,
            @NonNull BrinetiaTextView legal, @NonNull View line1, @NonNull View line2,
            @NonNull PressableButton purchaseButton, @NonNull BrinetiaTextView purchaseDetailsDelivered,
            @NonNull BrinetiaTextView purchaseDetailsStatus, @NonNull BrinetiaTextView purchaseTitle,
            @NonNull ComponentCopyTextBinding redeemCode, @NonNull ConstraintLayout redeemCodeContainer,
            @NonNull BrinetiaTextView redeemCodeTitle, @NonNull ImageView rewardIcon,
            @NonNull ImageView rewardImage) {
        this.rootView = rootView;
        this.barCode = barCode;
        this.barCodeHolder = barCodeHolder;
        this.closeX = closeX;
        this.customPurchaseImage = customPurchaseImage;
        this.customPurchaseLayout = customPurchaseLayout;
        this.divider = divider;
        this.halp = halp;
        this.instructions = instructions;
        this.legal = legal;
        this.line1 = line1;
        this.line2 = line2;
        this.purchaseButton = purchaseButton;
        this.purchaseDetailsDelivered = purchaseDetailsDelivered;
        this.purchaseDetailsStatus = purchaseDetailsStatus;
        this.purchaseTitle = purchaseTitle;
        this.redeemCode = redeemCode;
        this.redeemCodeContainer = redeemCodeContainer;
        this.redeemCodeTitle = redeemCodeTitle;
        this.rewardIcon = rewardIcon;
        this.rewardImage = rewardImage;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives LayoutInflater no container to build layout params from, so the
        // layout_ attributes on the XML root are dropped until some parent supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasesDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because with true inflate
        // would return the parent instead of the layout root, and bind needs the root. The parent
        // is still passed so that its layout params are built from the XML.
        View root = inflater.inflate(R.layout.activity_purchases_details, parent, false);
        // When true, parent must be non-null; a null parent throws NullPointerException here,
        // before any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasesDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds that view's ID for the error.
        int id;
        missingId: {
            // IDs are checked in alphabetical order of their names, and only the first missing one
            // is reported. With legal and purchase_title both absent, the error names legal, and
            // purchase_title is reported only once legal exists.
            id = R.id.bar_code;
            // The generic result takes its type from this variable. A view of another class under
            // bar_code therefore throws ClassCastException at this assignment rather than reaching
            // the null check.
            BarCodeView barCode = ViewBindings.findChildViewById(rootView, id);
            if (barCode == null) {
                break missingId;
            }

            id = R.id.bar_code_holder;
            ConstraintLayout barCodeHolder = ViewBindings.findChildViewById(rootView, id);
            if (barCodeHolder == null) {
                break missingId;
            }

            id = R.id.close_x;
            BrinetiaTextView closeX = ViewBindings.findChildViewById(rootView, id);
            if (closeX == null) {
                break missingId;
            }

            id = R.id.custom_purchase_image;
            ImageView customPurchaseImage = ViewBindings.findChildViewById(rootView, id);
            if (customPurchaseImage == null) {
                break missingId;
            }

            id = R.id.custom_purchase_layout;
            RoundCornerShrinkable customPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (customPurchaseLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.halp;
            BrinetiaTextView halp = ViewBindings.findChildViewById(rootView, id);
            if (halp == null) {
                break missingId;
            }

            id = R.id.instructions;
            BrinetiaTextView instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.legal;
            BrinetiaTextView legal = ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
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

            id = R.id.purchase_button;
            PressableButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.purchase_details_delivered;
            BrinetiaTextView purchaseDetailsDelivered = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsDelivered == null) {
                break missingId;
            }

            id = R.id.purchase_details_status;
            BrinetiaTextView purchaseDetailsStatus = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsStatus == null) {
                break missingId;
            }

            id = R.id.purchase_title;
            BrinetiaTextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }

            id = R.id.redeem_code;
            // Found as a plain View; only ComponentCopyTextBinding needs to know the included
            // layout's inner structure.
            View redeemCode = ViewBindings.findChildViewById(rootView, id);
            if (redeemCode == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything this call throws leaves bind
            // directly, skipping both the later checks and the missingId message below.
            ComponentCopyTextBinding binding_redeemCode = ComponentCopyTextBinding.bind(redeemCode);

            id = R.id.redeem_code_container;
            ConstraintLayout redeemCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (redeemCodeContainer == null) {
                break missingId;
            }

            id = R.id.redeem_code_title;
            BrinetiaTextView redeemCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (redeemCodeTitle == null) {
                break missingId;
            }

            id = R.id.reward_icon;
            ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardIcon == null) {
                break missingId;
            }

            id = R.id.reward_image;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast comes last, so a root of
            // another class throws ClassCastException even when every child ID is present.
            return new ActivityPurchasesDetailsBinding((TouchCaptureConstraintLayout) rootView,
                    barCode, barCodeHolder, closeX, customPurchaseImage, customPurchaseLayout,
                    divider, halp, instructions, legal, line1, line2, purchaseButton,
                    purchaseDetailsDelivered, purchaseDetailsStatus, purchaseTitle,
                    binding_redeemCode, redeemCodeContainer, redeemCodeTitle, rewardIcon,
                    rewardImage);
        }
        // The block is left only through break, so id is the ID whose lookup returned null;
        // getResourceName gives its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
