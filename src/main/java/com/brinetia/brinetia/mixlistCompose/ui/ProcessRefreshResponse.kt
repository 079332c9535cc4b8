/*
 * Refresh response processing is identical, forwarding only to handleNoGamesReason.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import org.json.JSONObject

internal suspend fun MixlistViewModel.processRefreshResponse(context: Context, result: JSONObject) {
    handleNoGamesReason(context, result)
}
