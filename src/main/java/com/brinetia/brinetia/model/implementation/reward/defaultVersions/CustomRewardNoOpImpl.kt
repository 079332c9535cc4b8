/*
 * Singleton WithCustomReward whose members are fixed constants: blank text fields and no
 * confirmation or thank-you dialog.
 */
package com.brinetia.brinetia.model.implementation.reward.defaultVersions

import com.brinetia.brinetia.model.implementation.reward.custom.CustomRewardImpl
import com.brinetia.brinetia.model.interfaces.reward.WithCustomReward
import java.io.Serializable

object CustomRewardNoOpImpl : WithCustomReward, Serializable {
    override val avatarId: String = ""
    override val shareMessage: String = ""
    /**
     * Both dialogs are null, so any reader of them must handle their absence.
     */
    override val confirmationDialog: CustomRewardImpl.RewardConfirmationDialog? = null
    override val thankYouDialog: CustomRewardImpl.RewardThankYouDialog? = null
}
