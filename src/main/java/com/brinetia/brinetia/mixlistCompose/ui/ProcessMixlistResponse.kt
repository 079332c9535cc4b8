/*
 * Mixlist response processing only forwards to handleNoGamesReason with the context.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import org.json.JSONObject

internal suspend fun MixlistViewModel.processMixlistResponse(context: Context, result: JSONObject) {
    handleNoGamesReason(context, result)
}
