package com.brinetia.brinetia.model.factory.notification

import android.content.Context
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.withContext
import unnamed.ContextProvider
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import unnamed.NotificationSetup
import unnamed.ReferralBoostData

@Keep
object ReferralBoostNotifier {
    /**
     * Returns null when there is no local user or the repository gives no boost; otherwise returns
     * the setup from show, run on the IO dispatcher.
     */
    suspend fun fetchAndShowBoost(context : Context): NotificationSetup? {
        // Checked before the repository is built, so no request is made without a local user.
        val user = UserManager.getLocalUser() ?: return null
        val repository = ReferralBoostRepository(context)
        return repository
            .getReferralBoost()
            ?.let { referralBoost ->
                withContext(Dispatchers.IO) {
                    NotificationSetup.NotificationSetupBuilder().show(
                        context,
                        ReferralBoostData(user, referralBoost),
                        ContextProvider(context)
                    )
                }
            }
    }
}
