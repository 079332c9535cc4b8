/*
 * Switches the reward detail screen to the plain image layout and loads the reward's details image
 * URL into the image view.
 */
package com.brinetia.brinetia.viewModel.interfaces.reward

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.image.ImageHelper

interface Image {
    fun setImage(activity: Activity, reward: Reward) {
        val imageView: ImageView = activity.findViewById(R.id.reward_image)
        val customRewardLayout: ViewGroup = activity.findViewById<ConstraintLayout>(R.id.custom_reward_layout)
        imageView.visibility = View.VISIBLE
        // INVISIBLE, not GONE, keeps the custom layout's space reserved while the image is shown.
        customRewardLayout.visibility = View.INVISIBLE
        ImageHelper.displayImageFromUrl(reward.getDetailsImgUrl(), imageView)
    }
}
