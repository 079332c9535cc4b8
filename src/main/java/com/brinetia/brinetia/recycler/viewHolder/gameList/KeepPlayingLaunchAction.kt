/*
 * Click handler for a keep-playing card's launch that passes the tap through a chain of gates
 * before starting the game. Fraud dialogs from DialogManager come first, and if one is active
 * nothing else happens. Next, if the permissions sheet is due, it is shown. Otherwise usage access
 * and overlay permission are checked. Only when both are clear is the launch logged, the stored
 * keep-playing entry stamped with the current time and saved, and the game started through
 * TimeTrackingUtil. A blocked launch shows the usage dialog instead.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import com.brinetia.timetracking.util.TimeTrackingUtil
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.util.permission.PermissionNavigator

internal class KeepPlayingLaunchAction(private val view: View, private val game: Game) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val interstitialActive = DialogManager.showGameLaunchFraudDialogs(
            it.context,
            game.isInstall,
            System.currentTimeMillis()
        )
        if(!interstitialActive) {
            if(PermissionNavigator.shouldShowPermissionsSheet(view.context)) {
                // If the view's context is not a MainActivity, the sheet is skipped and the tap
                // has no effect.
                val activity = view.context as? MainActivity
                if(activity != null) {
                    PermissionSheet.PermissionSheetFactory.newInstance(game, "", null).show(activity)
                }
            } else {
                val isBlocked = PermissionChecker.shouldRequestUsageAccessPermissionForGame(view.context, game)
                // An overlay problem counts only when the app cannot draw overlays and
                // OverlayActivity also says the permission should be requested.
                val permissionError = !Settings.canDrawOverlays(view.context) && OverlayActivity.shouldRequestPermission()
                if(!isBlocked && !permissionError) {
                    val bundle = Bundle()
                    bundle.putString("PID", game.packageNumber)
                    Analytics.logEvent("KEEP_PLAYING_LAUNCH", bundle)
                    val instance = GameManager
                    val foundGame = instance.getKeepPlayingGame(game.packageNumber)
                    // The timestamp goes on the stored entry found by package number, not on the
                    // tapped game. If no entry is found, both this step and the save are skipped.
                    foundGame?.lpl = System.currentTimeMillis()
                    foundGame?.let { instance.updateKeepPlayingList(it, true) }
                    TimeTrackingUtil.launchGame(view.context, game)
                } else {
                    val context = view.context
                    if(context is MainActivity) {
                        context.showUsageDialog()
                    }
                }
            }
        }
    }
}
