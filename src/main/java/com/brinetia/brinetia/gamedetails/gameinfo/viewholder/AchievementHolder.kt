/*
 * Binds one achievement row by building a fresh AchievementHolderViewModel from the achievement
 * and its game on every onBind, then copying its derived values onto the views. The view model
 * supplies the icon URL, description, reward text, icon and alpha, tick visibility, progress
 * labels and bar state. The holder applies these without logic of its own. Replacing viewModel on
 * each bind means a recycled holder never reads values left over from an earlier row.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.viewModels.achievement.AchievementHolderViewModel

class AchievementHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val iconView: ImageView = view.findViewById(R.id.icon)
    private val descriptionView: TextView = view.findViewById(R.id.description)
    private val completeTick: View = view.findViewById(R.id.complete_tick)
    private val rewardView: TextView = view.findViewById(R.id.reward)
    private val rewardIcon: ImageView = view.findViewById(R.id.reward_icon)
    private val progressStartLabel: TextView = view.findViewById(R.id.progress_label_start)
    private val progressBar: EndowedProgressBar = view.findViewById(R.id.progress)
    private val progressEndLabel: TextView = view.findViewById(R.id.progress_label_end)
    /**
     * lateinit, so reading it before the first onBind throws UninitializedPropertyAccessException.
     * In this class only onBind reads it, after assigning it.
     */
    private lateinit var viewModel: AchievementHolderViewModel

    fun onBind(achievement: GameAchievement, game: Game) {
        viewModel = AchievementHolderViewModel(achievement, game)

        // The lambda reads the viewModel property when invoked, not when created. If it is called
        // after the holder is rebound, it yields the newer row's URL.
        ImageLoader.loadRecyclerImage(iconView, viewModel.iconUrl) { viewModel.iconUrl }
        descriptionView.text = viewModel.description
        rewardView.text = viewModel.getRewardAmount(rewardView.context)
        rewardIcon.setImageResource(viewModel.rewardIcon)

        // The icon and the amount get the same alpha, so they dim or brighten together.
        rewardIcon.alpha = viewModel.rewardAlpha
        rewardView.alpha = viewModel.rewardAlpha

        completeTick.visibility = viewModel.completionTickVisibility

        // Both labels share one visibility value, so they are shown or hidden as a pair.
        progressStartLabel.visibility = viewModel.progressTextVisibility
        progressStartLabel.text = viewModel.progressStartLabel
        progressEndLabel.visibility = viewModel.progressTextVisibility
        progressEndLabel.text = viewModel.progressEndLabel

        // Visibility and progress are set on every bind, so a recycled bar takes this row's
        // percentage even while hidden.
        progressBar.visibility = viewModel.progressBarVisibility
        progressBar.setProgress(viewModel.progressPercent)
    }
}
