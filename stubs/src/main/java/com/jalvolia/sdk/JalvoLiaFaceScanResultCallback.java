// Stand-in for the JalvoLia face-scan SDK (com.jalvolia.sdk), which no registry serves. Only the
// members the app calls. There is no scanner here: the SDK never initializes, so no face scan
// (and no liveness check) can pass.
package com.jalvolia.sdk;

/** Closes the (never shown) session screen; each step is final. */
public class JalvoLiaFaceScanResultCallback {
    private boolean done;

    JalvoLiaFaceScanResultCallback() {}

    public boolean isDone() { return done; }

    public void cancel() { done = true; }

    public void proceedToNextStep(String scanResultBlob) { done = true; }

    public void uploadProgress(float uploadedPercent) {}
}
