/*
 * Records launch-time facts in DataStorePrefs: a first-open flag written in the background, and
 * the country used for analytics user properties.
 */
package com.brinetia.brinetia.viewModel.viewModels.signUp

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchViewModel: ViewModel() {

    companion object LaunchViewModelCompanion {

        /**
         * The write is fire-and-forget on Dispatchers.Default, and nothing waits for it to finish.
         */
        fun LaunchActivity.recordFirstAppOpen() {
            CoroutineScope(Dispatchers.Default).launch {
                DataStorePrefs.saveBooleanSuspend(this@recordFirstAppOpen, "first_app_open_recorded", true)
            }
        }
    }

    var firstLaunch = true

    fun recordCountry(context: Context, country: String?) {

        // If country is null and a non-empty value is already stored, the method returns without
        // saving or updating user properties; otherwise it stores get_country_failed. A non-null
        // country, even an empty one, always overwrites the stored value.
        val countryName: String = country ?: run {

            // if we already have a valid country,
            // do not save as get_country_failed
            if (DataStorePrefs.getString(context, "country_for_analytics", "")
                    .isNotEmpty())
                return

            // return failed
            "get_country_failed"
        }

        // save the country
        DataStorePrefs.saveString(context, "country_for_analytics", countryName)

        // record user properties
        Analytics.setUserProperties(context, null)
    }
}
