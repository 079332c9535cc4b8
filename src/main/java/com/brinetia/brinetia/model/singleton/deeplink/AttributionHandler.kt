/*
 * Turns the target_url in Facebook app link data into a map of its query parameters and merges
 * that map into the shared AttributionManager cache. It then stores 0 under ATTRIBUTION_BIT_KEY
 * and saves a non-blank af_sub2 as the deferred pinned PID. Missing link data, argument bundle or
 * parameter names end the call before anything is stored.
 */
package com.brinetia.brinetia.model.singleton.deeplink

import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import androidx.annotation.Keep

@Keep
class AttributionHandler(){
    suspend fun storeAttribution(activity: LaunchActivity, data: AppLinkData?) {
        @Suppress("NAME_SHADOWING") val data = data ?: return
        val argumentBundle = data.argumentBundle ?: return

        // If target_url is absent, Kotlin's nullable toString gives the text "null", which parses
        // into a URI with no query parameters.
        val urlString = argumentBundle.get("target_url").toString()
        val uri = Uri.parse(urlString)
        val paramNames = uri.queryParameterNames ?: return

        val keyVal = HashMap<String, String>()
        for (param in paramNames) {
            val paramVal = uri.getQueryParameter(param).toString()
            keyVal[param] = paramVal
        }

        AttributionManager.cache.putAll(keyVal)

        DataStorePrefs.setIntSuspend(activity, "ATTRIBUTION_BIT_KEY", 0)

        // If af_sub2 has a PID value, treat it like a deferred pinned-game deep link
        val pid = keyVal["af_sub2"]
        if (!pid.isNullOrBlank()) {
            DataStorePrefs.saveStringSuspend(activity, "deferred_deeplink_pinned", pid)
        }
    }

    companion object
}
