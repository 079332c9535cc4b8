package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.Logger
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * Collects tutorial state updates.
 *
 * Logs every change and, while [TutorialOverlay.isTutorialActive] holds, starts the
 * tutorial updates on the activity's lifecycle scope.
 */
internal class TutorialStateCollector(private val activity: MainActivity) : FlowCollector<Int> {

    override suspend fun emit(newData: Int) {
        // Every state value is logged, even when no tutorial is active.
        Logger.log("Tutorial state changed - state = $newData", null)
        // Each emission launches new coroutines while the tutorial is active.
        if (TutorialOverlay.shouldShowTutorial(activity)) {
            // The button and dialog coroutines run independently, so neither waits for the other.
            activity.lifecycleScope.launch { TutorialButtonCoroutine(activity).run() }
            activity.lifecycleScope.launch { TutorialDialogCoroutine(activity).run() }
        }
    }
}
