/*
 * Applies the default Image behaviour to the reward screen, then overrides the height of the
 * reward_image view with a fixed value converted through ScreenUtils.getPixels.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.avatar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.interfaces.reward.Image

object ImageAvatarImpl : Image {

    override fun setImage(activity: Activity, reward: Reward) {
        super.setImage(activity, reward)

        // The cast throws if reward_image is not an ImageView.
        val imageView: ImageView = activity.findViewById<View>(R.id.reward_image) as ImageView
        // The cast requires reward_image's parent to be a RelativeLayout.
        val rel: RelativeLayout.LayoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
        rel.height = ScreenUtils.getPixels(activity, 194)
        // Assigning the params back makes the view request a new layout, so the new height takes
        // effect.
        imageView.layoutParams = rel
    }
}
