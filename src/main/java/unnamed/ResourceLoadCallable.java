/*
 * Callable that loads an item through ImageCacheHelper.load for a resource id and key. It prefers
 * the context held by the weak reference and uses the strongly held context once that reference
 * has been cleared.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ResourceLoadCallable implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int resId;
    public final String key;

    public ResourceLoadCallable(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.resId = i;
        this.key = str;
    }

    @Override
    public final Object call() {
        WeakReference weakReference = this.contextRef;
        Context context = this.fallbackContext;
        int i = this.resId;
        String str = this.key;
        HashMap hashMap = ImageCacheHelper.CACHE;
        // get() returns null once the referent has been collected, which triggers the fallback
        // below.
        Context context2 = (Context) weakReference.get();
        // The captured context is used once the weak reference has been cleared
        if (context2 == null) {
            context2 = context;
        }
        return ImageCacheHelper.load(context2, i, str);
    }
}
