// Stand-in for the JalvoLia face-scan SDK (com.jalvolia.sdk), which no registry serves. Only the
// members the app calls. There is no scanner here: the SDK never initializes, so no face scan
// (and no liveness check) can pass.
package com.jalvolia.sdk;

public final class JalvoLiaSessionResult {
    private final JalvoLiaSessionStatus status;
    private final String sessionId;

    JalvoLiaSessionResult(JalvoLiaSessionStatus status, String sessionId) {
        this.status = status;
        this.sessionId = sessionId;
    }

    public JalvoLiaSessionStatus getStatus() { return status; }

    public String getSessionId() { return sessionId; }

    /** No scan was taken, so there is no face scan and no audit trail. */
    public String getFaceScanBase64() { return ""; }

    public String[] getAuditTrailCompressedBase64() { return new String[] { "" }; }

    public String[] getLowQualityAuditTrailCompressedBase64() { return new String[] { "" }; }
}
