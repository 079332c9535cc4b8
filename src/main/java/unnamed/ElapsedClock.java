/*
 * TimeSource that reports SystemClock.elapsedRealtime, the milliseconds since boot including deep
 * sleep.
 */
package unnamed;

import android.os.SystemClock;
import io.embrace.android.embracesdk.TimeSource;

public class ElapsedClock implements TimeSource {
    @Override
    public final long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }
}
