/*
 * Shows the signed-in user's own profile: identity, play totals, experience progress, follow
 * counts, online status and recently played games. The static startProfileActivity methods route
 * any profile request, choosing an own-profile or other-user screen and an old or new variant from
 * a feature flag. onCreate fills the screen once from the currentUser snapshot taken when the
 * instance was built and wires the click handlers. onResume runs after onCreate and on every
 * return to the screen, rereading the local user so that avatar, name, description and counts
 * reflect changes made on screens opened from here, such as EditProfile.
 */
package com.brinetia.shared.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.dialogs.SweetLoader;
import com.brinetia.shared.dialogs.social.BannedDialog;
import com.brinetia.shared.fontviews.FuturaDemiTextView;
import com.brinetia.shared.fontviews.FuturaTextView;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.game.GameManager;
import com.brinetia.shared.imageutils.ImageHelper;
import com.brinetia.shared.imageutils.ProgressBar;
import com.brinetia.shared.leaderboards.LeaderboardProfile;
import com.brinetia.shared.leaderboards.OldLeaderboardProfile;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.stringutils.TimeStrings;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.FeatureManager;
import com.brinetia.shared.utils.MathUtils;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.ShrinkableFuturaButton;
import com.brinetia.shared.views.SmoothScrollView;
import com.brinetia.shared.views.UserListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressWarnings("ConstantConditions")
public class Profile extends BrinetiaActivity {

    /**
     * Both sizes go through ScreenUtils.getPixels before being passed to the ProgressBar built in
     * onCreate, so they are not raw pixels.
     */
    private static final int progressSize = 81;
    private static final int progressStroke = 3;

    private SweetLoader mProgressDialog;

    /**
     * 120,000 ms; the window in which a last-seen time still counts as actively playing in
     * onCreate.
     */
    private static final long TWO_MINUTES = 2 * 60 * 1000;

    SmoothScrollView scrollView;

    /**
     * Read once when the activity instance is constructed, before onCreate runs, and may be null;
     * onCreate works only from this snapshot, while onResume and the edit button read localUser
     * again.
     */
    final User currentUser = UserManager.INSTANCE.localUser();

    /**
     * Does nothing when there is no local user or the context is null; otherwise passes the local
     * uid, which always takes the self branch of the overload below.
     */
    public static void startProfileActivity(Activity context) {
        User user = UserManager.INSTANCE.localUser();

        if (user != null && context != null) {
            startProfileActivity(context, user.uid);
        }
    }

