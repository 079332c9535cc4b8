/*
 * Builds the success dialog for a completed regular reward order and declines to open a separate
 * success activity. The description starts as the "msg" value from the data JSON with a wallet
 * icon centred in it. When that text is empty, a gift string holding the user's email is used
 * instead. A feature flag picks between two wordings of that string. The builder goes back to the
 * caller unshown.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import android.content.Context
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import org.json.JSONObject

object OrderSuccessRegularImpl : OrderSuccess {

    override fun getOrderSuccessDialog(
        context: Context,
        reward: Reward,
        localUser: User,
        data: JSONObject,
        onBackPressed: () -> Unit
    ): MaterialStyledDialog.Builder {
        val message = JSONParser.parseJSONString(data, "msg")
        val image = context.createDrawable(R.drawable.icon_reward_wallet_with_background_lighttheme)
        // The icon is sized by passing 24 through ScreenUtils.getPixels for both width and height,
        // so it stays square.
        var messageSpannable: CharSequence = StringHelper.insertCenteredDrawable(
            message,
            image,
            ScreenUtils.getPixels(context, 24),
            ScreenUtils.getPixels(context, 24)
        )

        val myRewardsRevampFeature = FeatureManager.getFeature("my_rewards_revamp")
        val myRewardsRevampEnabled = myRewardsRevampFeature.enabled
        // The wallet wording applies only when my_rewards_revamp is enabled and its wallet_rebrand
        // parameter is true, with false as the fallback for that parameter.
        val changeWalletLabelParameter = myRewardsRevampEnabled &&
                myRewardsRevampFeature.getBooleanParam(
                    "wallet_rebrand",
                    false
                )

        // Only an empty result is replaced, and the replacement carries no icon.
        if (messageSpannable.isEmpty()) {
            val reward_view_gift = if (changeWalletLabelParameter)
                context.getString(R.string.reward_view_gift_wallet)
            else
                context.getString(R.string.reward_view_gift)

            // The user's email is inserted into whichever gift string the flag chose.
            messageSpannable = StringHelper.insertString(reward_view_gift, localUser.email)
        }

        // Title, description and positive text are set on the predefined success builder.
        return PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.order_completed))
            .setDescription(messageSpannable)
            .setPositiveText(context.getString(R.string.awesome_confirm))
    }

    /**
     * Returns false for every reward, so this implementation never requests the success activity.
     */
    override fun goToOrderSuccessActivity(
        context: Context, 
        reward: Reward
    ): Boolean {
        return false
    }

}
