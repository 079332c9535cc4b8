/*
 * Sets up the reward header for a units reward. setHeaders first applies the interface defaults,
 * then setUnitsHeader changes the result. It puts the reward subtitle in the title view and hides
 * the name view. It then shows units_reward_layout with the formatted unit count, sizing that
 * layout from the text length, and clears the background of custom_reward_layout.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.custom

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.extension.setInvisible
import com.brinetia.common.extension.setVisible
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.interfaces.reward.Header

object HeaderUnitsImpl : Header {

    private fun setUnitsHeader(activity: Activity, reward: Reward, titleView: TextView, nameView: TextView) {
        titleView.text = reward.subtitle
        val layout =
            activity.findViewById<ConstraintLayout>(R.id.units_reward_layout)
        layout.setVisible()
        nameView.setInvisible()
        val unitsView: TextView =
            layout.findViewById(R.id.units_view_big)
        val params = layout.layoutParams
        // Width is (number of characters × 16 + 54) × screen density. For example, a 5-character
        // formatted number at density 2.0 gives (80 + 54) × 2 = 268 px.
        params.width =
            ((Translator.getFormattedNumber(reward.units.toLong()).length * 16 + 54) * ScreenUtils.getDensity(
                activity
            )).toInt()
        layout.layoutParams = params
        unitsView.text = Translator.getFormattedNumber(reward.units.toLong())
        val customRewardLayout = activity.findViewById<RoundCornerShrinkable>(
            R.id.custom_reward_layout
        )
        // Resource 0 removes whatever background custom_reward_layout currently has.
        customRewardLayout.setBackgroundResource(0)

    }

    override fun getExtraInfoView(activity: Activity): View {
        return super.getExtraInfoView(activity)
    }

    override fun getNameView(activity: Activity): TextView {
        return super.getNameView(activity)
    }

    override fun getTitleInfoView(activity: Activity): TextView {
        return super.getTitleInfoView(activity)
    }

    override fun setHeaders(activity: Activity, reward: Reward) {
        // The defaults run first, so the units header changes are applied on top of them rather
        // than being overwritten.
        super.setHeaders(activity, reward)
        setUnitsHeader(activity, reward, getTitleInfoView(activity), getNameView(activity))
    }
}
