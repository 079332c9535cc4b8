package unnamed;

import io.embrace.android.embracesdk.TimeSource;

/** Implementation of {@link TimeSource} that simply calls {@link System} methods. */
public class SystemClock3 implements TimeSource {

  /**
   * This is wall-clock time, so it can jump backwards when the system clock is changed.
   */
  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

}
