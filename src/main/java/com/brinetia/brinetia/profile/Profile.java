/*
 * Opens profiles and shows the local user's own profile through a ProfileView. The static
 * startProfileActivity helpers send the local user's uid to this activity and any other uid to
 * LeaderboardProfile, logging an analytics event for each. The activity forwards onCreate and
 * onResume to the ProfileView, and its close label behaves like the back button.
 */
package com.brinetia.brinetia.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.user.ProfileView;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.leaderboards.LeaderboardProfile;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;

public class Profile extends BrinetiaActivity {
    public ProfileView profileView;

    /**
     * Opens the local user's own profile; nothing happens if there is no local user or no
     * activity.
     */
    public static void startProfileActivity(Activity activity) {
        User user = UserManager.INSTANCE.localUser();
        if (user != null && activity != null) {
            startProfileActivity(activity, user.uid);
        }
    }

    /**
     * Nothing happens without a local user or with a null or empty uid. The event pairs the
     * caller's class simple name with _PROFILE_SELF or _PROFILE_OTHER; another user's uid is
     * passed as the "uid" extra.
     */
    public static void startProfileActivity(@NonNull Context context, String uid) {
        User user = UserManager.INSTANCE.localUser();
        if (user != null && uid != null && !uid.isEmpty()) {
            if (uid.equals(user.uid)) {
                Analytics.INSTANCE.logEvent(context.getClass().getSimpleName(),"_PROFILE_SELF", context);
                context.startActivity(new Intent(context, Profile.class));
            } else {
                Analytics.INSTANCE.logEvent(context.getClass().getSimpleName(), "_PROFILE_OTHER", context);
                Intent intent = new Intent(context, LeaderboardProfile.class);
                intent.putExtra("uid", uid);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setDarkStatusBar(this);
        setContentView(R.layout.activity_profile);
        // profileView.onCreate must follow setContentView, because the view only exists once the
        // layout is inflated.
        profileView = (ProfileView) findViewById(R.id.profile_view);
        profileView.onCreate();

        // The profile_x label is made visible and sends taps to onBackPressed, so closing slides
        // down the same way as the back button.
        TextView x = (TextView) findViewById(R.id.profile_x);

        x.setVisibility(View.VISIBLE);
        x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume forwards to the view only when onCreate has set it.
        if (profileView != null)
            profileView.onResume();

    }
}
