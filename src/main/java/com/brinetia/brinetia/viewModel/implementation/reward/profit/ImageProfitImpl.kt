/*
 * Sets up the reward header image for a profit reward. It hides the regular and custom images,
 * loads the details image into the profit image view, and tints the custom layout's background
 * with the reward's color, falling back to the theme's primary color.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.profit

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.extension.parseColor
import com.brinetia.common.extension.setGone
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.extension.setVisible
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.viewModel.interfaces.reward.Image

object ImageProfitImpl : Image {

    override fun setImage(activity: Activity, reward: Reward) {

        val regularRewardImage = activity.findViewById<ImageView>(R.id.reward_image)
        val layout = activity.findViewById<ConstraintLayout>(R.id.custom_reward_layout)
        val customRewardImage = activity.findViewById<ImageView>(R.id.custom_reward_image)
        val profitRewardImage = activity.findViewById<ImageView>(R.id.profit_reward_image)

        // Invisible keeps the regular image's space in the layout, while the custom image below is
        // set gone and takes none.
        regularRewardImage.setInvisible()
        layout.setVisible()

        ImageHelper.displayImageFromUrl(reward.getDetailsImgUrl(), profitRewardImage)
        customRewardImage.setGone()

        // lightColor is used only with a light theme and a non-empty lightColor. In every other
        // case reward.color is used, including on a dark theme.
        val rewardColor =
            reward.lightColor.takeIf { AppManager.isLightTheme && reward.lightColor.isNotEmpty() }
                ?: reward.color

        //set background color
        val color = rewardColor.parseColor() ?: activity.getAttrColor(R.attr.colorPrimary)

        // If the color string fails to parse, the colorPrimary fallback above tints the blank
        // background instead.
        layout.background =
            activity.createTintedDrawable(R.drawable.reward_background_blank, color)
    }
}
