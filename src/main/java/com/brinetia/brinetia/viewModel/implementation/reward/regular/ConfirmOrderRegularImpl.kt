/*
 * Holds the reward for a regular confirmation; everything else comes from ConfirmOrder.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.interfaces.reward.ConfirmOrder

class ConfirmOrderRegularImpl(override val reward: Reward) : ConfirmOrder
