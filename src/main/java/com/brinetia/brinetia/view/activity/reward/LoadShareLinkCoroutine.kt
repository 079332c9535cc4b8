package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.util.strings.SpannableTextUtils

internal suspend fun ThankYouActivity.loadShareLinkCoroutine(){
    // Suspends until the link exists, so sharing never starts without it. The link replaces the
    // default placeholder in customTitle.
    val link = InviteLinkProvider(this).generateInviteLink()
    val customInviteText = SpannableTextUtils.replaceDefaultPlaceholder(reward.customTitle, link)
    val intent = GameLaunchIntents.createShareIntent(this, customInviteText)
    startActivity(intent)
}
