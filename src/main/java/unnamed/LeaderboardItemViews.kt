/*
 * Holds one leaderboard entry. It reads the score, id, name and avatar from JSON, inflates a row
 * and keeps references to the row's child views. bindTopLayout can later rebind every view field
 * to a top-entry layout that the caller supplies.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.extractEmailName
import org.json.JSONObject
import androidx.annotation.Keep

@Keep
class LeaderboardItemViews(
    context: Context,
    @JvmField var leaderboardRank: Int,
    json: JSONObject
) {
    @JvmField var leaderboardScore: Int
    @JvmField var uid: String
    @JvmField var name: String
    @JvmField var avatar: String

    @JvmField var mainView: View
    @JvmField var clickView: View
    @JvmField var avatarView: ImageView
    @JvmField var nameView: TextView
    @JvmField var pointsView: TextView
    @JvmField var unitsView: TextView
    @JvmField var rankView: TextView
    @JvmField var youView: TextView?

    init {
        leaderboardScore = optInt(0, "score", json)
        uid = getStringValue(json, "uid")
        // The stored name is what extractEmailName returns for the raw JSON name, not the raw
        // value itself.
        name = extractEmailName(getStringValue(json, "name"))
        avatar = optString("av", json)

        // Inflate & assign main view
        mainView = LayoutInflater.from(context).inflate(R.layout.leaderboard_item, null)
        clickView = mainView.findViewById(R.id.leaderboard_click)
        avatarView = mainView.findViewById(R.id.leaderboard_avatar)
        nameView = mainView.findViewById(R.id.leaderboard_name)
        pointsView = mainView.findViewById(R.id.leaderboard_points)
        unitsView = mainView.findViewById(R.id.leaderboard_points_word)
        rankView = mainView.findViewById(R.id.leaderboard_rank)
        youView = mainView.findViewById(R.id.leaderboard_you)
    }

    fun bindTopLayout(mainView: View) {
        this.mainView = mainView
        // The click target keeps the leaderboard_click id; every other view is looked up by a top_
        // id.
        clickView = mainView.findViewById(R.id.leaderboard_click)
        avatarView = this.mainView.findViewById(R.id.top_avatar)
        nameView = this.mainView.findViewById(R.id.top_name)
        pointsView = this.mainView.findViewById(R.id.top_gxp)
        unitsView = this.mainView.findViewById(R.id.top_gxp_word)
        rankView = this.mainView.findViewById(R.id.top_rank)
        // The top layout is not searched for a you label, so callers must null-check youView after
        // rebinding.
        youView = null
    }

}
