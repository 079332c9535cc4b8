/*
 * On true, refreshes mixlist content: it reloads the server-driven mixlist in a coroutine when the
 * feature flag allows, and otherwise only refreshes the current tab.
 */
package com.brinetia.brinetia.view.activity.user

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.util.Log
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel
import com.brinetia.common.model.singleton.feature.FeatureManager

class MixlistRefreshOnTrue(
    private val activity: MainActivity
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            val isServerDrivenMixlistEnabled = FeatureManager.checkEnabled(activity, "mixlist")
            Log.d("MainActivity", "checkForMixlistRefresh: isServerDrivenMixlistEnabled= $isServerDrivenMixlistEnabled")
            if (isServerDrivenMixlistEnabled) {
                // lifecycleScope cancels this reload if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    refreshMixlist(activity)
                }
            } else {
                activity.mainViewModel?.refreshCurrentTab()
            }
            // Runs immediately, without waiting for the launched reload.
            UserViewModel.refreshMixlist(activity)
        }
    }
}
