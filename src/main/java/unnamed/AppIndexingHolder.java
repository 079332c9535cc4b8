/*
 * Lazily builds and caches one indexing object from the default FirebaseApp's application context,
 * holding it only weakly.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appindexing.internal.l;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AppIndexingHolder {
    public static WeakReference<AppIndexingHolder> instance;

    /**
     * Synchronized so that two threads racing on an empty cache cannot each build and store their
     * own instance.
     */
    public static synchronized AppIndexingHolder getInstance() {
        Reference<AppIndexingHolder> ref = AppIndexingHolder.instance;
        AppIndexingHolder holder;
        if (ref == null) {
            holder = null;
        } else {
            holder = ref.get();
        }
        // Covers both the first call and a cached object that was garbage-collected. Callers that
        // keep no strong reference may therefore get a fresh instance on a later call.
        if (holder == null) {
            FirebaseApp app = FirebaseApp.getInstance();
            // Fails if the default app was deleted, before any instance is built or cached.
            app.checkNotDeleted();
            Context context = app.applicationContext;
            l indexImpl = new l(context);
            AppIndexingHolder.instance = new WeakReference<>(indexImpl);
            holder = indexImpl;
        }
        return holder;
    }
}
