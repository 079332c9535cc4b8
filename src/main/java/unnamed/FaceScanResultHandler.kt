/*
 * Turns the server reply to a face scan upload into an outcome for both the scan processor and the
 * SDK result callback. onSuccess reads four fields from the reply data. A processed scan either
 * moves on with the returned blob or, when the server reports a block, stores the unblock time and
 * fails with a too-many-attempts error. An unprocessed scan or a request failure reports an error
 * to the processor and then cancels the callback, and onProgress forwards upload progress as a
 * fraction.
 */
package unnamed

import com.jalvolia.sdk.JalvoLiaCustomization
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.scheduler.processor.FaceScanProcessor
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class FaceScanResultHandler(
    val processor: FaceScanProcessor,
    val resultCallback: JalvoLiaFaceScanResultCallback
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(result: BrinetiaServerResponse) {
        val json = result.data
        val wasProcessed = JsonUtils.getBoolean("wasProcessed", json)
        val scanResultBlob = JsonUtils.getStringOrEmpty(json, "scanResultBlob")
        // A missing unblockDate or userAttempts reads as 0, which keeps the block branch below
        // from running.
        val blockedUntil = JsonUtils.getLong(0L, "unblockDate", json)
        val userAttempts = JsonUtils.getInt(0, "userAttempts", json)
        if (wasProcessed) {
            // The success message is set before the block check, so it is also set when the block
            // branch then runs.
            JalvoLiaCustomization.overrideResultScreenSuccessMessage =
                processor.context.getString(R.string.liveness_confirmed)

            // Both conditions are needed, so userAttempts 15 with a positive unblockDate blocks,
            // while userAttempts 14 with the same date proceeds normally.
            if (blockedUntil > 0 && userAttempts >= 15) {
                // Stored asynchronously under blockedUntilKey, so the unblock time outlives this
                // reply.
                DataStorePrefs.setLongAsync(processor.context, "blockedUntilKey", blockedUntil)

                val errorDetails = ErrorResponses.TOO_MANY_ATTEMPTS_BLOCK.resolve(processor.context)
                // Passed as code, domain, message, the order Error and onFailure use.
                processor.notifyResult(ResultWrapper.Error(
                    errorDetails.quantity,
                    errorDetails.key,
                    errorDetails.message
                ))
                // The processor is notified of the error first, and only then is the SDK flow
                // cancelled.
                resultCallback.cancel()
            } else {
                // The SDK gets the scan blob before the processor sees the Success carrying the
                // full reply data.
                resultCallback.proceedToNextStep(scanResultBlob)
                processor.notifyResult(ResultWrapper.Success(json))
                Analytics.logEvent("JALVOLIA_LIVENESS_CONFIRMED_SHOW", processor.context)
            }
        } else {
            Analytics.logEvent("JALVOLIA_NOT_PROCESSED", processor.context)
            val errorDetails = ErrorResponses.JALVOLIA_SDK_ERROR.resolve(processor.context)
            processor.notifyResult(ResultWrapper.Error(
                errorDetails.quantity,
                errorDetails.key,
                errorDetails.message
            ))
            resultCallback.cancel()
        }
    }

    /**
     * Reorders the failure arguments into the code, domain, message order that Error takes, then
     * cancels the SDK flow.
     */
    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
        processor.notifyResult(ResultWrapper.Error(errorCode, errorDomain, errorMessage))
        resultCallback.cancel()
    }

    /**
     * For example 512 of 2048 bytes gives 0.25, and a zero total gives NaN or Infinity because
     * float division does not throw.
     */
    override fun onProgress(uploaded: Long, total: Long) {
        resultCallback.uploadProgress(uploaded.toFloat() / total.toFloat())
    }
}
