/*
 * Time-source contract offering elapsed-realtime and uptime readings, handler creation on a given
 * Looper, and reset, plus a shared SYSTEM_CLOCK constant created once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface Clock {

  com.google.android.exoplayer2.util.n SYSTEM_CLOCK = new com.google.android.exoplayer2.util.n();

  long elapsedRealtime();

  long uptimeMillis();

  com.google.android.exoplayer2.util.g createHandler(Looper looper, Handler.Callback callback);

  void reset();
}
