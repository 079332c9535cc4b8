package com.brinetia.brinetia.view.activity.purchase

import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.models.purchase.CustomPurchase
import com.brinetia.brinetia.model.models.purchase.Purchase

private class ShareRewardLambda(
    private val activity: com.brinetia.brinetia.view.activity.purchase.PurchaseDetails,
    private val purchase: Purchase
) {
    suspend fun invoke() {
        val inviteLinkProvider = InviteLinkProvider(activity)
        val inviteLink = inviteLinkProvider.generateInviteLink()
        // The cast throws unless purchase is a CustomPurchase, so callers must pass one.
        val shareTemplate = (purchase as CustomPurchase).shareMessage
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

/**
 * Runs the share on the screen's lifecycle scope, so it is cancelled with the screen; the loading
 * dialog shown before it is dismissed when it ends.
 */
fun launchShare(activity: PurchaseDetails, purchase: Purchase) {
    activity.lifecycleScope.launch {
        try {
            ShareRewardLambda(activity, purchase).invoke()
        } finally {
            activity.loadingDialog.dismiss()
        }
    }
}
