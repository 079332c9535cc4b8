/*
 * Returns a stored random UUID token, looked up first in memory and then in preferences. A new one
 * is generated and saved only when both are empty, so later calls return the same value.
 */
package com.brinetia.shared.user

import android.content.Context

import com.brinetia.shared.io.PrefUtils

import java.util.UUID

object ReclaimerTokenManager {
    private const val RECLAIMER_TOKEN_KEY = "reclaimer_token_key"

    private var reclaimerToken: String = ""

    fun getReclaimerToken(context: Context?): String {
        if (reclaimerToken.isNotEmpty()) {
            return reclaimerToken
        }

        reclaimerToken = PrefUtils.getFromPrefs(RECLAIMER_TOKEN_KEY, "")
        if (reclaimerToken.isNotEmpty()) {
            return reclaimerToken
        }

        reclaimerToken = UUID.randomUUID().toString()
        PrefUtils.saveToPrefs(RECLAIMER_TOKEN_KEY, reclaimerToken)
        return reclaimerToken
    }
}
