package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

/**
 * SharedPreferences writer with lazy asynchronous initialization.
 *
 * - prefs are created lazily via initPrefs(context) on the executor.
 * - writes are supported for float (putFloat), long (putLong) and string (putString);
 *   a write is skipped while prefs are not yet available.
 * - a null string value removes the key.
 */
@y4k
public class PrefsWriter {

    public static final com.google.firebase.perf.logging.AndroidLogger logger = com.google.firebase.perf.logging.AndroidLogger.getInstance();
    public static PrefsWriter instance;
    public final ExecutorService executor;
    /**
     * Volatile so that a value set on another thread is seen by the unsynchronized null checks in
     * the put methods.
     */
    public volatile SharedPreferences prefs;

    public PrefsWriter(ExecutorService executor) {
        this.executor = executor;
    }

    // Returns the default app's context, or null when no app has been initialized.
    public static Context getAppContext() {
        try {
            // This first call only probes; an IllegalStateException makes the method return null,
            // and the caller then skips its write.
            com.google.firebase.FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
        return app.getApplicationContext();
    }

    // Lazily initialize SharedPreferences on the internal executor.
    public final synchronized void initPrefs(Context context) {
        if (this.prefs == null && context != null) {
            // This only queues the work, so prefs may still be null when the caller rechecks. That
            // write is then dropped, not retried.
            executor.execute(new TaskRunnable(this, context, 27));
        }
    }

    // Write float value.
    public final void putFloat(float value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // apply() updates memory now and persists later, with no success result.
        this.prefs.edit().putFloat(key, value).apply();
    }

    // Write long value.
    public final void putLong(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    // Write string value; null removes the key.
    public final void putString(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        if (value == null) {
            this.prefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }
}
