package unnamed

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
import unnamed.HttpBody.Companion.toRequestBody

/**
 * Supertype of FaceScanEnrollment, with the members FaceScanEnrollment overrides.
 */
interface JalvoLiaFaceScanProcessor {
    fun processSessionWhileJalvoLiaSDKWaits(sessionResult: JalvoLiaSessionResult,
        faceScanResultCallback: JalvoLiaFaceScanResultCallback): Unit
}
