/*
 * Each compare-and-swap loop retries only while the field at the raw offset still holds the value
 * it expected, so a false result means the field held some other reference. The location and
 * Spannable methods forward straight to the platform calls.
 */
package unnamed;

import android.location.LocationManager;
import android.os.CancellationSignal;
import android.text.Spannable;

import java.util.function.Consumer;
import java.util.stream.IntStream;

import java.util.concurrent.Executor;

import java.util.concurrent.CountedCompleter;
import java.util.concurrent.ForkJoinTask;

import sun.misc.Unsafe;

/**
 * Static helpers for compare-and-swap on object fields, current location requests and character streams.
 */
public abstract class UnsafeHelpers {

  /**
   * Returns true only when this call stored val into a field that was null; a field already set
   * returns false and is left unchanged.
   */
  public static boolean casSetIfNull(sun.misc.Unsafe theUnsafe, Object obj, long offset, Object val) {
    while (!theUnsafe.compareAndSwapObject(obj, offset, null, val)) {
      if (theUnsafe.getObject(obj, offset) != null) {
        return false;
      }
    }
    return true;
  }

  /**
   * Clears the field only if it holds val by reference identity; the other two clear methods
   * behave the same with narrower parameter types.
   */
  public static boolean casClearObject(sun.misc.Unsafe theUnsafe, Object obj, long offset, Object val) {
    while (!theUnsafe.compareAndSwapObject(obj, offset, val, null)) {
      if (theUnsafe.getObject(obj, offset) != val) {
        return false;
      }
    }
    return true;
  }

  public static boolean casClearTask(sun.misc.Unsafe theUnsafe, Object obj, long offset, ForkJoinTask task) {
    while (!theUnsafe.compareAndSwapObject(obj, offset, task, null)) {
      if (theUnsafe.getObject(obj, offset) != task) {
        return false;
      }
    }
    return true;
  }

  public static boolean casClearCompleter(sun.misc.Unsafe theUnsafe, Object obj, long offset, CountedCompleter expect) {
    while (!theUnsafe.compareAndSwapObject(obj, offset, expect, null)) {
      if (theUnsafe.getObject(obj, offset) != expect) {
        return false;
      }
    }
    return true;
  }

  public static void requestCurrentLocation(LocationManager obj, String provider, CancellationSignal cancellationSignal, Executor executor, Consumer consumer) {
    // The platform method receives the consumer as it is.
    obj.getCurrentLocation(provider, cancellationSignal, executor, consumer);
  }

  /**
   * Yields UTF-16 code units, so a surrogate pair gives two values.
   */
  public static IntStream charsAsStream(Spannable obj) {
    return obj.chars();
  }

  public static IntStream codePointsAsStream(Spannable obj) {
    // A surrogate pair comes out as one value.
    return obj.codePoints();
  }
}
