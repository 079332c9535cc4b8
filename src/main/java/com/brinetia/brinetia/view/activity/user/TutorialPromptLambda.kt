package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.util.storage.DataStorePrefs
import unnamed.PrefsFlagReader
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

/**
 * Starts the tutorial for a user who is signing up and still needs it.
 */
internal class TutorialPromptLambda(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // The signing-up flag counts only when stored as exactly 1; any other or missing value
        // means not signing up.
        val signingUp = DataStorePrefs.getIntSuspend(activity, "The user is signing up.") == 1
        // A stored "tutorial" value of true means it was already seen, so a missing key defaults
        // to true and skips the tutorial.
        val needsTutorial = !PrefsFlagReader(activity).getBoolean("tutorial", true)

        if (signingUp && needsTutorial) {
            // The step is chosen before start so the tutorial opens at that step.
            TutorialOverlay.showStep(10)
            TutorialOverlay.show(null)
        }
    }
}
