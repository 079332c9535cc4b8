/*
 * Wraps a reward parsed from JSON and exposes it through the regular-reward interface.
 * Construction hands the JSON to RewardInitializerImpl, and every property forwards to that
 * helper, so the parsing rules live there. On top of those values, this class picks the buy-button
 * text from the local user's balance and returns the stored title and description unchanged. It
 * also chooses an avatar or a regular details renderer based on the isAvatar flag.
 */
package com.brinetia.brinetia.model.implementation.reward.regular

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.RewardInitializerImpl
import com.brinetia.brinetia.model.interfaces.reward.RewardInitializer
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.viewModel.factory.reward.RewardDetailsViewRendererFactory
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer
import java.io.Serializable
import org.json.JSONObject

class RegularRewardImpl(jsonReward: JSONObject) : WithRegularReward, Serializable, RewardInitializer {
    /**
     * Holds all parsed field values, and each override below reads from it on every access.
     */
    private val rewardInitializer = RewardInitializerImpl(jsonReward)

    override val addSuffix: Boolean                     get() = rewardInitializer.addSuffix
    override val brand: String                          get() = rewardInitializer.brand
    override val button: String                         get() = rewardInitializer.button
    override val color: String                          get() = rewardInitializer.color
    override val imgUrl: String                         get() = rewardInitializer.imgUrl
    override val kind: String                           get() = rewardInitializer.kind
    override val lightColor: String                     get() = rewardInitializer.lightColor
    override val listPrice: Int                         get() = rewardInitializer.listPrice
    override val privateDesc: String                    get() = rewardInitializer.privateDesc
    override val privateTitle: String                   get() = rewardInitializer.privateTitle
    override val sku: String                            get() = rewardInitializer.sku
    override val subdesc: String                        get() = rewardInitializer.subdesc
    override val subtitle: String                       get() = rewardInitializer.subtitle
    override val terms: String                          get() = rewardInitializer.terms
    override val units: Int                             get() = rewardInitializer.units
    override val usesGems: Boolean                      get() = rewardInitializer.usesGems
    override val isAvatar: Boolean                      get() = rewardInitializer.isAvatar

    override fun getButtonText(context: Context): CharSequence {
        // The user's credits fill the units argument of isPurchasable. With no local user, both
        // balances count as 0, so the button says buy only when listPrice is 0 or less. For
        // example, listPrice 500, usesGems false and credits 300 gives the not-enough-units text.
        val purchasable = isPurchasable(listPrice, UserManager.localUser?.credits ?: 0, UserManager.localUser?.gems ?: 0, usesGems)
        return if (purchasable) {
            context.getString(R.string.buy_button)
        } else {
            notEnoughCurrencyText(context, usesGems)
        }
    }

    override fun getDesc(loyaltyStatusEnabled: Boolean): String {
        return privateDesc
    }

    /**
     * Branches on this object's isAvatar but renders the passed-in reward, creating a fresh
     * factory on each call.
     */
    override fun getDetailsViewRenderer(reward: Reward) : RewardDetailsViewRenderer {
        return if (isAvatar) {
            RewardDetailsViewRendererFactory().createForAvatar(reward)
        } else {
            RewardDetailsViewRendererFactory().createForRegular(reward)
        }
    }

    override fun getTitle(context: Context): CharSequence {
        return privateTitle
    }
}
