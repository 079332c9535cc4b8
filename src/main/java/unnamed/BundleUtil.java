package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Provides utility bundle methods. */
public final class BundleUtil {

  /**
   * Cached after the first lookup; it stays null if the lookup fails, so the next call tries
   * again.
   */
  public static Method putIBinderMethod;

  /**
   * Puts a binder into the bundle. Below API level 18 {@code putIBinder} is called through
   * reflection.
   *
   * @param bundle The bundle.
   * @param key The key to pass to {@code putBinder}.
   * @param binder The binder to pass to {@code putBinder}.
   */
  public static void putBinder(
      Bundle bundle, String key, BundleListBinder binder) {
    // From API 18 the public putBinder is used directly; earlier levels go through reflection.
    if (TimeUtil.apiLevel >= 18) {
      bundle.putBinder(key, binder);
    } else {
      if (putIBinderMethod == null) {
        try {
          putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
          putIBinderMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
          // On lookup failure the binder is not stored and nothing is thrown; the bundle is left
          // unchanged.
          com.google.android.exoplayer2.util.j.f(
              "BundleUtil", com.google.android.exoplayer2.util.j.a("Failed to retrieve putIBinder method", e));
          return;
        }
      }
      try {
        putIBinderMethod.invoke(bundle, key, binder);
      } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
        // Invocation errors are logged, not rethrown.
        com.google.android.exoplayer2.util.j.f(
            "BundleUtil", com.google.android.exoplayer2.util.j.a("Failed to invoke putIBinder via reflection", e));
      }
    }
  }
}
