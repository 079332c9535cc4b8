/*
 * Holds one player's parsed values together with the widgets that display them. The constructor
 * inflates a standalone row and binds its widgets to the fields. setUpTopSpot and setUpMySpot
 * later point those fields at views that already exist in the screen layout. Whatever fills the
 * fields after that writes into the new placement instead of the row.
 */
package com.brinetia.brinetia.leaderboards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.StringHelper;

import org.json.JSONObject;

class LeaderboardItem {
    String uid;
    public String name;
    String avatarUrl;
    int score;
    int rank;

    // View
    View itemView;
    View clickView;
    ImageView avatarView;
    TextView nameView;
    TextView pointsView;
    TextView pointsWordView;
    TextView rankView;
    TextView youView;

    // Constructor
    LeaderboardItem(Context context, JSONObject json, int theRank)
    {
        // Score, uid and name come from the player object. The rank is supplied by the caller,
        // since it is not read from this JSON.
        score = JSONParser.parseJSONInteger(json, "score");
        uid = JSONParser.parseJSONString(json, "uid");
        name = StringHelper.chopEmail(JSONParser.parseJSONString(json, "name"));
        avatarUrl = JSONParser.parseJSONImageString(json, "av");
        rank = theRank;

        // Inflated with no parent, so the row stays unattached until a container adds it and gives
        // it layout params.
        itemView = LayoutInflater.from(context).inflate(R.layout.leaderboard_item, null);
        clickView = itemView.findViewById(R.id.leaderboard_click);
        avatarView = itemView.findViewById(R.id.leaderboard_avatar);
        nameView = itemView.findViewById(R.id.leaderboard_name);
        pointsView = itemView.findViewById(R.id.leaderboard_points);
        pointsWordView = itemView.findViewById(R.id.leaderboard_points_word);
        rankView = itemView.findViewById(R.id.leaderboard_rank);
        youView = itemView.findViewById(R.id.leaderboard_you);
    }

    public void setUpMySpot(View fakeView, View trueView) {
        // The root and click target come from trueView, while the display widgets are looked up in
        // fakeView, so the two can be different views.
        itemView = trueView;
        clickView = itemView.findViewById(R.id.leaderboard_click);
        avatarView = fakeView.findViewById(R.id.leaderboard_avatar);
        nameView = fakeView.findViewById(R.id.leaderboard_name);
        pointsView = fakeView.findViewById(R.id.leaderboard_points);
        pointsWordView = fakeView.findViewById(R.id.leaderboard_points_word);
        rankView = fakeView.findViewById(R.id.leaderboard_rank);
        youView = fakeView.findViewById(R.id.leaderboard_you);
    }

    public void setUpTopSpot(View topView) {
        itemView = topView;
        clickView = itemView.findViewById(R.id.leaderboard_click);
        avatarView = itemView.findViewById(R.id.top_avatar);
        nameView = itemView.findViewById(R.id.top_name);
        pointsView = itemView.findViewById(R.id.top_gxp);
        pointsWordView = itemView.findViewById(R.id.top_gxp_word);
        rankView = itemView.findViewById(R.id.top_rank);
        // Podium cards have no you label. A null youView makes the fill step skip it.
        youView = null;
    }

}
