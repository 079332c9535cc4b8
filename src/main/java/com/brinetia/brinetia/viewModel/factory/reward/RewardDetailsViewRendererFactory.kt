/*
 * Builds a RewardDetailsViewRenderer for one reward by choosing which strategy objects fill its
 * slots according to the kind of reward. Each createFor method passes the same reward both to the
 * renderer and to any per-reward strategy it constructs, while stateless strategies are passed as
 * shared objects. Slots a method does not name are left to the renderer. For custom rewards, price
 * and balance follow usesGems, and header and confirm-order follow isUnitsReward, so the two
 * choices vary independently of each other.
 */
package com.brinetia.brinetia.viewModel.factory.reward

import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.implementation.dialog.ShowMoreImpl
import com.brinetia.brinetia.viewModel.implementation.reward.avatar.BodyAvatarImpl
import com.brinetia.brinetia.viewModel.implementation.reward.avatar.ImageAvatarImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.BodyCustomImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.ConfirmOrderCustomImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.ConfirmOrderCustomUnitsImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.HeaderUnitsImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.ImageCustomImpl
import com.brinetia.brinetia.viewModel.implementation.reward.custom.PriceGemsImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.PriceUnitsImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RepositoryInteractionLogicAvatarImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RepositoryInteractionLogicProfitImpl
import com.brinetia.brinetia.viewModel.implementation.reward.profit.BodyProfitImpl
import com.brinetia.brinetia.viewModel.implementation.reward.profit.ConfirmOrderProfitImpl
import com.brinetia.brinetia.viewModel.implementation.reward.profit.ImageProfitImpl
import com.brinetia.brinetia.viewModel.implementation.reward.profit.ProfitSetUpImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.ConfirmOrderPaypalImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.ConfirmOrderRegularImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.HeaderRegularImpl
import com.brinetia.brinetia.viewModel.implementation.user.BalanceGemsImpl
import com.brinetia.brinetia.viewModel.implementation.user.BalanceUnitsImpl
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder
import com.brinetia.brinetia.viewModel.interfaces.reward.Header
import com.brinetia.brinetia.viewModel.interfaces.reward.Price
import com.brinetia.brinetia.viewModel.interfaces.user.Balance
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer

/**
 * Factory class to create instances of [RewardDetailsViewRenderer] based on the reward type.
 */
class RewardDetailsViewRendererFactory {
    /**
     * Avatar rewards set only the body, image and repository interaction slots; no confirm-order
     * strategy is supplied here.
     */
    fun createForAvatar(reward: Reward): RewardDetailsViewRenderer {
        return RewardDetailsViewRenderer(
            reward = reward,
            bodyImpl = BodyAvatarImpl,
            imageImpl = ImageAvatarImpl,
            repositoryInteractionLogicImpl = RepositoryInteractionLogicAvatarImpl
        )
    }

    fun createForCustom(reward: Reward): RewardDetailsViewRenderer {
        // Price and balance are both keyed on usesGems, so a gems reward always pairs the gems
        // price with the gems balance and never mixes currencies.
        val price: Price = if (reward.usesGems) {
            PriceGemsImpl
        } else {
            PriceUnitsImpl
        }
        val balance: Balance = if (reward.usesGems) BalanceGemsImpl else BalanceUnitsImpl
        // Header and confirm-order are keyed on isUnitsReward rather than usesGems. For example, a
        // reward with usesGems true and isUnitsReward true gets PriceGemsImpl together with
        // HeaderUnitsImpl.
        val header: Header = if (reward.isUnitsReward()) {
            HeaderUnitsImpl
        } else {
            HeaderRegularImpl
        }
        // Confirm-order strategies are built anew with the reward on each call, unlike the shared
        // singleton strategies used for the other slots.
        val confirmOrder: ConfirmOrder = if (reward.isUnitsReward()) {
            ConfirmOrderCustomUnitsImpl(reward)
        } else {
            ConfirmOrderCustomImpl(reward)
        }

        return RewardDetailsViewRenderer(
            reward = reward,
            priceImpl = price,
            balanceImpl = balance,
            headerImpl = header,
            bodyImpl = BodyCustomImpl,
            imageImpl = ImageCustomImpl,
            confirmOrderImpl = confirmOrder
        )
    }

    /**
     * A fresh ShowMoreImpl is created per renderer because it keeps its expanded/collapsed flag
     * per instance; sharing one would carry that flag over between rewards.
     */
    fun createForProfit(reward: Reward): RewardDetailsViewRenderer {
        return RewardDetailsViewRenderer(
            reward = reward,
            showMoreImpl = ShowMoreImpl(),
            bodyImpl = BodyProfitImpl,
            imageImpl = ImageProfitImpl,
            confirmOrderImpl = ConfirmOrderProfitImpl(reward),
            repositoryInteractionLogicImpl = RepositoryInteractionLogicProfitImpl,
            profitSetUpImpl = ProfitSetUpImpl(reward)
        )
    }

    /**
     * Regular rewards override only confirm-order, choosing the PayPal variant when
     * reward.isPaypal() is true.
     */
    fun createForRegular(reward: Reward): RewardDetailsViewRenderer {
        return RewardDetailsViewRenderer(
            reward = reward,
            confirmOrderImpl = if (reward.isPaypal()) {
                ConfirmOrderPaypalImpl(reward)
            } else {
                ConfirmOrderRegularImpl(reward)
            }
        )
    }
}
