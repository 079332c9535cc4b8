/*
 * Builds the query parameters for API requests on top of a loopj RequestParams, adding app
 * version, birthday and gender, device type, timezone offset and a device id. Most builders return
 * the same instance, so calls can be chained. The device id is asynchronous: it comes from a
 * cached value or from an advertising id lookup, and the result reaches a callback or resumes a
 * coroutine. getSortedParams flattens the collected pairs into a map sorted by key.
 */
package com.brinetia.brinetia.api.model

import android.content.Context
import com.loopj.android.http.RequestParams
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import cz.msebera.android.httpclient.message.BasicNameValuePair
import java.util.LinkedHashMap
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.json.JSONObject

class BrinetiaParams : RequestParams() {

    companion object {
        const val DEVICE_TYPE_PHONE: String = "1"
        const val DEVICE_TYPE_TABLET: String = "2"
    }

    fun addAppVersion(): BrinetiaParams {
        add("v", "5.34")
        add("build_version", "10591266")
        return this
    }

    /**
     * bd is sent only when bday has at least one key. A gender of 0 or below sends nothing, so
     * gender 1 is sent as "0" and gender 2 as "1".
     */
    fun addBirthdayGenderIfDefined(bday: JSONObject?, gender: Int): BrinetiaParams {
        if (bday != null) {
            if (bday.length() > 0) add("bd", bday.toString())
        }

        //gender is stored shifted by one; 0 means not defined
        if (gender > 0) {
            add("gn", (gender - 1).toString())
        }
        return this
    }

    fun addDeviceType(context: Context): BrinetiaParams {
        // Reads the isTablet boolean resource: true sends "2" and false sends "1".
        put("device_type",
            if (context.resources.getBoolean(R.bool.isTablet)) DEVICE_TYPE_TABLET
            else DEVICE_TYPE_PHONE)
        return this

    }

    /**
     * On each path shown, the callback receives this same instance. When the advertising id lookup
     * fails, no did is added.
     */
    fun addDid(context: Context, callback: (params: BrinetiaParams) -> Unit) {

        val userDataRepository = UserDataRepository(context)
        val cachedDid = userDataRepository.didSync

        // A non-empty cached id skips the lookup, so optOutTargeting is sent only when the id was
        // just fetched.
        if (cachedDid.isNotEmpty()) {
            add("did", cachedDid)
            callback.invoke(this)
            return
        }

        UserManager.getGoogleAdvertisingId(context, object : ContextlessCallback() {
            override fun onFailure() {
                callback.invoke(this@BrinetiaParams)
            }

            override fun onSuccess(gaidResult: AdvertisingIdClient.Info) {
                val did = gaidResult.id
                // A null id is cached as an empty string, so the next call looks it up again.
                userDataRepository.didSync = did ?: ""
                add("did", did)
                add("optOutTargeting", gaidResult.isLimitAdTrackingEnabled.toString())
                callback.invoke(this@BrinetiaParams)
            }
        })
    }

    /**
     * Turns addDid into a suspend call: the lookup starts on the IO dispatcher, and the coroutine
     * resumes with this instance when the callback fires.
     */
    suspend fun addDidSuspend(context: Context): BrinetiaParams =
        withContext(Dispatchers.IO) {
            return@withContext suspendCoroutine { cont ->
                addDid(context) {
                    cont.resume(it)
                }
            }
        }

    fun addTimezoneOffset(): BrinetiaParams {
        put("tz", Time().getTimezoneOffset())
        return this
    }

    /**
     * Repeated keys keep their last value, and the TreeMap then orders keys by natural String
     * order. For example, a=1, b=2, a=3 becomes {a=3, b=2}.
     */
    fun getSortedParams(): TreeMap<String, String> {
        val arrayList = this@BrinetiaParams.paramsList
        val map: MutableMap<String, String> = LinkedHashMap()
        for (nvp: BasicNameValuePair in arrayList)
            map[nvp.name] = nvp.value
        return TreeMap(map);
    }
}
