/*
 * Adds custom reward fields: an avatar id, share text, and optional confirmation and thank-you
 * dialogs.
 */
package com.brinetia.brinetia.model.interfaces.reward

import com.brinetia.brinetia.model.implementation.reward.custom.CustomRewardImpl

interface WithCustomReward {
    val avatarId: String
    val confirmationDialog: CustomRewardImpl.RewardConfirmationDialog?
    val shareMessage: String
    val thankYouDialog: CustomRewardImpl.RewardThankYouDialog?
}
