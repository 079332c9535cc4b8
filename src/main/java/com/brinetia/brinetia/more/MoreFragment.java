/*
 * Shows the inflated MoreView as a fragment and provides a static helper that opens the settings
 * or rewards screen from a string key. The helper takes any Context and needs no fragment
 * instance. The class also defines the string keys that callers pass to the helper or use as
 * intent extra names.
 */
package com.brinetia.brinetia.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.user.MoreView;
import com.brinetia.brinetia.purchase.PurchasesActivity;

public class MoreFragment extends Fragment {

    public MoreFragment() { }

    public static final String SETTINGS = "settings";
    public static final String MY_REWARDS = "my_rewards";
    public static final String NEW_WEBSITE = "new_website";
    public static final String ACTIVITY_EXTRA = "open_activity_from_more_menu";
    public static final String EXTRA_MESSAGE = "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE";

    private MoreView moreView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       // Not attached here (false); the fragment manager attaches the returned view.
       this.moreView = (MoreView) inflater.inflate(R.layout.activity_more, container,
               false);

        this.moreView.setTouchCaptureEnabled(false);
        return this.moreView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (moreView != null) {
            this.moreView.onCreate();
            // The top area is made visible by the fragment after the view's own onCreate has run.
            this.moreView.findViewById(R.id.fragment_top).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only SETTINGS and MY_REWARDS open a screen and any other key does nothing. A null key throws
     * NullPointerException because a Java switch on a String calls its hashCode.
     */
    public static void startActivity(@NonNull Context context, String activityName) {
        switch (activityName) {
            case SETTINGS:
                Intent settingsIntent = new Intent(context, SettingsActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the screen to the top of the
                // task instead of creating a second one.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(settingsIntent);

                // Only an Activity can override the transition, so other contexts keep the default
                // animation.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.nothing, R.anim.nothing);
                }
                break;
            case MY_REWARDS:
                Intent rewardsIntent = new Intent(context, PurchasesActivity.class);
                rewardsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(rewardsIntent);

                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.nothing, R.anim.nothing);
                }
                break;
        }
    }
}
