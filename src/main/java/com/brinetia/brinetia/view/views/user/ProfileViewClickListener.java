/*
 * Handles clicks on the profile view's buttons and picks the behavior from the id given at
 * construction. Ids 0 and 1 (bonus and more) go through an AccessLockController, which receives
 * the terms and region lock actions and the action to run once access is granted. Ids 2 and 3 open
 * the following or followers list for the local user with a slide-up transition. Any other id
 * opens profile editing unless a ban dialog applies. An analytics event with the view's context is
 * logged first in every case except id 1.
 */
package com.brinetia.brinetia.view.views.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.view.activity.user.AccessLockController;
import com.brinetia.brinetia.view.activity.user.RegionLockAction;
import com.brinetia.brinetia.view.activity.user.TermsLockAction;
import kotlin.Unit;
import com.brinetia.brinetia.view.activity.user.UserListActivity;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import com.brinetia.brinetia.view.dialog.chat.BannedDialog;

public final class ProfileViewClickListener implements View.OnClickListener {
    public final int $id;

    public final ProfileView this$0;

    @Override
    public final void onClick(View it) {
        // Set only in cases 2 and 3, and only when the clicked view's context is an Activity.
        Activity activity = null;
        switch (this.$id) {
            case 0:
                {
                    ProfileView profileView = this.this$0;
                    Analytics.INSTANCE.logEvent("PROFILE_BONUS_CLICK", profileView.getContext());
                    Bundle bundle = new Bundle();
                    // The bonus and more cases build and fire an AccessLockController listener at
                    // once, so the lock decides whether OpenBonusUnitsAction or OpenMoreAction
                    // runs. The bundle flag marks which button started it.
                    bundle.putBoolean("FROM_PROFILE_VIEW_BONUS_BUTTON", true);
                    Context context = it.getContext();
                    // A new controller is built on every click. The callback ignores the value it
                    // receives and returns Unit, as the Kotlin function type requires.
                    AccessLockController controller = new AccessLockController(context);
                    Context context1 = it.getContext();
                    controller.createLockRequest(context1, bundle, true, true, new TermsLockAction(controller),
                            new RegionLockAction(controller), unlocked -> { new OpenBonusUnitsAction(profileView).invoke(it); return Unit.INSTANCE; }).onClick(it);
                    return;
                }
            case 1:
                {
                    ProfileView profileView = this.this$0;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FROM_PROFILE_VIEW_MORE_BUTTON", true);
                    Context context = it.getContext();
                    AccessLockController controller = new AccessLockController(context);
                    Context context1 = it.getContext();
                    // Identical to the bonus request except for the bundle key and the final
                    // action. This button logs no analytics event.
                    controller.createLockRequest(context1, bundle, true, true, new TermsLockAction(controller),
                            new RegionLockAction(controller), unlocked -> { new OpenMoreAction(profileView).invoke(it); return Unit.INSTANCE; }).onClick(it);
                    return;
                }
            case 2:
                {
                    ProfileView profileView = this.this$0;
                    Analytics.INSTANCE.logEvent("PROFILE_SELF_CLICK_FOLLOWING", profileView.getContext());
                    Context context = profileView.getContext();
                    // The extras select the following-list title, the empty-state image and
                    // isFollowing=true, keyed to the local user's uid as read at click time.
                    Intent intent = new Intent(context, UserListActivity.class)
                            .putExtra("title", profileView.getResources().getString(R.string.following_list_title))
                            .putExtra("follow_image", R.drawable.no_following_bear).putExtra("isFollowing", true)
                            .putExtra("uid", UserManager.getLocalUser().uid);
                    profileView.getContext().startActivity(intent);
                    Context context1 = it.getContext();
                    if (context1 instanceof Activity) {
                        activity = (Activity) context1;
                    }
                    // The transition override comes after startActivity so it applies to this
                    // launch. It is skipped when the clicked view's context is not an Activity.
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    }
                    return;
                }
            case 3:
                {
                    ProfileView profileView = this.this$0;
                    Analytics.INSTANCE.logEvent("PROFILE_SELF_CLICK_FOLLOWERS", profileView.getContext());
                    Context context = profileView.getContext();
                    // Same launch as the following case, but with the followers title and image
                    // and isFollowing set to false.
                    Intent intent = new Intent(context, UserListActivity.class);
                    intent.putExtra("title", profileView.getResources().getString(R.string.followers_list_title));
                    intent.putExtra("follow_image", R.drawable.no_followers_bear);
                    intent.putExtra("isFollowing", false);
                    intent.putExtra("uid", UserManager.getLocalUser().uid);
                    profileView.getContext().startActivity(intent);
                    Context context1 = it.getContext();
                    if (context1 instanceof Activity) {
                        activity = (Activity) context1;
                    }
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    }
                    return;
                }
            default:
                {
                    ProfileView profileView = this.this$0;
                    Analytics.INSTANCE.logEvent("PROFILE_CLICK_EDIT_BUTTON", profileView.getContext());
                    Context context = profileView.getContext();
                    // The ban check runs first, so a banned user sees the profile ban dialog and
                    // never reaches editing. The two flags passed to shouldShow are fixed for this
                    // button.
                    if (BannedDialog.INSTANCE.shouldShow(context, true, false)) {
                        Context context1 = profileView.getContext();
                        BannedDialog.INSTANCE.showProfileBan(context1);
                    } else {
                        // Editing runs only when there is a local user. Otherwise the click ends
                        // after the event is logged.
                        if (UserManager.getLocalUser() != null) new EditProfileAction(profileView).invoke();
                    }
                    return;
                }
        }
    }

    /**
     * Ids 0 to 3 have fixed meanings, and any other value behaves as the edit button.
     */
    public ProfileViewClickListener(ProfileView profileView, int id) {
        this.$id = id;
        this.this$0 = profileView;
    }
}
