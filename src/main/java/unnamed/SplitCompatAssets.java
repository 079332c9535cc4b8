/*
 * Adds a file's path to an AssetManager through a reflective addAssetPath call, logs the returned
 * int under the SplitCompat tag, and returns it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;

public final class SplitCompatAssets {
  public static final int addAssetPath(AssetManager assets, File source) {
    // The boxed result is unboxed, so a null from the reflective call would throw
    // NullPointerException here.
    int result = ((Integer) ReflectionHelper.invokeMethod(assets, "addAssetPath", Integer.class, String.class, source.getPath())).intValue();
    // The 39 is only an initial capacity; longer messages still build correctly.
    StringBuilder sb = new StringBuilder(39);
    sb.append("addAssetPath completed with ");
    sb.append(result);
    String result$iv$iv$iv = sb.toString();
    Log.d("SplitCompat", result$iv$iv$iv);
    return result;
  }
}
