/*
 * Represents a regular reward parsed from a JSON object: the button text, subtitle and units are
 * read once at construction, and RewardInitializer members are delegated to a
 * RewardInitializerImpl built from the same object. The display methods resolve inline markers in
 * the raw texts: ~:GEM:~ and ~:HEX:~ become icons, and ~:LS:~ fences off description text tied to
 * loyalty status.
 */
package com.brinetia.brinetia.model.implementation.reward.custom

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.RewardInitializerImpl
import com.brinetia.brinetia.model.interfaces.reward.RewardInitializer
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.factory.reward.RewardDetailsViewRendererFactory
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer
import java.io.Serializable
import java.util.Locale
import org.json.JSONObject

class CustomRegularRewardImpl(jsonReward: JSONObject) : WithRegularReward, Serializable, RewardInitializer by RewardInitializerImpl(jsonReward) {
    override val button: String = JSONParser.parseJSONString(jsonReward, "reward_button")
    override val subtitle: String = JSONParser.parseJSONString(jsonReward, "reward_sub_title")
    override val units: Int = JSONParser.parseJSONInteger(jsonReward, "units")

    override fun getButtonText(context: Context): CharSequence {
        // Without a local user, credits and gems both count as 0. A reward the user cannot afford
        // shows the not-enough-currency text instead of the button.
        if(!isPurchasable(listPrice,UserManager.localUser?.credits ?: 0,UserManager.localUser?.gems ?: 0,usesGems)) return notEnoughCurrencyText(context, usesGems)
        // The gem marker is replaced by the gem icon and the price is inserted into the text
        return if (button.contains("~:GEM:~")){
            // The marker becomes a space and the price is inserted. The bordered gem icon is then
            // added, sized from 20 and 16 through ScreenUtils.getPixels.
            StringHelper.insertCenteredDrawable(StringHelper.insertString(button.replace("~:GEM:~"," "), listPrice.toString()),context.createDrawable(R.attr.icon_loyalty_gems_primary_border),ScreenUtils.getPixels(context, 20),ScreenUtils.getPixels(context, 16))
        }else {
            button
        }
    }

    override fun getDesc(loyaltyStatusEnabled: Boolean): String {
        // The ~:LS:~ markers enclose the part shown only when loyalty status is enabled
        return if(privateDesc.contains("~:LS:~")){
            // Example: "A ~:LS:~B~:LS:~ C" splits into three parts. When disabled it gives the
            // first and third parts joined by a space, and when enabled all three. Any other part
            // count is handled like two parts: the first part alone, or the first two parts.
            val list = privateDesc.split("~:LS:~")
            if(!loyaltyStatusEnabled){
                if(list.size == 3){
                    "${list[0]} ${list[2]}"
                }else{
                    list[0]
                }
            }else{
                if(list.size == 3){
                    "${list[0]} ${list[1]} ${list[2]}"
                }else{
                    "${list[0]} ${list[1]}"
                }
            }
        }else{
            privateDesc
        }
    }

    override fun getDetailsViewRenderer(reward: Reward): RewardDetailsViewRenderer {
        // Avatar rewards get the avatar renderer and all others get the custom one.
        return if(isAvatar) RewardDetailsViewRendererFactory().createForAvatar(reward) else RewardDetailsViewRendererFactory().createForCustom(reward)
    }

    override fun getSubtitleForDisplay(context: Context): String {
        // Uppercasing follows the device's default locale, so the result can differ between
        // languages.
        return subtitle.uppercase(Locale.getDefault())
    }

    override fun getTitle(context: Context): CharSequence {
        // The marker becomes a space and the white-bordered units icon is inserted, sized from 13
        // and 14. Titles without the marker are returned unchanged.
        return if (privateTitle.contains("~:HEX:~")) StringHelper.insertCenteredDrawable(
            privateTitle.replace("~:HEX:~", " "),
            context.createDrawable(R.drawable.icon_units_white_border),
            ScreenUtils.getPixels(context, 13),
            ScreenUtils.getPixels(context, 14)
        ) else privateTitle
    }

    companion object
}
