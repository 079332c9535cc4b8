/*
 * Shows a dialog after a badge is redeemed. The constructor builds the view from a layout, picks a
 * tier image and labels the reward. It also wires two close actions that log different analytics
 * events, and then animates the user's credit count. The count first shows the current credits
 * with the holder width forced to fit. One second later runAnimations counts it up by the earned
 * amount through a ValueAnimator built in numberAnimation, and each frame goes through
 * updateUnitsView, which can widen the holder but not narrow it. Use showDialog to display it so
 * the badge click flag is reset on dismiss.
 */
package com.brinetia.brinetia.badges.dialogs;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.dialogs.GenericDialog;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.BadgeView;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

public class BadgeRedeemedDialog extends GenericDialog {

    /**
     * Milliseconds of count-up per earned unit; with the cap below, earning 4 gives 400 ms and
     * earning 25 gives 1000 ms.
     */
    private static final int ANIMATION_MULTIPLIER = 100;
    /**
     * Used both as the upper bound on the count-up duration and as the wait before the count-up
     * starts.
     */
    private static final int ANIMATION_DELAY = 1000;
    private static final String PLUS = "+";
    private static final String EMPTY = "";

    /**
     * Count-up duration computed once in the constructor and read by every animator that
     * numberAnimation builds.
     */
    private int animationTime;

    /**
     * Container around the credit count; updateUnitsView recomputes its width from the number of
     * digits.
     */
    private ViewGroup unitsHolder;

    public BadgeRedeemedDialog(final Context context, int earned, int tier, final String pbgId) {
        super(context, "BADGE_REDEEM");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is built or wired, so the dialog has no content view.
        if (inflater == null)
            return;

        @SuppressLint("InflateParams") View parentView = inflater.inflate(R.layout.dialog_badge_redeem, null);
        this.getBuilder().setView(parentView);

        unitsHolder = parentView.findViewById(R.id.units_layout);

        final TextView unitsView = parentView.findViewById(R.id.units_view);

        ImageView goCollectImage = parentView.findViewById(R.id.go_collect_image);
        // Tiers 0, 2 and 3 get their own image; any other tier keeps whatever image the layout
        // defines.
        int imageId = 0;
        switch (tier) {
            case 0:
                imageId = R.drawable.collect_tier1;
                break;
            case 2:
                imageId = R.drawable.collect_tier3;
                break;
            case 3:
                imageId = R.drawable.collect_tier4;
                break;
        }
        if (imageId != 0) {
            // An OutOfMemoryError while loading the tier image is swallowed so the dialog still
            // opens without it.
            try {
                goCollectImage.setImageResource(imageId);
            } catch (OutOfMemoryError ignored) { }
        }

        TextView rewardLabel = parentView.findViewById(R.id.reward_label);
        rewardLabel.setText(StringHelper.insertString(context.getString(R.string.you_earned_plus_string), String.valueOf(earned)));

        View closeButtonX = parentView.findViewById(R.id.close_x);
        PressableButton sweetButton = parentView.findViewById(R.id.sweet_button);

        animationTime = Math.min(ANIMATION_MULTIPLIER * earned, ANIMATION_DELAY);

        // Both listeners log the badge id under PBGID before dismissing; only the event name tells
        // the X button from the confirm button.
        final View.OnClickListener dismisser = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("PBGID", pbgId);
                Analytics.INSTANCE.logEvent("BADGE_REDEEM_DISMISSED", bundle);
                dismiss();
            }
        };

        View.OnClickListener sweetDismiss = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("PBGID", pbgId);
                Analytics.INSTANCE.logEvent("BADGE_REDEEM_SWEET", bundle);
                dismiss();
            }
        };

        closeButtonX.setOnClickListener(dismisser);
        sweetButton.setOnClickListener(sweetDismiss);

        final User user = UserManager.INSTANCE.localUser();
        // With no local user there are no credits to show, so the dialog dismisses itself before
        // the count or animation is set up.
        if (user == null) {
            this.dismiss();
            return;
        }
        // force is true here so the holder is sized to the starting number even if its layout
        // width is already larger.
        unitsView.setText(Translator.getFormattedNumber(updateUnitsView(user.credits, true)));
        runAnimations(earned, user.credits,  rewardLabel, unitsView);
    }


    private ValueAnimator numberAnimation(int start, int end, final TextView target, final String type) {
        ValueAnimator animation = new ValueAnimator();
        animation.setObjectValues(start, end);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String string;
                // The "+" type shows the value through the plus string; any other type shows it as
                // the credit count and lets updateUnitsView widen the holder as digits are added.
                if (PLUS.equals(type)) {
                    String number = Translator.getFormattedNumber((int) animation.getAnimatedValue());
                    string = StringHelper.insertString(getContext().getString(R.string.plus_string), number);
                } else {
                    string = Translator.getFormattedNumber(updateUnitsView((int) animation.getAnimatedValue(), false));
                }
                target.setText(string);
            }
        });
        // Rounds the linear interpolation to a whole number, so going from 50 to 54 at fraction
        // 0.5 gives 52 and the text only ever shows whole values.
        animation.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animation.setDuration(animationTime);
        return animation;
    }

    private void runAnimations(final int earned, final int credits, final TextView rewardLabel, final TextView unitsView) {
        final Handler handler = new Handler();
        // The count-up waits ANIMATION_DELAY ms after construction, then runs from credits to
        // credits plus earned, starting from the value already set on the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int start = credits + earned;
                int end = credits;
                numberAnimation(end, start, unitsView, EMPTY).start();
            }
        }, ANIMATION_DELAY);
    }

    private int updateUnitsView(int units, Boolean force) {
        ViewGroup.LayoutParams unitsViewParams = unitsHolder.getLayoutParams();
        int currentWidth = unitsViewParams.width;
        units = ScreenUtils.correctUnits(units);
        // Digit count of the corrected value: 1234 gives floor(3.09) + 1 = 4, and anything below
        // 10, including 0 or a negative value, counts as 1.
        int unitDigits = units >= 10 ? (int) (Math.log10(units) + 1) : 1;
        // Width in pixels is a base size plus one digit size per digit, scaled by the screen
        // density.
        int width = (int) ((ScreenUtils.getMinUnitSize() + ScreenUtils.getUnitDigitSize() * unitDigits) * ScreenUtils.getDensity(unitsHolder.getContext()));
        // Outside the forced case the holder only grows, so its width does not shrink
        // mid-animation.
        if (width > currentWidth || force) {
            unitsViewParams.width = width;
            unitsHolder.setLayoutParams(unitsViewParams);
        }
        // Returns the corrected value, which callers display instead of the raw input.
        return units;
    }

    public void showDialog() {
        // The reset listener is attached only here, so calling show directly skips resetting
        // BadgeView's click flag.
        this.addOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BadgeView.resetClickFlag();
            }
        });
        this.show();
    }

}
