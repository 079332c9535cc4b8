/*
 * Builds the local user's invite link through AppsflyerManager and keeps it in a companion field
 * shared by all instances, so later calls reuse it until clear() empties it.
 */
package com.brinetia.brinetia.model.factory.bonus

import android.content.Context

import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.model.singleton.user.UserManager

class InviteLinkGenerator(private val context: Context) {
    companion object {
        private var cachedMistlink = ""

        fun clear() {
            cachedMistlink = ""
        }
    }

    /**
     * Suspending function that asynchronously returns an invite generated link.
     * @return Invite link for the user.
     */
    suspend fun getMistlink(): String {
        if (cachedMistlink.isNotEmpty()) return cachedMistlink

        // With no local user the empty value is returned and nothing is cached.
        val localUser = UserManager.localUser()
            ?: return cachedMistlink

        val referralUrl = AppsflyerManager
            .getReferralUrl(context, localUser, "invite")

        return referralUrl.also {
            cachedMistlink = it
        }
    }
}
