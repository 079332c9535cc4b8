/*
 * When the blinker's animation ends, reports the install as complete, but only for a trackable
 * game and a blinker that is still active.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.brinetia.brinetia.view.activity.game.InstallActivityBlinker
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager

class InstallBlinkerListener(val blinker: InstallActivityBlinker) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    // The trackability check runs before isActive, so it executes even when the blinker is no
    // longer active.
    if (InstalledAppManager.isGameTrackableBlocking(blinker, blinker.game, true) && blinker.isActive) InstallActivityManager.onInstallComplete(blinker, blinker.game)
  }
}
