/*
 * Storage contract for Crashlytics session data: lookup by session id, writing a session with its
 * static data, and an availability check.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface CrashlyticsSessionStore
{
    boolean hasSession(String sessionId);

    SessionData getSession(String sessionId);

    void writeSession(String filename, String content, long timestamp, StaticSessionData report);

    boolean isAvailable();
}
