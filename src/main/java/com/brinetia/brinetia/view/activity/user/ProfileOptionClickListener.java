/*
 * Click listener for a LeaderboardProfile screen whose behavior is picked by an integer action
 * code fixed at construction. onClick passes the code to one of four static helpers: going back,
 * showing the block/report options menu, or opening the following or followers list in
 * UserListActivity. The two list helpers share the same steps. They log an analytics event, build
 * the list intent with a title, an image, a follow flag and the profile's uid, start it, and then
 * swap in a slide-from-bottom transition.
 */
package com.brinetia.brinetia.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

import java.util.List;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;

public final class ProfileOptionClickListener implements View.OnClickListener {
    public final int action;
    public final LeaderboardProfile profile;

    /**
     * Every branch of the switch stores the same profile, so the action code only changes behavior
     * later, in onClick.
     */
    public ProfileOptionClickListener(LeaderboardProfile leaderboardProfile, int action) {
        this.action = action;
        switch (action){

            case 2:
                this.profile = leaderboardProfile;
                break;
            case 3:
                this.profile = leaderboardProfile;
                break;
            case 4:
                this.profile = leaderboardProfile;
                break;
            default:
                this.profile = leaderboardProfile;
                break;

        }
    }

    @Override
    public final void onClick(View v) {
        // Codes map as 3 to followers, 2 to following and 1 to the options menu; any other value,
        // such as 0 or 4, goes back.
        switch (this.action){
            case 3:
                ProfileOptionClickListener.openFollowers(this.profile, v);
                return;
            case 2:
                ProfileOptionClickListener.openFollowing(this.profile, v);
                return;
            case 1:
                ProfileOptionClickListener.showOptionsMenu(this.profile, v);
                return;
            default:
                ProfileOptionClickListener.goBack(this.profile, v);
                return;
        }

    }

    private static final void goBack(LeaderboardProfile profile, View v) {
        Intrinsics.checkNotNullParameter(profile, "this$0");
        profile.onBackPressed();
    }

    // Shows the block/unblock and report options in the dots menu
    private static final void showOptionsMenu(LeaderboardProfile profile, View v) {
        Intrinsics.checkNotNullParameter(profile, "this$0");
        // The first label flips with the profile's blocked state: a blocked profile shows unblock
        // and an unblocked one shows block. The second label is always report.
        List items = kotlin.collections.CollectionsKt.listOf((new String[]{profile.getString(profile.isBlocked()
                ? R.string.unblock
                : R.string.block), profile.getString(R.string.option_report)}));
        NoDefaultSpinner dotsMenu = profile.findViewById(R.id.spinner);
        Intrinsics.checkNotNullExpressionValue(dotsMenu, "dotsMenu");
        dotsMenu.setVisibility(View.VISIBLE);
        // The listener list is given in the same order as the labels: SpinnerSelectListener sits
        // beside the block label and ReportDialogListener beside report.
        NoDefaultSpinner.setOptions(dotsMenu, items, kotlin.collections.CollectionsKt.listOf(new SpinnerSelectListener(profile), new ReportDialogListener(profile)));
        // Opens the dropdown straight away from this tap, so the user does not have to touch the
        // now-visible spinner itself.
        dotsMenu.performClick();
    }

    private static final void openFollowing(LeaderboardProfile profile, View v) {
        Intrinsics.checkNotNullParameter(profile, "this$0");
        // The event is logged before the uid check, so it is recorded even when the uid is missing
        // and the next steps throw.
        Analytics.INSTANCE.logEvent("PROFILE_OTHER_CLICK_FOLLOWING", profile);
        Intent intent = (new Intent(profile, UserListActivity.class)).putExtra("title", profile.getResources().getString(R.string.following_list_title)).putExtra("follow_image", R.drawable.no_following_bear).putExtra("isFollowing", true);
        String uid = profile.uid;
        // A null uid raises UninitializedPropertyAccessException naming uid, so no list screen
        // starts.
        if(uid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uid");
            throw null;
        } else {
            Intent listIntent = intent.putExtra("uid", uid);
            Intrinsics.checkNotNullExpressionValue(listIntent, "Intent(this@LeaderboardP…tActivity.EXTRA_UID, uid)");
            profile.startActivity(listIntent);
            // overridePendingTransition has to come right after startActivity to affect that
            // launch. It runs only when the clicked view's context is an Activity; otherwise the
            // default transition is kept.
            Context context = v.getContext();
            boolean isActivity = context instanceof Activity;
            Object target = null;
            if(isActivity) {
                target = context;
            }

            Activity activity = (Activity)target;
            if(activity != null) {
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                return;
            }
        }

    }

    private static final void openFollowers(LeaderboardProfile profile, View v) {
        Intrinsics.checkNotNullParameter(profile, "this$0");
        // Same steps as openFollowing, but with the followers title and image and isFollowing set
        // to false.
        Analytics.INSTANCE.logEvent("PROFILE_OTHER_CLICK_FOLLOWERS", profile);
        Intent intent = (new Intent(profile, UserListActivity.class)).putExtra("title", profile.getResources().getString(R.string.followers_list_title)).putExtra("follow_image", R.drawable.no_followers_bear).putExtra("isFollowing", false);
        String uid = profile.uid;
        if(uid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uid");
            throw null;
        } else {
            Intent listIntent = intent.putExtra("uid", uid);
            Intrinsics.checkNotNullExpressionValue(listIntent, "Intent(this@LeaderboardP…tActivity.EXTRA_UID, uid)");
            profile.startActivity(listIntent);
            Context context = v.getContext();
            boolean isActivity = context instanceof Activity;
            Object target = null;
            if(isActivity) {
                target = context;
            }

            Activity activity = (Activity)target;
            if(activity != null) {
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                return;
            }
        }

    }
}
