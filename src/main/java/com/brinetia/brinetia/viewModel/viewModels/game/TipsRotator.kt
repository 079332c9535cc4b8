/*
 * Cycles install tips for display. Construction publishes the current tip, and each run of
 * rotateRunnable advances the model, publishes the new tip and reposts itself on the main-thread
 * handler. Nothing here starts or stops the cycle; callers post rotateRunnable to handler and
 * remove it to stop.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.MutableLiveData
import com.brinetia.brinetia.model.models.game.InstallTips
import kotlinx.coroutines.launch
import unnamed.JsonConfig
import com.brinetia.common.extension.secondsInMillis

@Keep
class TipsRotator(
    private val context: Context,
    private val scope: LifecycleCoroutineScopeImpl,
    private val tipsModel: InstallTips,
    remoteConfig: JsonConfig
) {
    companion object {
        private val DEFAULT_ROTATE_TIME_MS = secondsInMillis(5)
    }

    /**
     * A remote rotate_time_ms value overrides the five-second default.
     */
    private val rotateTimeMs = remoteConfig.getLong(DEFAULT_ROTATE_TIME_MS, "rotate_time_ms")
    val handler = Handler(Looper.getMainLooper())
    val tips = MutableLiveData<String>()

    init {
        scope.launch {
            tips.value = tipsModel.getCurrentTip(context)
        }
    }

    // Advances to the next tip and reschedules itself after the configured delay
    val rotateRunnable = object : Runnable {
        override fun run() {
            scope.launch {
                tipsModel.advanceTip(context)
                tips.value = tipsModel.getCurrentTip(context)
            }
            // Reposting happens right away, not after the coroutine finishes, so the interval
            // counts from the start of each run.
            handler.postDelayed(this, rotateTimeMs)
        }
    }
}
