/*
 * Fetches the current referral boost and turns it into a CustomNotification built from a holiday
 * referral boost view model and the app's notification style view model.
 */
package com.brinetia.brinetia.model.factory.notification

import android.content.Context
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.withContext
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import com.brinetia.common.view.notification.CustomNotification
import com.brinetia.brinetia.notification.viewModel.bonus.HolidayReferralBoostNotificationViewModel

@Keep
object ReferralBoostNotifier {
    /**
     * Returns null when no local user is stored or when the repository returns no boost. Only the
     * notification building moves to Dispatchers.IO; the fetch itself is not wrapped in
     * withContext and runs in the caller's context.
     */
    suspend fun fetchAndShowBoost(context : Context): CustomNotification? {
        val user = UserManager.getLocalUser() ?: return null
        val repository = ReferralBoostRepository(context)
        return repository
            .getReferralBoostAsync()
            ?.let { referralBoost ->
                withContext(Dispatchers.IO) {
                    CustomNotification.Builder().buildFromViewModel(
                        context,
                        HolidayReferralBoostNotificationViewModel(user, referralBoost),
                        BrinetiaNotificationStyleViewModel(context)
                    )
                }
            }
    }
}
