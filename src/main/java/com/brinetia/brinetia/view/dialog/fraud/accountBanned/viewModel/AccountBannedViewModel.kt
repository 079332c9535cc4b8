/*
 * Loads the appeal status and resets the stored ban data for the account-banned dialog. Both
 * dependencies are set by injection in init. loadAppealStatus publishes LOADING and then the
 * fetched result through state. refreshBanStatus removes the stored appeal-sent time and blocked
 * reason, then forces a refresh of liveDataProvider.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.app.App
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository
import unnamed.LiveDataProvider
import unnamed.LoadResult
import com.brinetia.brinetia.di.app.NotificationComponent
import unnamed.RefreshType

@Keep
internal class AccountBannedViewModel : ViewModel() {

    lateinit var liveDataProvider: LiveDataProvider

    lateinit var appealRepository: AppealRepository

    /**
     * The lateinit fields are set only when the registry is this implementation. Otherwise, either
     * method throws on first access.
     */
    init {
        (App.notificationRegistry as? NotificationComponent.AppComponentImpl)?.injectAccountBannedViewModel(this)
    }

    val state: MutableLiveData<LoadResult?> = MutableLiveData(null)

    fun refreshBanStatus(context: Context) {
        // GlobalScope keeps the removals and the refresh running after this ViewModel is cleared.
        GlobalScope.launch {
            DataStorePrefs.remove(context, "formatted_time_sent_appeal_key")
            DataStorePrefs.remove(context, "blocked_reason_key")
            liveDataProvider.refresh(RefreshType.FORCE_REFRESH)
        }
    }

    fun loadAppealStatus() {
        viewModelScope.launch {
            // LOADING is set first, so observers see it until fetchDefaultStatus returns and
            // replaces it.
            state.value = LoadResult.LOADING
            state.value = appealRepository.fetchDefaultStatus()
        }
    }

}
