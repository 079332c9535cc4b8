/*
 * Builds a regular reward from JSON by handing all parsing to a RewardInitializerImpl and copying
 * its fields. On top of that it adds display behaviour: button text chosen from purchase state and
 * the local user's balance, a fixed layout type and sort key, and the title doubling as the id.
 * getButtonText first asks RewardManager whether this id was already purchased. If not, it checks
 * affordability with isPurchasable, treating a missing local user as having zero credits and zero
 * gems.
 */
package com.brinetia.brinetia.model.implementation.reward.profit

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.implementation.reward.defaultVersions.RewardInitializerImpl
import com.brinetia.brinetia.model.interfaces.reward.RewardInitializer
import com.brinetia.brinetia.model.interfaces.reward.WithRegularReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.viewModel.factory.reward.RewardDetailsViewRendererFactory
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer
import java.io.Serializable
import org.json.JSONObject

class ProfitRegularRewardImpl(jsonReward: JSONObject) : WithRegularReward, Serializable,
    RewardInitializer {

    /**
     * Parsed once in the constructor; each overridden val below is copied from it at construction.
     */
    private val initializer = RewardInitializerImpl(jsonReward)

    override val brand = initializer.brand

    override val privateTitle = initializer.privateTitle

    override val privateDesc = initializer.privateDesc

    override val terms = initializer.terms

    override val subdesc =initializer.subdesc

    override val listPrice = initializer.listPrice

    override val isAvatar = initializer.isAvatar

    override val color = initializer.color

    override val lightColor = initializer.lightColor

    override val imgUrl = initializer.imgUrl

    override val addSuffix = initializer.addSuffix

    override val usesGems = initializer.usesGems

    override val kind = initializer.kind

    override val button = initializer.button

    override val units = initializer.units

    override val sku = initializer.sku

    override val subtitle = initializer.subtitle

    override fun getButtonText(context: Context) : CharSequence = if (RewardManager.isProfitRewardPurchased(getId())) {
        context.getString(R.string.profit_reward_button_sign_up_now)
    } else {
        // With no local user both balances are passed as 0; usesGems is passed through both to
        // isPurchasable and to notEnoughCurrencyText.
        if (isPurchasable(
                listPrice,
                UserManager.localUser?.credits ?: 0,
                UserManager.localUser?.gems ?: 0,
                usesGems
            )
        ) {
            context.getString(R.string.buy_button)
        } else {
            notEnoughCurrencyText(context, usesGems)
        }
    }

    /**
     * loyaltyStatusEnabled is ignored, so the parsed description is returned either way.
     */
    override fun getDesc(loyaltyStatusEnabled: Boolean): String = privateDesc

    override fun getDetailsViewRenderer(reward: Reward): RewardDetailsViewRenderer {
        return RewardDetailsViewRendererFactory().createForProfit(reward)
    }

    /**
     * The title serves as the id, so rewards with the same title are looked up under the same key
     * in RewardManager.
     */
    override fun getId(): String = privateTitle

    override fun getTitle(context: Context): CharSequence {
        return privateTitle
    }

    override fun getLayoutType(useRedesign: Boolean): Int {
        return 4
    }

    override fun sortKey(): String {
        return "profit"
    }

    companion object
}
