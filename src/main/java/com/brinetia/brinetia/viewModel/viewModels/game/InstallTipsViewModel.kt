/*
 * Rotates install tips on the main thread. viewingTips schedules a task that advances the tip
 * index in TipsModel, publishes the new tip to currentTip and re-posts itself every rotateTimeMs.
 * doneViewingTips removes every pending callback on the handler, which stops the rotation.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.model.models.game.TipsModel

class InstallTipsViewModel(
    private val context: Context,
    private val tipsModel: TipsModel,
    installTipsFeature: Feature
) {
    val currentTip = MutableLiveData(tipsModel.getInstallTipData(context))
    /**
     * defaultRotateTimeMs, five seconds, is the fallback for rotate_time_ms.
     */
    private val rotateTimeMs = installTipsFeature.getLongParam("rotate_time_ms", defaultRotateTimeMs)
    val handler = Handler(Looper.getMainLooper())
    private val repeatingIncrementTipTask: Runnable = object : Runnable {
        override fun run() {
            tipsModel.incrementInstallTipIndex(context)
            currentTip.value = tipsModel.getInstallTipData(context)
            // Re-posting itself keeps the rotation going until doneViewingTips clears the handler.
            handler.postDelayed(this, rotateTimeMs)
        }
    }

    companion object {
        private val defaultRotateTimeMs = 5.secondsInMillis()
    }

    fun doneViewingTips() = handler.removeCallbacksAndMessages(null)

    /**
     * Calling this twice without doneViewingTips in between starts two chains, so tips advance
     * twice per interval.
     */
    fun viewingTips() {
        handler.postDelayed(repeatingIncrementTipTask, rotateTimeMs)
    }
}
