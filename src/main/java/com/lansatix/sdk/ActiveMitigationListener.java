/*
 * Extends MeasureListener with a callback that receives the session id, base URL and built payload
 * for ACTIVE-mode measures.
 */
package com.lansatix.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ActiveMitigationListener extends MeasureListener {  void onActiveMeasure(@NonNull String sessionId, @NonNull String endPoint, @NonNull String payload, @Nullable JSONObject extras);
}
