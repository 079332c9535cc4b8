package com.brinetia.brinetia.model.models.achievement

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import java.io.Serializable
import org.json.JSONObject
import androidx.room.PrimaryKey
import unnamed.JsonUtils
import com.brinetia.common.util.json.JSONParser
import androidx.annotation.Keep
import unnamed.ProgressListener
import com.brinetia.brinetia.viewModel.interfaces.game.GameDetailsModel
import com.brinetia.common.model.singleton.feature.FeatureManager
import androidx.room.ColumnInfo

@Keep
data class GameAchievement(
    @field:PrimaryKey @field:ColumnInfo val achievementId: String,
    @field:ColumnInfo val pid: String,
    @field:ColumnInfo val icon: String,
    @field:ColumnInfo val completedIcon: String,
    @field:ColumnInfo val desc: String,
    @field:ColumnInfo val rewardType: String,
    @field:ColumnInfo val progress: Double,
    @field:ColumnInfo val goal: Double,
    @field:ColumnInfo val payout: Int,
    @field:ColumnInfo val pxp: Int,
    @field:ColumnInfo val progressState: Int,
    @field:ColumnInfo val rank: Int
) : ProgressListener, Serializable, GameDetailsModel {
    constructor(json: JSONObject) : this(
        achievementId = JSONParser.parseJSONString(json, "achievementId"),
        pid = JSONParser.parseJSONString(json, "achievementId").removeSuffix("_" + JSONParser.parseJSONString(json, "postbackId")),
        icon = JSONParser.parseJSONString(json, "icon"),
        completedIcon = JSONParser.parseJSONString(json, "completedIcon"),
        desc = JSONParser.parseJSONString(json, "description"),
        rewardType = JSONParser.parseJSONString(json, "type"),
        progress = JSONParser.parseJSONDouble(json, "progress"),
        goal = JSONParser.parseJSONDouble(json, "goal"),
        payout = JSONParser.parseJSONInteger(json, "payout"),
        pxp = JSONParser.parseJSONInteger(json, "pxp"),
        progressState = JSONParser.parseJSONInteger(json, "state"),
        rank = JSONParser.parseJSONInteger(json, "rank")
    )

    constructor(args: Bundle) : this(
        JsonUtils.parseJsonObject(args.getString(ACHIEVEMENT_EXTRA) ?: "")
    )

    /**
     * Missing ids come back as empty strings from getStringOrEmpty, so an achievement parsed
     * without "achievementId" is never valid.
     */
    val isValid: Boolean
        get() {
            return achievementId.isNotEmpty() && pid.isNotEmpty()
        }

    companion object {
        private const val ACHIEVEMENT_EXTRA = "achievement"

        val badgeAchievementProgressTypes: List<String> = listOf(
            "dir",
            "t_played",
            "spend",
            "stage",
            "wk1",
            "wk2"
        )

        /**
         * Adds the six badge progress fields into one total, e.g. dir 2, stage 3 and the other
         * four at 0 give 5.0.
         */
        fun sumBadgeProgress(json: JSONObject): Double {
            return badgeAchievementProgressTypes
                .map { progressType -> JSONParser.parseJSONDouble(json, progressType) }
                .sum()
        }

        const val TYPE_BADGE = "type_badge"

        /**
         * Values for progressState, as read from the JSON "state" key.
         */
        const val INCOMPLETE: Int = 0
        const val COMPLETE: Int = 1
        const val DISABLED: Int = 2

        /**
         * Checks if game achievements feature is enabled
         *
         * @param context - Valid context
         * @return boolean - True if is enabled
         */
        fun isGameAchievementsEnabled(context: Context): Boolean {
            // Achievements stay off when the "game_achievements" key is absent, because false is
            // passed as the default.
            return FeatureManager.getFeature(context, "game_details")
                .getBooleanParam("game_achievements", false)
        }

        /**
         * Checks if the given game has achievements enabled and the feature is enabled
         *
         * @param context - Valid context
         * @param game - Game to check
         * @return Boolean - True if achievements are enabled for the game
         */
        fun isEnabledForGame(context: Context, game: Game): Boolean {
            return game.achievementsEnabled && isGameAchievementsEnabled(context)
        }

        /**
         * Checks if the feature is enabled but not for the given game
         *
         * @param context - Valid context
         * @param game - Game to check
         * @return Boolean - True if the feature is enabled and the game has achievements disabled
         */
        fun isEnabledExcludingGame(context: Context, game: Game): Boolean {
            // Because isEnabledForGame already requires the remote flag, this is true only when
            // the flag is on and game.isAchievementsEnabled is false. The flag is read twice.
            return isGameAchievementsEnabled(context) && !isEnabledForGame(context, game)
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
