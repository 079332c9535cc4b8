/*
 * Defers the lookup of the reward order button: each invoke calls findViewById on the
 * RewardDetails activity, so it must run after that activity has set its content view, or the
 * result is null.
 */
package com.brinetia.brinetia.model.factory.dialog;

import android.app.Activity;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.view.activity.reward.RewardDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RewardOrderButtonLookup extends Lambda<PressableButton> implements Function0<PressableButton> {

    public final Activity activity;

    public RewardOrderButtonLookup(RewardDetails details) {
        super(0);
        activity = details;
    }

    @Override
    public PressableButton invoke() {
        return activity.findViewById(R.id.reward_details_order_button);
    }
}
