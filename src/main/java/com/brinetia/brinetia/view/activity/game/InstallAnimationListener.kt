/*
 * On each repeat of an install animation, starts two coroutines in the activity's lifecycle scope.
 * One polls the installer session on DispatcherHolder's default dispatcher, and the other checks
 * whether installation has finished. Both are cancelled when that scope ends.
 */
package com.brinetia.brinetia.view.activity.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.DispatcherHolder
import unnamed.InstallProgressListener

class InstallAnimationListener(val activity: InstallActivity, val progressListener: InstallProgressListener) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        activity.lifecycleScope.launch(context = DispatcherHolder.defaultDispatcher) {
            pollInstallProgress(activity, progressListener)
        }
        activity.lifecycleScope.launch {
            waitForInstallCompletion(activity, progressListener)
        }
    }
}
