/*
 * Keeps one random UUID token, first from an in-memory field, then from DataStorePrefs under
 * "reclaimer_token_key", else a new one that is saved there. getToken and fetchToken share that
 * field, so whichever runs first fills it for the other.
 */
package com.brinetia.brinetia.api.singleton

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs
import java.util.UUID
import androidx.annotation.Keep

@Keep
object ReclaimerTokenManager {

    private var token: String = ""

    @Synchronized
    fun getToken(context: Context): String {
        if (token.isNotEmpty()) {
            return token
        }

        // A missing stored value comes back as "", which falls through to creating a new token.
        token = DataStorePrefs.getString(context, "reclaimer_token_key", "")

        if (token.isNotEmpty()) {
            return token;
        }

        token = UUID.randomUUID().toString()
        DataStorePrefs.saveString(context, "reclaimer_token_key", token)

        return token
    }

    /**
     * Suspend form of getToken using DataStorePrefs' suspend read and write, with the same
     * three-step lookup.
     */
    suspend fun fetchToken(context: Context): String {
        if (token.isNotEmpty()) {
            return token
        }

        token = DataStorePrefs.getStringSuspend(context, "reclaimer_token_key")

        if (token.isNotEmpty()) {
            return token;
        }

        token = UUID.randomUUID().toString()
        DataStorePrefs.saveStringSuspend(context, "reclaimer_token_key", token)

        return token
    }
}
