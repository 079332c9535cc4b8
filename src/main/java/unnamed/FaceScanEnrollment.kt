/*
 * Runs a face-scan enrollment. Creating the object launches an SDK session with this object as its
 * processor, and the SDK then hands the session result to processSessionWhileJalvoLiaSDKWaits. If
 * the session did not complete successfully, that method cancels the shared OkHttp client's queued
 * and running calls tagged "APIRequest" and cancels the scan. Otherwise it packs the face scan,
 * the first image of each audit-trail array and the local user's uid into JSON. It sends that in a
 * ProgressRequestBody whose listener holds the scan callback, and FaceScanResponseCallback
 * receives the reply along with this object and the callback.
 */
package unnamed

import okhttp3.RequestBody
import android.content.Context
import com.jalvolia.sdk.JalvoLiaFaceScanProcessor
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.jalvolia.sdk.JalvoLiaSessionResult
import com.jalvolia.sdk.JalvoLiaSessionStatus
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.brinetia.brinetia.model.singleton.user.UserManager
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContentType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Creating an instance launches a JalvoLia session at once, with this object as the processor that
 * receives its result.
 */
@Retained
class FaceScanEnrollment(context: Context, sessionToken: String) : JalvoLiaFaceScanProcessor {

    /**
     * A single-method listener type that takes a result string.
     */
    class Callbacks {
        fun interface ResultListener {
            fun onResult(result: String)
        }
    }

    /**
     * Passes this object to the SDK during construction, so creating an instance is enough to
     * start the scan.
     */
    init {
        JalvoLiaSessionActivity.createAndLaunchSession(
            context,
            this,
            sessionToken
        )
    }

    override fun processSessionWhileJalvoLiaSDKWaits(
        sessionResult: JalvoLiaSessionResult,
        faceScanResultCallback: JalvoLiaFaceScanResultCallback
    ) {
        // Check result status of JalvoLia session
        when (sessionResult.status) {
            // Only a successfully completed session goes on to the upload; every other status
            // takes the cancel branch.
            JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY -> Unit
            else -> {
                // Otherwise cancel the queued and running API requests and the scan
                val client = OkHttpClientProvider.getClient()
                // Copies the ready calls while holding the dispatcher's lock, then cancels only
                // those whose tag equals "APIRequest" outside it.
                client?.dispatcher?.let {
                    synchronized(it) {
                        Collections.unmodifiableList(it.readyAsyncCalls.map { call -> call.call })
                    }
                }?.forEach { call ->
                    if (Any::class.java.cast(call.request().tags[Any::class.java]) == "APIRequest") {
                        call.cancel()
                    }
                }
                // Running async and sync calls are joined under the same lock, so both lists come
                // from one consistent moment.
                client?.dispatcher?.let {
                    synchronized(it) {
                        Collections.unmodifiableList(it.runningAsyncCalls.map { call -> call.call } + it.runningSyncCalls)
                    }
                }?.forEach { call ->
                    if (Any::class.java.cast(call.request().tags[Any::class.java]) == "APIRequest") {
                        call.cancel()
                    }
                }

                // Tells the SDK the scan was cancelled, and the return skips the upload.
                faceScanResultCallback.cancel()
                return
            }
        }

        val parameters = JSONObject()
        try {
            parameters.put("faceScan", sessionResult.faceScanBase64)
            // Only the first element of each audit-trail array is sent.
            parameters.put(
                "auditTrailImage",
                sessionResult.auditTrailCompressedBase64[0]
            )
            parameters.put(
                "lowQualityAuditTrailImage",
                sessionResult.lowQualityAuditTrailCompressedBase64[0]
            )
            parameters.put(
                "externalDatabaseRefID",
                UserManager.getLocalUser()?.uid.orEmpty()
            )
        } catch (e: JSONException) {
            // A JSON error is only printed, and the request is still sent with the fields put
            // before it.
            e.printStackTrace()
        }

        val request = HttpRequest.HttpRequestBuilder()
            .url("https://api.jalvolia.com/api/v3.1/biometrics/enrollment-3d")
            .header("Content-Type", "application/json")
            .header("X-Device-Key", "INSERT DeviceKeyIdentifier HERE")
            .header(
                "User-Agent",
                JalvoLiaSDK.createJalvoLiaAPIUserAgentString(sessionResult.sessionId)
            )
            .body(
                ProgressRequestBody(
                    parameters.toString().toRequestBody("application/json; charset=utf-8".toMediaType()),
                    FaceScanProgressListener(faceScanResultCallback)
                )
            )
            .build()

        // Enqueues through the Firebase Performance wrapper so the call is measured, and
        // FaceScanResponseCallback handles the reply.
        OkHttpClientProvider.getClient()?.newCall(request)?.apply {
            FirebasePerfOkHttpClient.enqueue(this, FaceScanResponseCallback(this@FaceScanEnrollment, faceScanResultCallback))
        }
    }
}
