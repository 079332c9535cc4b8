/*
 * Turns a leaderboard JSON object into items and binds them to a screen. The constructor makes one
 * item per "topPlayers" entry, ranked by position, keeps "scoreUnit", and builds a separate
 * local-player item whose rank comes from the top-level "rank". bindRanks puts the first three
 * items into fixed cards and the rest into a list, then shows a "You" row for the local player
 * only when they fall outside the list; bindItem fills one item's views.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import java.util.ArrayList
import java.util.Locale
import org.json.JSONObject
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.user.LeaderboardItem

@Keep
class LeaderboardBinder(private val context: Context, jsonLeaderboard: JSONObject) {
    /**
     * Kept in JSON order; index i has rank i + 1, so index 0 is rank 1.
     */
    private val leaderboardItems = ArrayList<LeaderboardItem>()
    private var units: String
    private lateinit var myLeaderboardItem: LeaderboardItem

    init {
        val jsonRankings = JsonUtils.getJsonArray("topPlayers", jsonLeaderboard)
        for (i in 0 until jsonRankings.length()) {
            val leadItem = JsonUtils.getJsonObject(jsonRankings, i)
            leaderboardItems += LeaderboardItem(context, i + 1, leadItem)
        }

        units = JsonUtils.getString(jsonLeaderboard, "scoreUnit")
        val lpJsonElement = JsonUtils.getJsonObject("localPlayer", jsonLeaderboard)
        val playerRank = JsonUtils.getInt(0, "rank", jsonLeaderboard)
        myLeaderboardItem = LeaderboardItem(context, playerRank, lpJsonElement)
    }

    fun bindItem(wr: LeaderboardItem?) {
        //Make sure the item is not null first
        wr ?: return

        wr.mainView.visibility = View.VISIBLE
        // Replaces any listener set by an earlier bind of the same item.
        wr.clickView.setOnClickListener(ViewClickDispatcher(this, wr, 28))

        ImageLoader.load(wr.avatarView, wr.avatar, null)
        wr.nameView.text = wr.name

        //Show "YOU" if this post belongs to the logged in user
        val user = UserManager.getLocalUser() ?: return
        wr.youView?.takeIf { wr.uid == user.uid }?.let {
            it.text = context.getString(R.string.leaderboard_you)
        }

        //Bind the score unit and the points
        wr.unitsView.text = units.toUpperCase(Locale.getDefault())
        wr.pointsView.visibility = View.VISIBLE
        wr.pointsView.text = NumberFormatter.format(wr.leaderboardScore, false)

        //Show rank number up to 1000, otherwise "1K+"
        var rankText: CharSequence = ColorParser.parse("1K<b>＋</b>")
        if (wr.leaderboardRank <= 1000) rankText = NumberFormatter.format(wr.leaderboardRank, true)
        wr.rankView.text = rankText
    }

    fun bindRanks(view: View?) {
        val user = UserManager.getLocalUser()
        if (view == null || user == null) return

        var playerOnLeaderboard = false

        //Bind top 3 ranks to the cards, the rest to the list
        val ranksLayout: LinearLayout = view.findViewById(R.id.leaderboard_ranks)
        // Clears rows left by any earlier call, so rebinding does not duplicate them.
        ranksLayout.removeAllViews()

        for (lbInd in leaderboardItems.indices) {
            val wr = leaderboardItems[lbInd]
            if (lbInd in 0..2) {
                when (lbInd) {
                    0 -> wr.bindViews(view.findViewById(R.id.first_place_card))
                    1 -> wr.bindViews(view.findViewById(R.id.second_place_card))
                    2 -> wr.bindViews(view.findViewById(R.id.third_place_card))
                }
                bindItem(wr)
            } else {
                bindItem(wr)
                if (wr.uid == user.uid) playerOnLeaderboard = true
                // A view may have only one parent, so it is detached first; otherwise addView
                // would throw IllegalStateException.
                wr.mainView.parent?.let { (it as ViewGroup).removeView(wr.mainView) }
                ranksLayout.addView(wr.mainView)
            }
        }

        //Bind view for logged in user, the "You:" section
        val dots = view.findViewById<View>(R.id.dot_dot_dot)
        val meBox = view.findViewById<View>(R.id.leaderboard_me)
        // Example: with 50 items, local rank 73 shows the row, while rank 12 or a listed row with
        // the user's uid hides it. Only rows after the three cards set playerOnLeaderboard.
        if (myLeaderboardItem.leaderboardRank > leaderboardItems.size && !playerOnLeaderboard) {
            dots.visibility = View.VISIBLE
            val mySpot = view.findViewById<View>(R.id.leaderboard_me)
            // Points the item's view fields at the You box so that bindItem fills that box.
            myLeaderboardItem.mainView = meBox
            myLeaderboardItem.clickView = meBox.findViewById(R.id.leaderboard_click)
            myLeaderboardItem.avatarView = mySpot.findViewById(R.id.leaderboard_avatar)
            myLeaderboardItem.nameView = mySpot.findViewById(R.id.leaderboard_name)
            myLeaderboardItem.pointsView = mySpot.findViewById(R.id.leaderboard_points)
            myLeaderboardItem.unitsView = mySpot.findViewById(R.id.leaderboard_points_word)
            myLeaderboardItem.rankView = mySpot.findViewById(R.id.leaderboard_rank)
            myLeaderboardItem.youView = mySpot.findViewById(R.id.leaderboard_you)
            bindItem(myLeaderboardItem)
        } else {
            dots.visibility = View.GONE
            meBox.visibility = View.GONE
        }
    }
}
