/*
 * Builds a leaderboard screen from a JSON object. The constructor parses the top players, the
 * score unit and the local player's entry into LeaderboardItem objects. setupLeaderboard later
 * binds them into a root view: the first three go to fixed podium cards and the rest are added as
 * rows to a LinearLayout. The local player gets a separate bottom row only when they rank past the
 * listed players and are not among them. Each bound item opens that player's profile on click, or
 * hands off to AppManager when no user is signed in.
 */
package com.brinetia.brinetia.viewModel.viewModels.user

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brinetia.common.extension.fromHtml
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.user.LeaderboardItem
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.activity.user.Profile
import java.util.Locale
import org.json.JSONObject

class Leaderboard(private val context: Context, jsonLeaderboard: JSONObject) {
    private var leaderboardItems: MutableList<LeaderboardItem> = mutableListOf()
    private lateinit var myLeaderboardItem: LeaderboardItem
    private lateinit var units: String

    init {
        loadLeaderboard(context, jsonLeaderboard)
    }

    private fun loadLeaderboard(context: Context, jsonLeaderboard: JSONObject) {
        val topPlayersArray =
            JSONParser.parseJSONArray(jsonLeaderboard, "topPlayers")
        val topPlayersCount = topPlayersArray.length()
        if (topPlayersCount > 0) {
            for (j in 0 until topPlayersCount) {
                // Ranks come from array position, so index 0 becomes rank 1 and index 9 becomes
                // rank 10.
                leaderboardItems.add(
                    LeaderboardItem(
                        context,
                        JSONParser.parseJSONObject(topPlayersArray, j),
                        j + 1
                    )
                )
            }
        }
        units = JSONParser.parseJSONString(jsonLeaderboard, "scoreUnit")
        // The local player's rank is read from the top-level "rank" field, not from any position
        // in topPlayers.
        myLeaderboardItem = LeaderboardItem(
            context,
            JSONParser.parseJSONObject(jsonLeaderboard, "localPlayer"),
            JSONParser.parseJSONInteger(jsonLeaderboard, "rank")
        )
    }

    private fun bindItem(item: LeaderboardItem?) {
        item?:return
        item.mainView.visibility = View.VISIBLE
        item.clickView.setOnClickListener { onItemClick(this, item, it) }

        ImageHelper.displayImageFromUrl(item.avatar, item.avatarView)
        item.nameView.text = item.name

        val user = UserManager.localUser()
        // Without a signed-in local user binding stops here, so the "You" label, units, points and
        // rank are left as the layout had them.
        user?: return

        // Change the text to "You" for your own spot on the leaderboard
        item.youView?.apply {
            if (item.uid == user.uid) {
                text = this@Leaderboard.context.getString(R.string.leaderboard_you)
            }
        }

        item.unitsView.text = units.uppercase(Locale.getDefault())
        item.pointsView.visibility = View.VISIBLE
        item.pointsView.text = TimeStrings.intToStringMK(item.leaderboardScore, false)

        val limbMax = "1K" + "<b>＋</b>"
        val spannableLimit = limbMax.fromHtml()
        // Ranks up to 1000 are formatted by intToStringMK; any larger rank, such as 1001, shows
        // the fixed bold-plus label instead.
        item.rankView.text = when {
            item.leaderboardRank <= 1000 -> TimeStrings.intToStringMK(item.leaderboardRank, true)
            else -> spannableLimit
        }
    }

    private fun bindTopSpot(i: Int, rootView: View?) {
        // The item is looked up before the null check, so callers must pass an index inside
        // leaderboardItems.
        val item = leaderboardItems[i]

        rootView?: return

        // Each podium index is attached to its own card before the shared binding runs.
        when (i) {
            0 -> item.setUpTopSpot(rootView.findViewById(R.id.first_place_card))
            1 -> item.setUpTopSpot(rootView.findViewById(R.id.second_place_card))
            2 -> item.setUpTopSpot(rootView.findViewById(R.id.third_place_card))
        }

        bindItem(item)
    }

    fun setupLeaderboard(rootView: View?) {
        val me = UserManager.localUser()
        rootView ?: return
        me ?: return
        val ranksLayout = rootView.findViewById<LinearLayout>(R.id.leaderboard_ranks)
        // Clears rows left by a previous call so repeated setup does not stack duplicates.
        ranksLayout.removeAllViews()
        var foundMe = false
        for (i in leaderboardItems.indices) {
            // Only rows after the podium are compared against the local user; a podium finish is
            // covered by the rank test below.
            if (i <= 2) {
                bindTopSpot(i, rootView)
            } else {
                val item = leaderboardItems[i]
                bindItem(item)

                if (item.uid == me.uid) {
                    foundMe = true
                }

                // A view can have only one parent, so it is detached from any earlier container
                // before being added again.
                item.mainView.parent?.let { (it as ViewGroup).removeView(item.mainView)}
                ranksLayout.addView(item.mainView)
            }
        }

        val dotTextView = rootView.findViewById<View>(R.id.dot_dot_dot)
        val myLayout = rootView.findViewById<View>(R.id.leaderboard_me)

        // If we aren't one of the listed players, set up the bottom spot as ourselves
        if (myLeaderboardItem.leaderboardRank > leaderboardItems.size && !foundMe) {
            dotTextView.visibility = View.VISIBLE
            myLeaderboardItem.setUpMySpot(rootView.findViewById(R.id.leaderboard_me), myLayout)
            bindItem(myLeaderboardItem)
        } else {
            dotTextView.visibility = View.GONE
            myLayout.visibility = View.GONE
        }
    }

    companion object {
        private fun onItemClick(leaderboard: Leaderboard, item: LeaderboardItem, sender: View?) {
            sender ?: return

            if (UserManager.localUser() == null) {
                AppManager.goToAppropriateScreen(leaderboard.context)
                return
            }

            // Opening a profile needs an Activity, so with any other kind of context the click
            // does nothing.
            val ac: Activity? = leaderboard.context as? Activity
            ac?.also {
                Profile.openProfile(it, item.uid)
                it.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
