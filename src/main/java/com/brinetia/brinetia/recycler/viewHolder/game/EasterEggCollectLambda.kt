/*
 * Builds the suspend block that runs when an easter egg on a game details row is collected. It
 * first reads the saved avatar and does nothing more if none is stored. With statusFlag set it
 * only shows a dialog, picked by achievementsEnabled. Otherwise it logs the collection, has the
 * view model collect the egg and loads a confetti animation with no repeats. When maybeComplete is
 * also true, it then records the avatar and announces the finished hunt.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.factory.dialog.DialogHelper
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import kotlinx.coroutines.CoroutineScope
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.EasterEggAvatar
import unnamed.EasterEggCollection
import unnamed.EasterEggMessages

internal fun collectEasterEggLambda(context: Context, statusFlag: Boolean, achievementsEnabled: Boolean, messages: EasterEggMessages, viewHolder: GameDetailsViewHolder, liveOpsViewModel: EasterEggViewModel, maybeComplete: Boolean): suspend CoroutineScope.() -> Unit = collect@{
    // The labelled return ends the block before any dialog, analytics or view model call when no
    // avatar is stored under this key.
    val avatar = DataStorePrefs.getObjectSuspend(context, "easterEggAvatarKey", EasterEggAvatar::class.java)
        ?: return@collect
    // Both dialog branches need statusFlag. The hunt-complete dialog carries the avatar image,
    // while the achievements-disabled dialog gets no avatar.
    if(statusFlag && achievementsEnabled){
        DialogHelper().showDialog(context, messages.huntCompleteMessage(), avatar.image())
    }else if(statusFlag && !achievementsEnabled){
        DialogHelper().showDialog(context, messages.achievementsDisabledMessage(), "")
    }else{
        // Reached only when statusFlag is false, whatever achievementsEnabled is.
        Analytics.logEvent("EASTER_EGG_COLLECTED", context)
        liveOpsViewModel.collectEasterEgg(context, messages.collectedMessage())
        viewHolder.contentView.findViewById<LottieAnimationView>(R.id.easterEggAnimation).apply {
            setAnimation(R.raw.easter_egg_confetti)
            repeatCount = 0
            e()
        }
        // maybeComplete is a plain Boolean, so let just wraps an if check.
        maybeComplete.let {
            if(it){
                // The avatar joins the shared collected collection before the completion dialog
                // and event are sent.
                EasterEggCollection.collected.add(avatar)
                DialogHelper().showDialog(context, messages.huntCompleteMessage(), avatar.image())
                Analytics.logEvent("EASTER_EGG_HUNT_COMPLETE", context)
            }
        }
    }
}
