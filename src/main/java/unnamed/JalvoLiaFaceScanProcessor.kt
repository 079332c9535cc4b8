package unnamed

import com.jalvolia.sdk.JalvoLiaFaceScanProcessor
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.jalvolia.sdk.JalvoLiaSessionResult

/**
 * Supertype of FaceScanEnrollment, with the members FaceScanEnrollment overrides.
 */
interface JalvoLiaFaceScanProcessor {
    fun processSessionWhileJalvoLiaSDKWaits(sessionResult: JalvoLiaSessionResult,
        faceScanResultCallback: JalvoLiaFaceScanResultCallback): Unit
}
