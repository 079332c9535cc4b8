package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import androidx.annotation.Keep

/**
 * A [RewardBinder] that shows a reward in the custom reward layout instead of the reward image.
 */
@Keep
object RewardActivityBinder : RewardBinder {
    /**
     * Each of the three views must exist in the activity layout, or the calls below throw.
     */
    override fun bindReward(activity: Activity, reward: RewardDelegate) {
        // Collect views.
        val rewardImageView = activity.findViewById<ImageView>(R.id.reward_image)
        val customRewardLayout = activity.findViewById<ConstraintLayout>(R.id.custom_reward_layout)
        val customRewardImage = activity.findViewById<ImageView>(R.id.custom_reward_image)

        // Update views.
        rewardImageView.hide()
        // The custom layout is shown in place of reward_image, which is hidden just above.
        customRewardLayout.visibility = View.VISIBLE
        // In dark mode a non-empty tierName is parsed as the color, otherwise description; an
        // unparseable value falls back to colorPrimary.
        ImageLoader.load(customRewardImage, reward.subtitle, null)

        // Pick the background color, falling back to the theme's primary color.
        val targetColor = ColorParser.parse(
            if (AppState.isDarkMode && reward.tierName.isNotEmpty()) reward.tierName
            else reward.description
        ) ?: ThemeResources.resolveThemeData(
            attr = com.appsflyer.R.attr.colorPrimary,
            context = activity
        )

        // Tint the blank reward background.
        customRewardLayout.background = ThemeResources.resolveTintedDrawable(
            context = activity,
            drawableId = R.drawable.reward_background_blank,
            tintId = targetColor
        )
    }
}