    /**
     * Starts nothing when there is no local user or the uid is null or empty. The "private_chat"
     * flag picks the new or old screen for both branches, and each branch logs an event tagged
     * with the caller's simple class name.
     */
    public static void startProfileActivity(@NonNull Context context, String uid) {
        User user = UserManager.INSTANCE.localUser();
        if (user != null && uid != null && !uid.isEmpty()) {
            Intent i;
            boolean newProfile = FeatureManager.INSTANCE.checkEnabled("private_chat");

            if (uid.equals(user.uid)) {
                Analytics.logEvent(context.getClass().getSimpleName(), "_PROFILE_SELF", context);
                // No uid extra here, because the own-profile screens take their data from the
                // local user rather than from the intent.
                i = new Intent(context, newProfile ? AppManager.profileClass : OldProfile.class);
            } else {
                Analytics.logEvent(context.getClass().getSimpleName(), "_PROFILE_OTHER", context);
                // Other users' profiles need the "uid" extra to know whom to show.
                i = new Intent(context, newProfile ? LeaderboardProfile.class : OldLeaderboardProfile.class);
                i.putExtra("uid", uid);
            }

            context.startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super so it replaces the default exit animation with a slide to the bottom;
        // the profile_x button also closes through here and gets the same animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColor(this, R.color.colorBackground);

        setContentView(R.layout.activity_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        final Profile profile = this;

        scrollView = (SmoothScrollView) findViewById(R.id.scroll_view);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

        TextView total_time_played_word = ((TextView) findViewById(R.id.total_time_played_word));
        TextView total_games_played_word = ((TextView) findViewById(R.id.total_games_played_word));
        TextView total_game_experience_word = ((TextView) findViewById(R.id.total_game_experience_word));
        TextView total_player_experience_word = ((TextView) findViewById(R.id.total_player_experience_word));
        TextView total_units_earned_word = ((TextView) findViewById(R.id.total_units_earned_word));
        TextView highest_level_reached_word = ((TextView) findViewById(R.id.highest_level_reached_word));

        // These labels do not depend on the user, so they are set before the null check below.
        total_time_played_word.setText(getString(R.string.total_time_played));
        total_games_played_word.setText(getString(R.string.total_games_played));
        total_game_experience_word.setText(getString(R.string.total_game_experience));
        total_units_earned_word.setText(getString(R.string.total_units_earned));

        // Without a user the rest of setup is skipped, so no stats are filled and no click
        // handlers are attached.
        if (currentUser == null) {
            AppManager.goToAppropriateScreen(this);
            return;
        }
        // In the time economy the game-experience row is hidden and several labels switch to their
        // time-economy wording.
        boolean isTimeEconomy = currentUser.economyVersion == Game.TIME_ECONOMY;

        View total_game_experience_group = findViewById(R.id.total_game_experience_group);

        if (isTimeEconomy) {
            total_game_experience_group.setVisibility(View.GONE);
        }

        total_player_experience_word.setText(getString(isTimeEconomy ? R.string.total_experience : R.string.total_player_experience));
        highest_level_reached_word.setText(getString(isTimeEconomy ? R.string.highest_time_stage_reached : R.string.highest_game_level_reached));

        mProgressDialog = new SweetLoader(this);

        // populate
        TextView usernameText = ((TextView) findViewById(R.id.profile_username));

        // Autosizes between 10 and 16 in steps of 1; the last argument is unit 1, which is
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(usernameText, 10, 16, 1, 1);
        usernameText.setText(currentUser.getName().toUpperCase());

        TextView total_time_played = (TextView) findViewById(R.id.total_time_played);
        TextView total_game_experience = (TextView) findViewById(R.id.total_game_experience);
        TextView total_player_experience = (TextView) findViewById(R.id.total_player_experience);
        TextView total_games_played = (TextView) findViewById(R.id.total_games_played);
        TextView highest_game_level_reached = (TextView) findViewById(R.id.highest_game_level_reached);
        TextView total_units_earned = (TextView) findViewById(R.id.total_units_earned);
        TextView profile_level = (TextView) findViewById(R.id.profile_level);

        // totalTime is in milliseconds and is cast to long before dividing. Example: 5,400,000 ms
        // gives 1 hour and 90 minutes in total, minus 60, so 30 minutes.
        long totalTimePlayedHours = (long) currentUser.totalTime / 1000 / 60 / 60;
        long totalTimePlayedMinutes = ((long) currentUser.totalTime / 1000 / 60) - (totalTimePlayedHours * 60);

        total_time_played.setText(StringHelper.insertStrings(
                getString(R.string.time_played_num),
                Arrays.asList(TimeStrings.INSTANCE.intToString((int) totalTimePlayedHours), totalTimePlayedMinutes + "")
        ));

        total_game_experience.setText(StringHelper.insertString(getString(R.string.game_gxp), TimeStrings.INSTANCE.intToString(currentUser.totalGXP)));

        total_player_experience.setText(StringHelper.insertString(getString(isTimeEconomy ? R.string.experience_num : R.string.player_experience_num), TimeStrings.INSTANCE.intToString(currentUser.totalPXP)));

        // The singular string is used only when the count is exactly 1; zero takes the plural.
        total_games_played.setText(StringHelper.insertString(getString(currentUser.totalGames == 1 ? R.string.game_played_num : R.string.games_played_num), TimeStrings.INSTANCE.intToString(currentUser.totalGames)));

        highest_game_level_reached.setText(StringHelper.insertString(getString(R.string.level_num), TimeStrings.INSTANCE.intToString(currentUser.highestLevel)));

        total_units_earned.setText(" " + TimeStrings.INSTANCE.intToString(currentUser.totalUnits));

        // Values below 10 are padded to two digits: 7 shows as "07", while 12 stays "12".
        String pLevelString = currentUser.pLevel + "";
        profile_level.setText(currentUser.pLevel < 10 ? "0" + pLevelString : pLevelString);

        ImageView profileExpBar = (ImageView) findViewById(R.id.profile_progress);
        ProgressBar bar = new ProgressBar(
                ContextCompat.getColor(this, R.color.colorHintText),
                ContextCompat.getColor(this, R.color.colorAccent),
                false,
                ScreenUtils.getPixels(this, progressSize),
                ScreenUtils.getPixels(this, progressStroke)
        );

        // The cast makes this a float division, so 150 of 600 gives 0.25 rather than 0. A zero
        // pxpForLevel gives infinity or NaN here instead of an exception.
        profileExpBar.setImageDrawable(bar.setFinalPercentage((float) currentUser.pxp / currentUser.pxpForLevel));

        TextView profileXpText = (TextView) findViewById(R.id.profile_pxp);
        // Filled in two steps: the level requirement goes into the template first, using the form
        // of insertString that takes the extra '2' argument, then insertColoredString adds the
        // current pxp in the accent color.
        String playerXpStr = StringHelper.insertString(getString(isTimeEconomy ? R.string.profile_xp : R.string.profile_pxp),
                TimeStrings.INSTANCE.intToString(currentUser.pxpForLevel), '2');

        profileXpText.setText(StringHelper.insertColoredString(this,
                playerXpStr,
                TimeStrings.INSTANCE.intToString(currentUser.pxp), R.color.colorAccent, false));

        // Routes through onBackPressed so closing with this button uses the same slide-down
        // animation as the system back button.
        findViewById(R.id.profile_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView replaysLabel = ((TextView) findViewById(R.id.replays_label));
        replaysLabel.setText(currentUser.totalGames == 1 ? R.string.game : R.string.games);

        final TextView profileDescription = (TextView) findViewById(R.id.profile_description);
        profileDescription.setText(currentUser.desc);

        FuturaDemiTextView replaysValue = (FuturaDemiTextView) findViewById(R.id.replays_value);
        FuturaDemiTextView followingValue = (FuturaDemiTextView) findViewById(R.id.following_value);
        FuturaDemiTextView followersValue = (FuturaDemiTextView) findViewById(R.id.followers_value);

        replaysLabel.setText(getString(currentUser.totalGames == 1 ? R.string.game : R.string.games));
        replaysValue.setText(currentUser.totalGames + "");
        // Following and follower counts pass through MathUtils.boundToZero before display, here
        // and again in onResume.
        followingValue.setText(MathUtils.boundToZero(currentUser.nfg) + "");
        followersValue.setText(MathUtils.boundToZero(currentUser.nfr) + "");

        // The current-section group and the overflow menu dots are hidden on the user's own
        // profile.
        ViewGroup currentSectionTextView = (ViewGroup) findViewById(R.id.cs);
        currentSectionTextView.setVisibility(View.GONE);

        View overflowDotsView = findViewById(R.id.dots);
        overflowDotsView.setVisibility(View.GONE);

        View editProfileView = findViewById(R.id.edit_profile_button);
        ShrinkableFuturaButton editProfileButton = (ShrinkableFuturaButton) findViewById(R.id.edit_profile_button);
        // Shown explicitly, since this is the viewer's own profile and editing is allowed.
        editProfileButton.setVisibility(View.VISIBLE);
        editProfileButton.setSpinnerSize(15);
        editProfileButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Analytics.logEvent("PROFILE_CLICK_EDIT_BUTTON");
                // The ban check comes first; when it matches, the ban dialog is shown and the
                // editor is never opened.
                if (BannedDialog.shouldShow(profile, true, false)) {
                    BannedDialog.showProfileBan(profile);
                    return;
                }

                // Checked again at click time, because the user can be signed out after onCreate
                // has captured currentUser.
                User user = UserManager.INSTANCE.localUser();
                if (user == null) {
                    AppManager.goToAppropriateScreen(Profile.this);
                    return;
                }

                Intent i = new Intent(profile, EditProfile.class);
                startActivity(i);
                // The slide-from-bottom animation is applied only when the view's context is an
                // Activity.
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                }
            }
        });

