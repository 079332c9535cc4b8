/*
 * Creates partial wake locks whose tag is the given tag after a "WorkManager: " prefix. Each lock
 * is recorded in a shared weak map from lock to full tag. Because the keys are weak, an entry can
 * disappear once nothing else references the lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public class WakeLocks {
    public static final String TAG = Logger3.createTag("WakeLocks");
    public static final WeakHashMap wakeLocks = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        String fullTag = "WorkManager: " + tag;
        PowerManager.WakeLock newWakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, fullTag);
        WeakHashMap weakHashMap = wakeLocks;
        // WeakHashMap is not thread-safe, so writes lock on the map itself.
        synchronized (weakHashMap) {
            weakHashMap.put(newWakeLock, fullTag);
        }
        return newWakeLock;
    }
}
