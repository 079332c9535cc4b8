/*
 * Wraps the view tree of R.layout.activity_reward_details in one object whose final fields point
 * at its named child views and, for seven included layouts, at binding objects for those layouts.
 * Both inflate overloads end in bind, which looks up every required child below the root inside
 * one labelled block. bind turns each included view into its binding as soon as that view is
 * found, and only then calls the private constructor. It either returns an object with every field
 * set or throws, naming the first missing ID. Callers then reach the live views through the fields
 * and the root through getRoot.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityRewardDetailsBinding implements ViewBinding {
    /**
     * Private and read through getRoot, which narrows ViewBinding's View return type to
     * TouchCaptureConstraintLayout so callers need no cast.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    /**
     * Typed only as View, like buttonSeparator, detailSeparator and priceSeparator, so any view
     * class the layout declares under these IDs is accepted.
     */
    @NonNull
    public final View buttonBackground;

    @NonNull
    public final View buttonSeparator;

    /**
     * criteriaOne, criteriaThree and criteriaTwo share ItemCriteriaProgressWhiteRectangleBinding,
     * but each is bound to the view under its own ID. Their declaration and argument order, one
     * then three then two, follows the alphabetical order of the IDs rather than the numbers.
     */
    @NonNull
    public final ItemCriteriaProgressWhiteRectangleBinding criteriaOne;

    @NonNull
    public final ItemCriteriaProgressWhiteRectangleBinding criteriaThree;

    @NonNull
    public final ItemCriteriaProgressWhiteRectangleBinding criteriaTwo;

    @NonNull
    public final ImageView customRewardImage;

    @NonNull
    public final RoundCornerShrinkable customRewardLayout;

    @NonNull
    public final View detailSeparator;

    /**
     * layoutPrice, rewardTopUnits and unitsRewardLayout wrap included views with three different
     * binding classes: ComponentUnitsDisplayBinding, ComponentUnitsDisplayEdgeBinding and
     * ComponentUnitsDisplayBigBinding. Each is reached through its own class's fields.
     */
    @NonNull
    public final ComponentUnitsDisplayBinding layoutPrice;

    @NonNull
    public final View priceSeparator;

    @NonNull
    public final BrinetiaTextView profitBody;

    @NonNull
    public final ImageView profitRewardImage;

    /**
     * profitRewardsHowItWorks, rewardsPriceCard and rewardsText are typed RelativeLayout, so the
     * layout must declare those IDs with RelativeLayout or a subclass for bind to succeed.
     */
    @NonNull
    public final RelativeLayout profitRewardsHowItWorks;

    @NonNull
    public final BrinetiaTextView profitTitle;

    @NonNull
    public final PressableButton rewardDetailsOrderButton;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final BrinetiaTextView rewardName;

    /**
     * Holds the binding that bind builds with ComponentRedeemedBinding.bind from the view under
     * R.id.reward_redeemed, not that view itself.
     */
    @NonNull
    public final ComponentRedeemedBinding rewardRedeemed;

    @NonNull
    public final ComponentUnitsDisplayEdgeBinding rewardTopUnits;

    @NonNull
    public final BrinetiaTextView rewardsDescription;

    @NonNull
    public final BrinetiaBoldTextView rewardsInfo;

    @NonNull
    public final RelativeLayout rewardsPriceCard;

    @NonNull
    public final BrinetiaTextView rewardsSubDescription;

    @NonNull
    public final RelativeLayout rewardsText;

    @NonNull
    public final BrinetiaTextView showMoreButton;

    @NonNull
    public final BrinetiaTextView termsAndConditionsButton;

    @NonNull
    public final ComponentUnitsDisplayBigBinding unitsRewardLayout;

    @NonNull
    public final BrinetiaTextView xButton;

    /**
     * This is private, so only bind builds it, and every field is non-null once it returns. The
     * three criteria bindings share one type, as do several BrinetiaTextView and RelativeLayout
     * arguments. Their positions must match the assignments below, because the compiler cannot
     * catch a swap between same-typed arguments.
     */
    private ActivityRewardDetailsBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull View buttonBackground, @NonNull View buttonSeparator,
            @NonNull ItemCriteriaProgressWhiteRectangleBinding criteriaOne,
            @NonNull ItemCriteriaProgressWhiteRectangleBinding criteriaThree,
            @NonNull ItemCriteriaProgressWhiteRectangleBinding criteriaTwo,
            @NonNull ImageView customRewardImage, @NonNull RoundCornerShrinkable customRewardLayout,
            @NonNull View detailSeparator, @NonNull ComponentUnitsDisplayBinding layoutPrice,
            @NonNull View priceSeparator, @NonNull BrinetiaTextView profitBody,
            @NonNull ImageView profitRewardImage, @NonNull RelativeLayout profitRewardsHowItWorks,
            @NonNull BrinetiaTextView profitTitle,
            @NonNull PressableButton rewardDetailsOrderButton, @NonNull ImageView rewardImage,
            @NonNull BrinetiaTextView rewardName,
            @NonNull ComponentRedeemedBinding rewardRedeemed,
            @NonNull ComponentUnitsDisplayEdgeBinding rewardTopUnits,
            @NonNull BrinetiaTextView rewardsDescription,
            @NonNull BrinetiaBoldTextView rewardsInfo,
            @NonNull RelativeLayout rewardsPriceCard,
            @NonNull BrinetiaTextView rewardsSubDescription,
            @NonNull RelativeLayout rewardsText, @NonNull BrinetiaTextView showMoreButton,
            @NonNull BrinetiaTextView termsAndConditionsButton,
            @NonNull ComponentUnitsDisplayBigBinding unitsRewardLayout,
            @NonNull BrinetiaTextView xButton) {
        // Stores the references only. The promise that none is null comes from bind's checks,
        // since this constructor validates nothing.
        this.rootView = rootView;
        this.buttonBackground = buttonBackground;
        this.buttonSeparator = buttonSeparator;
        this.criteriaOne = criteriaOne;
        this.criteriaThree = criteriaThree;
        this.criteriaTwo = criteriaTwo;
        this.customRewardImage = customRewardImage;
        this.customRewardLayout = customRewardLayout;
        this.detailSeparator = detailSeparator;
        this.layoutPrice = layoutPrice;
        this.priceSeparator = priceSeparator;
        this.profitBody = profitBody;
        this.profitRewardImage = profitRewardImage;
        this.profitRewardsHowItWorks = profitRewardsHowItWorks;
        this.profitTitle = profitTitle;
        this.rewardDetailsOrderButton = rewardDetailsOrderButton;
        this.rewardImage = rewardImage;
        this.rewardName = rewardName;
        this.rewardRedeemed = rewardRedeemed;
        this.rewardTopUnits = rewardTopUnits;
        this.rewardsDescription = rewardsDescription;
        this.rewardsInfo = rewardsInfo;
        this.rewardsPriceCard = rewardsPriceCard;
        this.rewardsSubDescription = rewardsSubDescription;
        this.rewardsText = rewardsText;
        this.showMoreButton = showMoreButton;
        this.termsAndConditionsButton = termsAndConditionsButton;
        this.unitsRewardLayout = unitsRewardLayout;
        this.xButton = xButton;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        // Returns the same root on each call. It is the view passed to bind, so with the
        // one-argument inflate it has no parent until a caller adds it.
        return rootView;
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no layout params for the root, so the XML root's
        // layout_ attributes are lost, and the root has no parent until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false because with true inflate returns the parent, not the layout
        // root that bind needs. The parent, if given, still lets the XML's layout_ attributes
        // become params for it.
        View root = inflater.inflate(R.layout.activity_reward_details, parent, false);
        // When true, parent must not be null; otherwise addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing ID or wrong view class makes bind throw, so inflate never returns a partly
        // filled binding.
        return bind(root);
    }

    /**
     * Can also be called directly on a root inflated elsewhere; that root must be a
     * TouchCaptureConstraintLayout holding each required ID below it.
     */
    @NonNull
    public static ActivityRewardDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds that view's ID for the error.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the ID names, so criteria_three is checked
            // before criteria_two. With both absent the error names criteria_three, and
            // criteria_two is reported only after criteria_three exists.
            id = R.id.button_background;
            // Plain View fields accept any view class. Typed ones such as PressableButton or
            // BrinetiaBoldTextView throw a ClassCastException on assignment if the layout uses a
            // different class for that ID.
            View buttonBackground = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackground == null) {
                break missingId;
            }

            id = R.id.button_separator;
            View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeparator == null) {
                break missingId;
            }

            id = R.id.criteria_one;
            // Included layouts are found as plain View; what lies inside them is checked by their
            // binding classes, not here.
            View criteriaOne = ViewBindings.findChildViewById(rootView, id);
            if (criteriaOne == null) {
                break missingId;
            }
            // Each included view is bound as soon as it is found, before later IDs are looked up,
            // so anything this call throws leaves bind at once without the missingId message.
            ItemCriteriaProgressWhiteRectangleBinding binding_criteriaOne = ItemCriteriaProgressWhiteRectangleBinding.bind(criteriaOne);

            id = R.id.criteria_three;
            View criteriaThree = ViewBindings.findChildViewById(rootView, id);
            if (criteriaThree == null) {
                break missingId;
            }
            // criteria_three is bound before criteria_two is even looked up, following the ID
            // order above.
            ItemCriteriaProgressWhiteRectangleBinding binding_criteriaThree = ItemCriteriaProgressWhiteRectangleBinding.bind(criteriaThree);

            id = R.id.criteria_two;
            View criteriaTwo = ViewBindings.findChildViewById(rootView, id);
            if (criteriaTwo == null) {
                break missingId;
            }
            ItemCriteriaProgressWhiteRectangleBinding binding_criteriaTwo = ItemCriteriaProgressWhiteRectangleBinding.bind(criteriaTwo);

            id = R.id.custom_reward_image;
            ImageView customRewardImage = ViewBindings.findChildViewById(rootView, id);
            if (customRewardImage == null) {
                break missingId;
            }

            id = R.id.custom_reward_layout;
            RoundCornerShrinkable customRewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (customRewardLayout == null) {
                break missingId;
            }

            id = R.id.detail_separator;
            View detailSeparator = ViewBindings.findChildViewById(rootView, id);
            if (detailSeparator == null) {
                break missingId;
            }

            id = R.id.layout_price;
            View layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }
            // Bound here, between detail_separator and price_separator. A missing price_separator
            // is therefore reported only after this binding was built, and the binding is then
            // discarded.
            ComponentUnitsDisplayBinding binding_layoutPrice = ComponentUnitsDisplayBinding.bind(layoutPrice);

            id = R.id.price_separator;
            View priceSeparator = ViewBindings.findChildViewById(rootView, id);
            if (priceSeparator == null) {
                break missingId;
            }

            id = R.id.profit_body;
            BrinetiaTextView profitBody = ViewBindings.findChildViewById(rootView, id);
            if (profitBody == null) {
                break missingId;
            }

            id = R.id.profit_reward_image;
            ImageView profitRewardImage = ViewBindings.findChildViewById(rootView, id);
            if (profitRewardImage == null) {
                break missingId;
            }

            id = R.id.profit_rewards_how_it_works;
            RelativeLayout profitRewardsHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (profitRewardsHowItWorks == null) {
                break missingId;
            }

            id = R.id.profit_title;
            BrinetiaTextView profitTitle = ViewBindings.findChildViewById(rootView, id);
            if (profitTitle == null) {
                break missingId;
            }

            id = R.id.reward_details_order_button;
            PressableButton rewardDetailsOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (rewardDetailsOrderButton == null) {
                break missingId;
            }

            id = R.id.reward_image;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.reward_name;
            BrinetiaTextView rewardName = ViewBindings.findChildViewById(rootView, id);
            if (rewardName == null) {
                break missingId;
            }

            id = R.id.reward_redeemed;
            View rewardRedeemed = ViewBindings.findChildViewById(rootView, id);
            if (rewardRedeemed == null) {
                break missingId;
            }
            ComponentRedeemedBinding binding_rewardRedeemed = ComponentRedeemedBinding.bind(rewardRedeemed);

            id = R.id.reward_top_units;
            View rewardTopUnits = ViewBindings.findChildViewById(rootView, id);
            if (rewardTopUnits == null) {
                break missingId;
            }
            ComponentUnitsDisplayEdgeBinding binding_rewardTopUnits = ComponentUnitsDisplayEdgeBinding.bind(rewardTopUnits);

            id = R.id.rewards_description;
            BrinetiaTextView rewardsDescription = ViewBindings.findChildViewById(rootView, id);
            if (rewardsDescription == null) {
                break missingId;
            }

            id = R.id.rewards_info;
            // This is the only BrinetiaBoldTextView here. The layout must declare rewards_info
            // with that class or a subclass.
            BrinetiaBoldTextView rewardsInfo = ViewBindings.findChildViewById(rootView, id);
            if (rewardsInfo == null) {
                break missingId;
            }

            id = R.id.rewards_price_card;
            RelativeLayout rewardsPriceCard = ViewBindings.findChildViewById(rootView, id);
            if (rewardsPriceCard == null) {
                break missingId;
            }

            id = R.id.rewards_sub_description;
            BrinetiaTextView rewardsSubDescription = ViewBindings.findChildViewById(rootView, id);
            if (rewardsSubDescription == null) {
                break missingId;
            }

            id = R.id.rewards_text;
            RelativeLayout rewardsText = ViewBindings.findChildViewById(rootView, id);
            if (rewardsText == null) {
                break missingId;
            }

            id = R.id.show_more_button;
            BrinetiaTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (showMoreButton == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_button;
            BrinetiaTextView termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsButton == null) {
                break missingId;
            }

            id = R.id.units_reward_layout;
            View unitsRewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (unitsRewardLayout == null) {
                break missingId;
            }
            // The last of the seven nested bindings. All of them are built before x_button is
            // checked, so a missing x_button throws after that work and every one of them is
            // discarded.
            ComponentUnitsDisplayBigBinding binding_unitsRewardLayout = ComponentUnitsDisplayBigBinding.bind(unitsRewardLayout);

            id = R.id.x_button;
            // Checked last because x_button sorts last; a layout lacking only this ID passes every
            // earlier lookup.
            BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
            if (xButton == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with binding_ objects in place of the
            // included views, and the criteria stay in the order one, three, two. The root cast
            // comes last, so a root of another class throws ClassCastException even when every
            // child exists.
            return new ActivityRewardDetailsBinding((TouchCaptureConstraintLayout) rootView,
                    buttonBackground, buttonSeparator, binding_criteriaOne, binding_criteriaThree,
                    binding_criteriaTwo, customRewardImage, customRewardLayout, detailSeparator,
                    binding_layoutPrice, priceSeparator, profitBody, profitRewardImage,
                    profitRewardsHowItWorks, profitTitle, rewardDetailsOrderButton, rewardImage,
                    rewardName, binding_rewardRedeemed, binding_rewardTopUnits, rewardsDescription,
                    rewardsInfo, rewardsPriceCard, rewardsSubDescription, rewardsText,
                    showMoreButton, termsAndConditionsButton, binding_unitsRewardLayout, xButton);
        }
        // id still holds the ID whose lookup returned null, because the block is left only through
        // break; getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull promise: a caller gets either a full binding or this
        // exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
