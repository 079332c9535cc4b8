package com.brinetia.brinetia.api.repository.bonus

import android.content.Context
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.app.App

@Injectable
class ReferralBoostRepository(context: Context) {
    lateinit var dao: ReferralBoostDao

    init {
        // Fields are injected by the app component once it exists
        App.appComponent?.inject(this)
    }

    /**
     * Passing null clears the stored boost without inserting a replacement.
     */
    suspend fun saveReferralBoost(referralBoost: ReferralBoost?) {
        dao.clear()
        referralBoost?.apply { dao.insert(this) }
    }
}
