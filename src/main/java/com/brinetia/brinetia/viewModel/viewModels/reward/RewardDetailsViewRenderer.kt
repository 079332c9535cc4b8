/*
 * Builds a reward detail view from interchangeable behaviour pieces using Kotlin interface
 * delegation. Each interface the class implements forwards its members to the object passed for
 * it, so a caller changes one part of the screen by passing a different implementation. The
 * defaults give the regular header, body and image, unit-based price and balance, and a gone
 * show-more. The terms-and-conditions and clickable-step delegates are fixed and cannot be swapped
 * through the constructor.
 */
package com.brinetia.brinetia.viewModel.viewModels.reward

import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.implementation.dialog.ShowMoreGoneImpl
import com.brinetia.brinetia.viewModel.implementation.input.ClickableStepImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.PriceUnitsImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.ProfitSetUpGoneImpl
import com.brinetia.brinetia.viewModel.implementation.reward.default_.RepositoryInteractionLogicRegularImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.BodyRegularImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.ConfirmOrderRegularImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.HeaderRegularImpl
import com.brinetia.brinetia.viewModel.implementation.reward.regular.ImageRegularImpl
import com.brinetia.brinetia.viewModel.implementation.signUp.TermsAndConditionsRewardImpl
import com.brinetia.brinetia.viewModel.implementation.user.BalanceUnitsImpl
import com.brinetia.brinetia.viewModel.interfaces.dialog.ShowMore
import com.brinetia.brinetia.viewModel.interfaces.input.ClickableStep
import com.brinetia.brinetia.viewModel.interfaces.reward.Body
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder
import com.brinetia.brinetia.viewModel.interfaces.reward.Header
import com.brinetia.brinetia.viewModel.interfaces.reward.Image
import com.brinetia.brinetia.viewModel.interfaces.reward.Price
import com.brinetia.brinetia.viewModel.interfaces.reward.ProfitSetUp
import com.brinetia.brinetia.viewModel.interfaces.reward.RepositoryInteractionLogic
import com.brinetia.brinetia.viewModel.interfaces.signUp.TermsAndConditions
import com.brinetia.brinetia.viewModel.interfaces.user.Balance

/**
 * Only the ConfirmOrder and ProfitSetUp defaults are created for this reward, while the other
 * defaults are shared single instances. Delegates are bound once at construction, so changing a
 * behaviour means creating a new renderer. The reward property overrides one declared by an
 * implemented interface, so delegates and callers see the same reward.
 */
class RewardDetailsViewRenderer(
    override val reward: Reward,
    priceImpl: Price = PriceUnitsImpl,
    balanceImpl: Balance = BalanceUnitsImpl,
    showMoreImpl: ShowMore = ShowMoreGoneImpl,
    headerImpl: Header = HeaderRegularImpl,
    bodyImpl: Body = BodyRegularImpl,
    imageImpl: Image = ImageRegularImpl,
    confirmOrderImpl: ConfirmOrder = ConfirmOrderRegularImpl(reward),
    repositoryInteractionLogicImpl: RepositoryInteractionLogic = RepositoryInteractionLogicRegularImpl,
    profitSetUpImpl: ProfitSetUp = ProfitSetUpGoneImpl(reward)

): Price by(priceImpl),
    Balance by(balanceImpl),
    ShowMore by(showMoreImpl),
    Header by(headerImpl),
    Body by(bodyImpl),
    Image by(imageImpl),
    ConfirmOrder by(confirmOrderImpl),
    RepositoryInteractionLogic by(repositoryInteractionLogicImpl),
    ProfitSetUp by(profitSetUpImpl),
    TermsAndConditions by(TermsAndConditionsRewardImpl),
    ClickableStep by(ClickableStepImpl)
