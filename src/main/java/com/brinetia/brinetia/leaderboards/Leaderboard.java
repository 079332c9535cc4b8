/*
 * Turns the server's leaderboard JSON into LeaderboardItem rows and binds them into the
 * leaderboard screen. Parsing happens once, in the constructor: it builds the top players ranked
 * by array position, the score unit, and a separate entry for the local player. setupLeaderboard
 * puts the first three players on podium cards and appends the rest to a list. It shows the local
 * player's own row below the list when their rank falls outside it. populateRanking fills an
 * item's views in all three placements and reads the parsed units, so it depends on parsing having
 * run.
 */
package com.brinetia.brinetia.leaderboards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.StringKt;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.profile.Profile;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.TimeStrings;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public class Leaderboard {

    /**
     * Also used as the Activity for opening profiles. If it is null, nothing is parsed and
     * setupLeaderboard does nothing.
     */
    private Context context;

    private List<LeaderboardItem> leaderboardItems;
    private LeaderboardItem myLeaderboardItem;
    private String units;

    public Leaderboard(@Nullable Context context, @Nullable JSONObject data)
    {
        // Keep reference to context
        this.context = context;

        // Parse server leaderboard data
        if (context != null) {
            parseLeaderboard(context, data);
        }
    }

    /**
     * Ranks come from array order: index 0 gets rank 1 and index 4 gets rank 5, so the server's
     * order decides the standings. The local player's entry takes its rank from the top-level
     * "rank" value, not from the player object.
     */
    private void parseLeaderboard(@NonNull Context context, @Nullable JSONObject object)
    {
        leaderboardItems = new ArrayList<>();

        final User mUser = UserManager.INSTANCE.localUser();

        JSONArray playersJSON = JSONParser.parseJSONArray(object, "topPlayers");
        for (int idx = 0; idx < playersJSON.length(); idx++) {
            JSONObject playerJSON = JSONParser.parseJSONObject(playersJSON, idx);
            LeaderboardItem player = new LeaderboardItem(context, playerJSON, idx + 1);
            leaderboardItems.add(player);
        }

        units = JSONParser.parseJSONString(object, "scoreUnit");

        // A "pxp" unit is relabelled "xp" only for users on the time economy; everyone else keeps
        // the server's label.
        if (units.equals("pxp") && mUser != null && mUser.economyVersion == Game.TIME_ECONOMY) {
            units = "xp";
        }

        JSONObject myObject = JSONParser.parseJSONObject(object, "localPlayer");
        myLeaderboardItem = new LeaderboardItem(
                context,
                myObject,
                JSONParser.parseJSONInteger(object, "rank")
        );

    }

    /**
     * Fills whichever of the item's views are present, so it works on freshly inflated rows and on
     * items repointed at podium or own-spot views. Without a local user, only the click handler,
     * avatar and name are set; the you label, points and rank are left untouched.
     */
    private void populateRanking(@Nullable LeaderboardItem item)
    {

        if (item == null) {
            return;
        }

        if (item.itemView != null) {

            item.itemView.setVisibility(View.VISIBLE);

            // Set onclick listener to take us to profile
            item.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (v == null) {
                        return;
                    }

                    if (context == null) {
                        return;
                    }

                    final User mUser = UserManager.INSTANCE.localUser();
                    if (mUser == null) {
                        AppManager.goToAppropriateScreen(context);
                        return;
                    }

                    // Profiles open only from an Activity context, with a slide-up transition;
                    // from any other context the click does nothing.
                    if (context instanceof Activity) {
                        Profile.startProfileActivity(context, item.uid);
                        ((Activity) context).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    }
                }
            });

        }

        if (item.avatarView != null) {
            ImageHelper.INSTANCE.displayImageFromUrl(item.avatarUrl, item.avatarView);
        }

        if (item.nameView != null) {
            item.nameView.setText(item.name);
        }

        final User mUser = UserManager.INSTANCE.localUser();

        if (mUser == null) {
            return;
        }

        if (item.youView != null) {
            if (item.uid.equals(mUser.uid)) {
                item.youView.setText(context.getString(R.string.leaderboard_you));
            }
        }

        if (item.pointsWordView != null) {
            if (units != null && context != null) {
                // Time-economy users on a "time" board see the score as a duration in the word
                // slot, with no number. The score is divided by 1000 first, so 90000 is passed as
                // 90 seconds. Everyone else sees the uppercased unit, such as "XP", next to the
                // score formatted by intToStringMK.
                if (mUser.economyVersion == Game.TIME_ECONOMY && units.equals("time")) {
                    item.pointsWordView.setText(TimeStrings.INSTANCE.timeUntilFinishedSeconds(context, item.score/1000, false));
                    if (item.pointsView != null) {
                        item.pointsView.setVisibility(View.GONE);
                    }
                } else {
                    item.pointsWordView.setText(units.toUpperCase());
                    if (item.pointsView != null) {
                        item.pointsView.setVisibility(View.VISIBLE);
                        item.pointsView.setText(TimeStrings.INSTANCE.intToStringMK(item.score, false));
                    }
                }
            }
        }

        if (item.rankView != null) {
            CharSequence plus = StringKt.fromHtml("1K<b>\uff0b</b>");
            // Ranks up to 1000 are formatted by intToStringMK. Any higher rank shows the fixed
            // text 1K followed by a bold plus sign.
            item.rankView.setText(item.rank <= 1000 ? TimeStrings.INSTANCE.intToStringMK(item.rank, true) : plus);
        }

    }

    /**
     * Points the item at the podium card for its position, 0 to 2, and then fills it. The caller
     * keeps position below the list size.
     */
    private void setUpTopSpot(int position, View mainView)
    {
        if (leaderboardItems == null) {
            return;
        }

        LeaderboardItem item = leaderboardItems.get(position);

        if (mainView == null || item == null) {
            return;
        }

        switch (position) {
            case 0:
                item.setUpTopSpot(mainView.findViewById(R.id.first_place_card));
                break;
            case 1:
                item.setUpTopSpot(mainView.findViewById(R.id.second_place_card));
                break;
            case 2:
                item.setUpTopSpot(mainView.findViewById(R.id.third_place_card));
                break;
            default:
                break;
        }

        // Populate ranking
        populateRanking(item);

    }

    public void setupLeaderboard(@Nullable View mainView)
    {

        final User mUser = UserManager.INSTANCE.localUser();

        if (mainView == null || context == null || leaderboardItems == null || mUser == null) {
            return;
        }

        // Add leaderboard ranks to the view
        LinearLayout leaderboardRanks = mainView.findViewById(R.id.leaderboard_ranks);
        // Clearing first stops a rebind, after a refresh or a recreated view, from stacking
        // duplicate rows.
        leaderboardRanks.removeAllViews();

        boolean addedYouToLeaderboard = false;
        for (int idx = 0; idx < leaderboardItems.size(); idx++) {
            // Show top three spots differently
            if (idx <= 2) {
                setUpTopSpot(idx, mainView);
            } else {

                LeaderboardItem item = leaderboardItems.get(idx);
                if (item != null) {

                    // Populate ranking
                    populateRanking(item);

                    // Add leaderboard item view to leaderboard ranks
                    if (item.uid.equals(mUser.uid)) {
                        // Marks that the local user already appears as a list row, which hides the
                        // separate own row even if the reported rank exceeds the list size.
                        addedYouToLeaderboard = true;
                    }

                    // A view can have only one parent. A retained item may still sit in the layout
                    // of an earlier view, and addView would throw if it were not detached first.
                    if (item.itemView.getParent() != null) {
                        ((ViewGroup) item.itemView.getParent()).removeView(item.itemView);
                    }

                    leaderboardRanks.addView(item.itemView);

                }
            }

        }

        View dotDotDot = mainView.findViewById(R.id.dot_dot_dot);
        View me = mainView.findViewById(R.id.leaderboard_me);

        // Example: with 50 listed players and a local rank of 120, the dots and the own row are
        // shown. With rank 30, or the user found among the list rows, both are hidden.
        if (myLeaderboardItem != null && myLeaderboardItem.rank > leaderboardItems.size() && !addedYouToLeaderboard) { // Leaderboard item below the listed players
            // Show me ranking
            dotDotDot.setVisibility(View.VISIBLE);
            myLeaderboardItem.setUpMySpot(mainView.findViewById(R.id.leaderboard_me), me);
            populateRanking(myLeaderboardItem);
        } else { // Leaderboard item within the listed players
            // Hide me ranking
            dotDotDot.setVisibility(View.GONE);
            me.setVisibility(View.GONE);
        }

    }

}
