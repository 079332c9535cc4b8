/*
 * Writes each distinct warning to the Android log under the LOTTIE tag at most once, remembering
 * logged text in the shared set KnownRegistry.loggedMessages.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs each Lottie warning only once.
 */
public class Logger2 {

  public static KnownRegistry logger = new KnownRegistry();

  public static void logWarningOnce(String string) {
    HashSet loggedMessages = KnownRegistry.loggedMessages;
    if (!loggedMessages.contains(string)) {
      Log.w("LOTTIE", string, null);
      loggedMessages.add(string);
    }
  }

  public static void logWarningOnceWithError(String string, Throwable throwable) {
    HashSet loggedMessages = KnownRegistry.loggedMessages;
    // Only the text is the key, so a repeat with a different throwable is not logged.
    if (!loggedMessages.contains(string)) {
      Log.w("LOTTIE", string, throwable);
      loggedMessages.add(string);
    }
  }

  public static void ensureInitialized() {
  }
}
