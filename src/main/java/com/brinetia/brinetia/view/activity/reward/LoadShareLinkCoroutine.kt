package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.CoroutineContexts

internal suspend fun ThankYouActivity.loadShareLinkCoroutine(){
    // Suspends until the link exists, so sharing never starts without it. The link replaces the
    // default placeholder in the share message.
    val link = InviteLinkProvider(this).generateInviteLink()
    val customInviteText = SpannableTextUtils.replaceDefaultPlaceholder(reward.shareMessage, link)
    val intent = GameLaunchIntents.createShareIntent(this, customInviteText)
    startActivity(intent)
}

/** Runs [loadShareLinkCoroutine] in the screen's lifecycle scope, off the main thread. */
fun ThankYouActivity.launchShareLink() {
    lifecycleScope.launch(CoroutineContexts.dispatcher) { loadShareLinkCoroutine() }
}