        replaysValue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }

        });

        View followingClick = findViewById(R.id.following_click);
        View followerClick = findViewById(R.id.follower_click);

        // Opens the user list with a title, isFollowing true, isOwnList true and the current uid;
        // the followers handler below sends the same extras with isFollowing false and its own
        // title.
        followingClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("PROFILE_SELF_CLICK_FOLLOWING");
                Intent i = new Intent(profile, UserListActivity.class);
                i.putExtra("title", getResources().getString(R.string.following_list_title));
                i.putExtra("isFollowing", true);
                i.putExtra("isOwnList", true);
                i.putExtra("uid", currentUser.uid);
                startActivity(i);
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                }
                // Dismisses the loader created in onCreate after the list screen has been started.
                mProgressDialog.dismiss();
            }
        });

        followerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("PROFILE_SELF_CLICK_FOLLOWERS");
                Intent i = new Intent(profile, UserListActivity.class);
                i.putExtra("title", getResources().getString(R.string.followers_list_title));
                i.putExtra("isFollowing", false);
                i.putExtra("isOwnList", true);
                i.putExtra("uid", currentUser.uid);
                startActivity(i);
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                }
            }
        });

        /* enter -- UI decisions based on online status */
        final FuturaDemiTextView onlineStatusText = (FuturaDemiTextView) findViewById(R.id.online_status_text);
        final FuturaDemiTextView onlineStatusGame = (FuturaDemiTextView) findViewById(R.id.online_status_game);

        // Both values are in milliseconds since the epoch; lastSeen comes from the user's lsn
        // field and the game name from lpgn.
        final Long time = new Date().getTime();
        final Long lastSeen = currentUser.lsn;
        final String lastPlayingGame = currentUser.lpgn;
        /* exit -- UI decisions based on online status */

        ((TextView) findViewById(R.id.recently_played_label)).setText(getString(R.string.recently_played));
        // With no active installs the whole recently-played section is hidden; otherwise the games
        // appear in a horizontal, non-reversed RecyclerView.
        ArrayList<Game> installedGames = GameManager.getInstance().getActiveInstalls(true);
        if (installedGames.size() == 0) {
            ConstraintLayout recentlyPlayedSection = (ConstraintLayout) findViewById(R.id.recently_played_section);
            recentlyPlayedSection.setVisibility(View.GONE);
        } else {
            RecyclerView recentlyPlayedView = (RecyclerView) findViewById(R.id.recently_played);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recentlyPlayedView.setLayoutManager(layoutManager);
            recentlyPlayedView.setAdapter(new RecentlyPlayedAdapter(installedGames));
        }

        // seen within the last two minutes while playing a game
        if (time - lastSeen < TWO_MINUTES && lastPlayingGame != null && lastPlayingGame.length() != 0) {
            onlineStatusText.setText(getString(R.string.playing));
            onlineStatusGame.setText(lastPlayingGame);
        } else {
            onlineStatusGame.setText("");
            onlineStatusText.setText(getString(R.string.online));
        }

        // description visibility
        if (currentUser.desc != null && currentUser.desc.length() != 0) {
            profileDescription.setVisibility(View.VISIBLE);
        } else {
            profileDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the user afresh on every resume, so changes made in EditProfile appear on return
        // without rebuilding the screen.
        User user = UserManager.INSTANCE.localUser();
        if (user == null) {
            AppManager.goToAppropriateScreen(this);
            return;
        }

        DisplayImageOptions options = ImageHelper.getImageOptionsForAvatar();
        ImageView profileImage = (ImageView) findViewById(R.id.profile_image);

        // Loads the avatar into the view using the options from
        // ImageHelper.getImageOptionsForAvatar; the first resume after onCreate also fills the
        // image, which onCreate never sets.
        ImageLoader.getInstance().displayImage(user.avatarUrl, profileImage, options);

        FuturaDemiTextView profileUsername = (FuturaDemiTextView) findViewById(R.id.profile_username);
        FuturaTextView profileDescription = (FuturaTextView) findViewById(R.id.profile_description);

        // Repeats the onCreate setup for name, description and counts so that edits made elsewhere
        // replace the values drawn from the snapshot.
        profileUsername.setText(user.getName().toUpperCase());
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(profileUsername, 10, 16, 1, 1);

        profileDescription.setText(user.desc);
        // Uses the same null-or-empty rule as onCreate to show or hide the description.
        profileDescription.setVisibility(user.desc == null || user.desc.length() == 0 ? View.GONE : View.VISIBLE);

        FuturaDemiTextView replaysValue = (FuturaDemiTextView) findViewById(R.id.replays_value);
        FuturaDemiTextView followingValue = (FuturaDemiTextView) findViewById(R.id.following_value);
        FuturaDemiTextView followersValue = (FuturaDemiTextView) findViewById(R.id.followers_value);

        replaysValue.setText(user.totalGames + "");
        followingValue.setText(MathUtils.boundToZero(user.nfg) + "");
        followersValue.setText(MathUtils.boundToZero(user.nfr) + "");

        // Made focusable again on each resume, after the other views have been refreshed.
        scrollView.setFocusable(true);
    }

}
