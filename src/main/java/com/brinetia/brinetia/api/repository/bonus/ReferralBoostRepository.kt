/*
 * Stores at most one ReferralBoost through a DAO and exposes it as a suspend read or as a Flow.
 * The dao field is filled by App.appComponent in init, so calls fail with
 * UninitializedPropertyAccessException if that component is null.
 */
package com.brinetia.brinetia.api.repository.bonus

import android.content.Context
import com.brinetia.common.model.models.bonus.ReferralBoost
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao
import kotlinx.coroutines.flow.Flow
import androidx.annotation.Keep

@Keep
class ReferralBoostRepository(context: Context) {
    lateinit var dao: ReferralBoostDao

    init {
        // Fields are injected by the app component once it exists
        App.appComponent?.inject(this)
    }

    /**
     * Clearing runs first, so passing null leaves the store empty, and a non-null value replaces
     * the previous one.
     */
    suspend fun saveReferralBoost(referralBoost: ReferralBoost?) {
        dao.clear()
        referralBoost?.apply { dao.set(this) }
    }

    suspend fun setReferralBoost(referralBoost: ReferralBoost?) = saveReferralBoost(referralBoost)

    suspend fun getReferralBoostAsync(): ReferralBoost? = dao.get()

    val referralBoost: Flow<ReferralBoost?>
        get() = dao.getFlow()
}
