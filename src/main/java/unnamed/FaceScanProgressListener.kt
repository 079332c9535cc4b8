/*
 * Reports upload progress to the face-scan callback as a fraction.
 */
package unnamed

import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback

class FaceScanProgressListener(
    private val callback: JalvoLiaFaceScanResultCallback
) : ProgressRequestBody.ProgressListener {
    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        // Float division, so 512 of 2048 bytes reports 0.25.
        callback.uploadProgress(bytesWritten.toFloat() / contentLength.toFloat())
    }
}
