/*
 * Shows a custom reward's image inside a tinted frame. It hides the shared reward_image, makes
 * custom_reward_layout visible, and loads the reward's detail image URL into custom_reward_image.
 * It then tints the blank reward background with the reward's colour and sets it as the frame's
 * background.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.extension.parseColor
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.extension.setVisible
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.viewModel.interfaces.reward.Image

object ImageCustomImpl : Image {

    override fun setImage(activity: Activity, reward: Reward) {
        val globalImage: ImageView = activity.findViewById(R.id.reward_image)
        val customImageLayout: ViewGroup = activity.findViewById<ConstraintLayout>(R.id.custom_reward_layout)
        val customImage: ImageView = activity.findViewById(R.id.custom_reward_image)
        globalImage.setInvisible()
        customImageLayout.setVisible()
        ImageHelper.displayImageFromUrl(reward.getDetailsImgUrl(), customImage)
        // The light colour is used only under the light theme and only when it is non-empty;
        // otherwise the regular colour is used.
        val colorValue = if(AppManager.isLightTheme && reward.lightColor.isNotEmpty()) {
            reward.lightColor
        } else {
            reward.color
        }
        // If parseColor yields null, the theme's colorPrimary is used as the tint instead.
        customImageLayout.background = activity.createTintedDrawable(R.drawable.reward_background_blank, colorValue.parseColor() ?: activity.getAttrColor(R.attr.colorPrimary))
    }
}
