/*
 * Suspending call that deletes the "The user is signing up." entry from DataStorePrefs, the entry
 * TutorialPromptLambda compares with 1.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.util.storage.DataStorePrefs

/**
 * Clears the stored signing-up flag.
 */
internal class SignUpSyncLambda(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        DataStorePrefs.deleteSuspend(activity, "The user is signing up.")
    }
}
