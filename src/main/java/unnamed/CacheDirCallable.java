/*
 * Returns the cache directory of the Context in FacebookSdk's static field a, and throws when that
 * field is still null.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDirCallable implements Callable {
  @Override
  public final Object call() {
    Context context = FacebookSdk.a;
    if (context != null) {
      return context.getCacheDir();
    }
    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
    // This line is never reached, because the Kotlin intrinsic above always throws.
    throw null;
  }
}
