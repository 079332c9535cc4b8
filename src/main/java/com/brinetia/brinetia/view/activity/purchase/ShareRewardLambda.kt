package com.brinetia.brinetia.view.activity.purchase

import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.HtmlPurchaseItem
import unnamed.PurchaseItem

private class ShareRewardLambda(
    private val activity: com.brinetia.brinetia.view.activity.purchase.PurchaseDetails,
    private val purchase: PurchaseItem
) {
    suspend fun invoke() {
        val inviteLinkProvider = InviteLinkProvider(activity)
        val inviteLink = inviteLinkProvider.generateInviteLink()
        // The cast throws unless purchase is an HtmlPurchaseItem, so callers must pass one.
        val shareTemplate = (purchase as HtmlPurchaseItem).shareTemplate
        // The invite link fills the template's default placeholder before the share intent is
        // built.
        val text = SpannableTextUtils.replaceDefaultPlaceholder(shareTemplate, inviteLink)
        val shareIntent = GameLaunchIntents.createShareIntent(
            activity,
            text
        )
        activity.startActivity(shareIntent)
        return
    }

}
