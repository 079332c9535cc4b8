/*
 * Wraps one GameAchievement with its Game and exposes display values derived from them:
 * visibilities, alpha, icon, percent and reward text. Apart from isComplete, each value is
 * recomputed on every read from the completion state and progress figures.
 */
package com.brinetia.brinetia.viewModel.viewModels.achievement

import android.content.Context
import android.view.View

import androidx.annotation.DrawableRes

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.util.strings.StringHelper

import kotlin.math.roundToInt

/**
 * Stores the state of a single GameAchievement, including the human-readable game description
 */
class AchievementHolderViewModel(achievement: GameAchievement, private val game: Game) {
    private val achievement = achievement
    /**
     * Computed once at construction; progressState 1 counts as complete and every other value as
     * incomplete.
     */
    val isComplete = achievement.progressState == 1

    val completionTickVisibility: Int
        get() = if (isComplete) View.VISIBLE else View.GONE

    val description: String
        // Return the achievement description with the game's proper name inserted
        get() = StringHelper.insertString(achievement.desc, game.title)

    val iconUrl: String
        get() = if (isComplete) achievement.completedIcon
            else achievement.icon

    /**
     * Shown only for an unfinished achievement with some progress, so zero progress keeps the bar
     * hidden.
     */
    val progressBarVisibility: Int
        get() = if (!isComplete && achievement.progress > 0.0) View.VISIBLE
        else View.GONE

    val progressPercent: Int
        get() {
            // A zero goal returns 0 instead of dividing, since 0/0 gives NaN and roundToInt throws
            // on NaN. Otherwise progress 3 of goal 4 gives 300 / 4 = 75; progress above the goal
            // gives more than 100 and is not clamped.
            return if (achievement.goal == 0.0) 0
            else ((achievement.progress * 100) / achievement.goal).roundToInt()
        }

    val rewardAlpha: Float
        get() = if (isComplete) ALPHA_FADED
            else ALPHA_FULL

    /**
     * Formats payout with Translator and inserts it into the plus_string resource.
     */
    fun getRewardAmount(context: Context): String {
        return context.insertString(R.string.plus_string,
            Translator.getFormattedNumber(achievement.payout))
    }

    @get:DrawableRes
    val rewardIcon: Int
        get() = R.drawable.icon_units

    // Empty labels keep them hidden
    val progressStartLabel: String
        get() = ""

    val progressEndLabel: String
        get() = ""

    // Progress text is always hidden
    val progressTextVisibility: Int
        get() = View.GONE

    companion object {
        const val ALPHA_FADED = 0.5f
        const val ALPHA_FULL = 1f
    }
}
