/*
 * Keeps attribution and referrer values in one shared in-memory map, saves a copy of it, and posts
 * it to the server until a post succeeds. storeParams merges incoming values into the cache and
 * saves a snapshot in the background. addReferrerParams copies the ref_* entries into an outgoing
 * request. sendAttributionIfNeeded loads the stored sent-flag once, then posts every cached entry
 * through sendAttribution, which sets the flag only after a successful response.
 */
package com.brinetia.brinetia.model.singleton.attribution

import android.content.Context
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.apis.user.AttributionFlagApi
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.model.models.user.User
import kotlinx.coroutines.Dispatchers
import com.brinetia.common.model.models.user.HexUser
import androidx.annotation.Keep

@Keep
object AttributionManager {


    /**
     * A concurrent map, because storeParams writes it while background coroutines read it.
     */
    val cache = ConcurrentHashMap<String, String>()
    // -1 until read from storage, 1 once the attribution was sent
    private var attributionBit : Int = -1
    private val trackedKeys = listOf("media_source", "af_status", "af_ad_type")

    @JvmStatic
    fun addReferrerParams(params: RequestParams2)
    {
        // A key that is missing from the cache is sent as an empty string, so every br_* field is
        // always present.
        params.add("br_id", cache["ref_id"] ?: "")
        params.add("br_ch", cache["ref_channel"] ?: "")
        params.add("br_cm", cache["ref_campaign"] ?: "")
        params.add("br_rl", cache["ref_link"] ?: "")
        params.add("br_rt", cache["ref_type"] ?: "")
        params.put("br_rg", cache["ref_group"] ?: "")
        params.put("br_extra", cache["ref_extra"] ?: "")
    }

    @JvmStatic
    fun storeParams(context: Context, map: Map<*, *>?){
        map?.also{skMap ->
            @Suppress("UNCHECKED_CAST")
            (skMap.keys as Set<String?>).forEach { key ->
                val value = skMap[key]?.toString() ?: ""
                // Null keys and empty values are skipped, so an incoming {"media_source": null}
                // keeps any value already cached.
                if(key != null && value.isNotEmpty()){
                    cache[key] = value
                }
            }
            cache["media_source"]
        }
        // This runs even when map is null and saves the current cache; the HashMap copy is taken
        // when the coroutine runs, not at call time.
        GlobalScope.launch(Dispatchers.IO) {
            val repository = UserRepositoryContext(context)
            val entry = HexUser(HashMap(cache))
            if(entry.exists()){
                DataStorePrefs.saveObjectSuspend(
                    repository.context,
                    "hex_cache",
                    entry
                )
            }

        }
    }

    suspend fun sendAttributionIfNeeded(activity: BaseActivity) {
            // The -1 sentinel makes the stored flag load once; after that, the in-memory value is
            // used.
            if(attributionBit < 0)
                attributionBit = DataStorePrefs.getIntSuspend(activity, "ATTRIBUTION_BIT_KEY")
            // Nothing is sent if a post has already succeeded or nothing has been cached yet.
            if (attributionBit > 0 || cache.size == 0)
                return
            val parms = RequestParams2()
            cache.keys.forEach { key ->
                parms.put(key, cache[key] ?: "")
            }
            sendAttribution(activity, parms)
    }

    suspend fun sendAttribution(context: Context, parms: RequestParams2) {
        val attributionFlagApi = AttributionFlagApi(context)
        parms.put("bid", User.bid)
        val response = ApiRequests.postRequest("attribution/appsflyer", attributionFlagApi.context, parms)

        // On failure both flags stay unset, so the next sendAttributionIfNeeded call posts again.
        if (response !is ResultWrapper.Success<*>) return

        attributionBit = 1
        DataStorePrefs.setIntSuspend(context, "ATTRIBUTION_BIT_KEY", 1)
    }
}
