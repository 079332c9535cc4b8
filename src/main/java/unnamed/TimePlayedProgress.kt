/*
 * Badge progress measured in time played, taken from the progress status and goal data; with a
 * goal of 0, float division gives NaN or Infinity rather than throwing.
 */
package unnamed

import org.json.JSONObject
import com.brinetia.brinetia.model.models.badge.Badge

class TimePlayedProgress(json: JSONObject): Badge(json) {
    private val timePlayed: Int = optInt(0, "t_played", progressStatus)
    private val goalTimePlayed: Int = optInt(0, "t_played", progressGoal)

    override val goal: Int
        get() = goalTimePlayed

    override val fraction: Float
        get() = timePlayed.toFloat() / goal.toFloat()

    override val current: Int
        get() = timePlayed
}
