/*
 * Logging helpers that prefix every tag with "TRuntime." and format and emit a message only when
 * that tag is loggable at the needed level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Wraps {@link android.util.Log}
 */
public final class TRuntimeLogger {
  /** Log a debug message. */
  public static void logDebug(String tag, String format, Object args) {
    String outputTag = tagFor(tag);
    // Formatting happens only after the check, so disabled debug logging skips String.format
    // entirely.
    if (Log.isLoggable(outputTag, Log.DEBUG)) {
      Log.d(outputTag, String.format(format, args));
    }
  }

  /** Log a debug message. */
  public static void logDebugVarargs(String tag, String format, Object... args) {
    String outputTag = tagFor(tag);
    if (Log.isLoggable(outputTag, Log.DEBUG)) {
      Log.d(outputTag, String.format(format, args));
    }
  }

  /** Log an error message. */
  public static void logError(String tag, String message, Exception e) {
    String outputTag = tagFor(tag);
    if (Log.isLoggable(outputTag, Log.ERROR)) {
      Log.e(outputTag, message, e);
    }
  }

  /**
   * The prefix takes 9 of the 23 characters allowed below API 26, so a 20-character name keeps
   * only its first 14 there.
   */
  public static String tagFor(String name) {
    if (Build.VERSION.SDK_INT < 26) {
      String tag = StringUtils2.concat("TRuntime.", name);

      // Tags are limited to 23 characters below API 26.
      int maxTagLength = 23;
      if (tag.length() > maxTagLength) {
        tag = tag.substring(0, maxTagLength);
      }
      return tag;
    }

    return StringUtils2.concat("TRuntime.", name);
  }
}
