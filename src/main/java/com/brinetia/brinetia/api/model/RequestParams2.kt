/*
 * Builds the parameter set for API requests on top of an async HTTP client's RequestParams:
 * version and build, optional detail JSON and a "gn" index, device type, time zone offset and a
 * device id. The device id is read from DataStore; if none is stored, the advertising id is
 * fetched, saved in the background and added before the callback runs. The suspending variants
 * turn that callback into a return value, and toSortedMap exposes the parameters ordered by key.
 */
package com.brinetia.brinetia.api.model

import android.content.Context
import com.loopj.android.http.RequestParams
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.GregorianCalendar
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.annotation.Keep
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import unnamed.AdvertisingIdListener

@Keep
class RequestParams2: RequestParams() {
    class Defaults

    fun addVersionParams() {
        this.add("v","5.45.1".toString())
        this.add("build_version", "13399396".toString())
    }

    fun addDetailParams(jsonObject: JSONObject?,gN:Int) {
        // "bd" is added only for a non-null object with at least one key.
        if(jsonObject!=null && jsonObject.length() > 0) {
            this.add("bd",jsonObject.toString())
        }
        // Sent zero-based and only when positive, so gN = 3 sends "2" and gN = 0 sends nothing.
        if(gN>0)
        this.add("gn",(gN-1).toString())

    }

    fun addDeviceType(context: Context) {
        // Tablets, as flagged by the boolean resource, send "2"; all other devices send "1".
        this.put("device_type", if(context.resources.getBoolean(R.bool.isTablet)) "2" else "1")
    }

    fun addDeviceId(context: Context, callback: (RequestParams2) -> Unit) {
        val userRepository= UserRepositoryContext(context)
        val storage=userRepository.context

        val did = DataStorePrefs.getString(storage, "did_key", "")
        // An empty string means no id has been stored yet.
        if (did.isNotEmpty()) {
            add("did", did)
            callback(this)
        } else {
            UserManager.fetchAdvertisingId(context, object : AdvertisingIdListener() {
                override fun onResult(props: AdvertisingIdClient.Info) {
                // Save the advertisingId to DataStore

                CoroutineScope(Dispatchers.IO).launch {
                    // The save is launched without waiting, so the add and callback below run
                    // before it finishes. A null id is stored as "", so the next call fetches
                    // again.
                    DataStorePrefs.saveString(userRepository.context, "did_key", props.id ?: "")
                }

                add(
                    "did", props.id
                )
                callback(this@RequestParams2)
                }

                // Without an advertising id the params go on without a did.
                override fun onUnavailable() = callback(this@RequestParams2)
            })
        }
    }

    suspend fun addDeviceIdSuspend(context: Context): RequestParams2 = withContext(Dispatchers.Default){
        // The coroutine resumes with the params once addDeviceId invokes its callback.
        suspendCoroutine{
            continuation->addDeviceId(context){
                params->continuation.resume(params)
            }
        }
    }
    fun addTimeZone() {
        val gregorianCalendar = GregorianCalendar()
        // The offset is in milliseconds and includes daylight saving, so UTC+2 gives 7200000.
        val device_tz = gregorianCalendar.timeZone.getOffset(System.currentTimeMillis());

        this.put("tz", device_tz)
    }

    // The names the game APIs use: the app's device type, the session's time zone, and the device
    // id that is added before the request is sent.
    fun addAppInfo(context: Context) = addDeviceType(context)

    fun addSessionInfo() = addTimeZone()

    fun send(context: Context, callback: (RequestParams2) -> Unit) = addDeviceId(context, callback)

    suspend fun sendSuspend(context: Context): RequestParams2 = addDeviceIdSuspend(context)

    fun toSortedMap(): TreeMap<String, String> {
        // Convert RequestParams2 to a Map and sort it by keys
        val sortedMap = mutableMapOf<String, String>()

        // Iterate through the name-value pairs of paramsList
        this.paramsList.forEach { entry ->
            sortedMap[entry.name]= entry.value.toString()
        }

        // A repeated name keeps its last value, and the TreeMap orders keys by natural string
        // order.
        return TreeMap(sortedMap)
    }
}
