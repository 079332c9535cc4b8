/*
 * Returns one random UUID token per install. It checks the in-memory copy first, then saved
 * preferences, and only creates and saves a new token when both are empty, so later calls reuse
 * it.
 */
package com.brinetia.brinetia.user

import com.brinetia.brinetia.io.PrefUtils
import java.util.UUID

object ReclaimerTokenManager {

    private const val RECLAIMER_TOKEN_KEY = "reclaimer_token_key"
    private var reclaimerToken: String = ""

    fun getReclaimerToken(): String {
        if (reclaimerToken.length > 0) return reclaimerToken
        reclaimerToken = PrefUtils.getFromPrefs(RECLAIMER_TOKEN_KEY, "")
        if (reclaimerToken.length > 0) return reclaimerToken
        reclaimerToken = UUID.randomUUID().toString()
        PrefUtils.saveToPrefs(RECLAIMER_TOKEN_KEY, reclaimerToken)
        return reclaimerToken
    }

}
