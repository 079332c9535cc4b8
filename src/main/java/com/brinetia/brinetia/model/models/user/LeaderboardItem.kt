/*
 * Holds one leaderboard entry parsed from JSON (score, uid, display name run through
 * StringHelper.chopEmail, avatar and the rank given by the caller) together with the views that
 * display it. The constructor inflates a leaderboard_item row and binds the view fields inside it.
 * setUpMySpot and setUpTopSpot point those same fields at views that already exist elsewhere.
 * Whichever setup runs last decides which views the fields refer to.
 */
package com.brinetia.brinetia.model.models.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import org.json.JSONObject

class LeaderboardItem(context: Context?, jsonObject: JSONObject?, rank: Int) {
    @JvmField
    var leaderboardScore: Int = JSONParser.parseJSONInteger(jsonObject, "score")
    @JvmField
    var uid: String = JSONParser.parseJSONString(jsonObject, "uid")
    @JvmField
    var name: String = StringHelper.chopEmail(JSONParser.parseJSONString(jsonObject, "name"))
    @JvmField
    var avatar: String = JSONParser.parseJSONImageString(jsonObject, "av")
    @JvmField
    var leaderboardRank = rank

    /**
     * These view fields start out pointing into the inflated row and are replaced by the setUp
     * methods.
     */
    @JvmField
    var mainView: View
    @JvmField
    var clickView: View
    @JvmField
    var avatarView: ImageView
    @JvmField
    var nameView: TextView
    @JvmField
    var pointsView: TextView
    @JvmField
    var unitsView: TextView
    @JvmField
    var rankView: TextView
    /**
     * Nullable because setUpTopSpot sets it to null.
     */
    @JvmField
    var youView: TextView? = null

    init {
        // The row is inflated with a null parent, so it is not attached to any view here.
        mainView = LayoutInflater.from(context).inflate(R.layout.leaderboard_item, null)

        clickView = mainView.findViewById(R.id.leaderboard_click)
        avatarView = mainView.findViewById(R.id.leaderboard_avatar)
        nameView = mainView.findViewById(R.id.leaderboard_name)
        pointsView = mainView.findViewById(R.id.leaderboard_points)
        unitsView = mainView.findViewById(R.id.leaderboard_points_word)
        rankView = mainView.findViewById(R.id.leaderboard_rank)
        youView = mainView.findViewById(R.id.leaderboard_you)
    }

    /**
     * clickView is found in myHolder, while every display field is found in mySpot.
     */
    fun setUpMySpot(mySpot: View, myHolder: View) {
        mainView = myHolder

        clickView = mainView.findViewById(R.id.leaderboard_click)
        avatarView = mySpot.findViewById(R.id.leaderboard_avatar)
        nameView = mySpot.findViewById(R.id.leaderboard_name)
        pointsView = mySpot.findViewById(R.id.leaderboard_points)
        unitsView = mySpot.findViewById(R.id.leaderboard_points_word)
        rankView = mySpot.findViewById(R.id.leaderboard_rank)
        youView = mySpot.findViewById(R.id.leaderboard_you)
    }

    /**
     * The top layout uses its own top_ ids for the display views but keeps leaderboard_click for
     * the click target, and youView is set to null.
     */
    fun setUpTopSpot(topSpot: View) {
        mainView = topSpot

        clickView = mainView.findViewById(R.id.leaderboard_click)
        avatarView = mainView.findViewById(R.id.top_avatar)
        nameView = mainView.findViewById(R.id.top_name)
        pointsView = mainView.findViewById(R.id.top_gxp)
        unitsView = mainView.findViewById(R.id.top_gxp_word)
        rankView = mainView.findViewById(R.id.top_rank)
        youView = null
    }
}
