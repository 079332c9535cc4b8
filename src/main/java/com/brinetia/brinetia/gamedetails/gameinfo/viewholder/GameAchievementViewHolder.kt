/*
 * Binds one game achievement to a list row. The row shows the icon, the description with the game
 * title filled in, the reward amount, completion styling and a progress bar. Each bind builds a
 * fresh view model from the achievement and the game, and every shown value is read through it.
 * Views are looked up once at construction. Bind resets labels and visibility every time, so a
 * recycled row keeps nothing from its previous achievement.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils

import unnamed.GameAchievementViewModel
import com.brinetia.common.util.text.StringUtils.formatNumber
import com.brinetia.brinetia.extension.insertString

import kotlin.math.roundToInt

class GameAchievementViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private lateinit var viewModel: GameAchievementViewModel
    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val completeTick: View = itemView.findViewById(R.id.complete_tick)
    private val rewardAmount: TextView = itemView.findViewById(R.id.reward)
    private val rewardIcon: ImageView = itemView.findViewById(R.id.reward_icon)
    private val progressLabelStart: TextView = itemView.findViewById(R.id.progress_label_start)
    private val progressBar: EndowedProgressBar = itemView.findViewById(R.id.progress)
    private val progressLabelEnd: TextView = itemView.findViewById(R.id.progress_label_end)

    fun bind(achievement: GameAchievement, game: Game) {
        // This is replaced on every bind, so the view model always matches the row's current
        // achievement.
        viewModel = GameAchievementViewModel(achievement, game)
        viewModel.let { viewModel ->
            icon.apply {
                // Once the achievement is completed, the completed icon is shown. The key provider
                // picks the same URL, so the load key matches the image.
                ImageLoader.loadImageInto(
                    imageView = this,
                    url = if (viewModel.isCompleted) {
                        viewModel.achievement.completedIcon
                    } else {
                        viewModel.achievement.icon
                    },
                    keyProvider = { if (viewModel.isCompleted) viewModel.achievement.completedIcon else viewModel.achievement.icon }
                )
            }
            description.apply {
                // The achievement text holds a placeholder that is swapped for the game title.
                text = SpannableTextUtils.replaceDefaultPlaceholder(
                    original = viewModel.achievement.desc,
                    replaceString = viewModel.game.title
                )
            }
            // The payout is formatted and inserted into the plus-string resource.
            rewardAmount.text = rewardAmount.context.insertString(
                R.string.plus_string,
                formatNumber(viewModel.achievement.payout)
            )
            rewardIcon.setImageResource(R.drawable.icon_units)
            // Completed rows dim the reward icon and amount to half opacity; both lines test the
            // same condition.
            rewardIcon.alpha = if (viewModel.isCompleted) 0.5f else 1.0f
            rewardAmount.alpha = if (!viewModel.isCompleted) 1.0f else 0.5f
            completeTick.isVisible = viewModel.isCompleted

            // The progress labels are always hidden and cleared, so text from an earlier bind
            // never shows.
            progressLabelStart.isVisible = false
            progressLabelStart.text = ""
            progressLabelEnd.isVisible = false
            progressLabelEnd.text = ""
            // The bar shows only for an unfinished achievement with progress above zero. With
            // progress 0 it stays hidden.
            progressBar.isVisible = when {
                viewModel.isCompleted -> {
                    false
                }
                viewModel.achievement.progress > 0.0 -> {
                    true
                }
                else -> {
                    false
                }
            }
            // Progress is a rounded percentage of the goal: progress 3 of goal 8 gives 300 / 8 =
            // 37.5, which rounds to 38. A zero goal yields 0 to avoid dividing by zero.
            progressBar.setProgress(
                if (viewModel.achievement.goal == 0.0) {
                    0
                } else {
                    ((viewModel.achievement.progress * 100) / viewModel.achievement.goal).roundToInt()
                }
            )
        }
    }

}
