/*
 * Suspends while an InviteLinkProvider built on the activity generates the invite link.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider

internal suspend fun loadBonusFactory(activity: MainActivity) {
    InviteLinkProvider(activity).generateInviteLink()
}
