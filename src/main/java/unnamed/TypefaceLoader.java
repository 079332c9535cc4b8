/*
 * Loads fonts from the app's fonts asset folder by file name and caches each Typeface in a
 * process-wide map, so repeated requests reuse it. The whole lookup runs while holding the cache's
 * lock, so two callers cannot load the same font at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceLoader
{
    public static final androidx.collection.SimpleArrayMap<String, Typeface> typefaceCache;
    
    public static Typeface loadTypeface(final Context context, final String s) {
        final androidx.collection.SimpleArrayMap<String, Typeface> typefaceCache = TypefaceLoader.typefaceCache;
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(s)) {
                try {
                    // A name such as "title.ttf" is read from "fonts/title.ttf".
                    final Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", s));
                    typefaceCache.put(s, fromAsset);
                    return fromAsset;
                }
                catch (RuntimeException ex) {
                    // A failed load returns null and caches nothing, so the next call tries again.
                    return null;
                }
            }
            // Reached only when the name is cached, so the null default is not used here.
            return typefaceCache.getOrDefault(s, null);
        }
    }
    
    static {
        typefaceCache = new androidx.collection.SimpleArrayMap<String, Typeface>();
    }
}
