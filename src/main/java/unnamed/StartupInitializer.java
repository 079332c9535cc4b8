/*
 * Runs Initializer classes named in a metadata Bundle and caches what each returns. getInstance
 * creates one shared instance lazily. discoverComponents picks each bundle key whose value matches
 * the androidx_startup string and whose class implements Initializer, then initializes each one
 * found. initializeComponent builds dependencies first, depth-first, and stores each result, so a
 * class is created at most once per instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.brinetia.brinetia.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.brinetia.brinetia.viewModel.interfaces.base.Initializer;

public final class StartupInitializer {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    public static volatile StartupInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discoveredClasses;
    /**
     * Keyed by Initializer class. containsKey is used rather than a null check, so a create() that
     * returned null still counts as done.
     */
    public final HashMap initializedResults;

    public StartupInitializer(Context context) {
        // Only the application context is kept, so a passed Activity or service is not held for
        // the life of the singleton.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedResults = new HashMap();
    }

    /**
     * The context from the first call builds the instance; contexts passed to later calls are
     * ignored.
     */
    public static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            Object obj = lock;
            synchronized (obj) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string2 = this.appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing. discoveredClasses is never cleared, so a later call revisits
        // earlier classes, but they return from the cache.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Keys whose value is absent, not a string, or a different string are skipped.
                    if (string2.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        // A listed class that is not an Initializer is ignored. A class that
                        // cannot be loaded aborts the whole pass with InitializationException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredClasses.add(cls);
                        }
                    }
                }
                Iterator it2 = this.discoveredClasses.iterator();
                while (it2.hasNext()) {
                    initializeComponent((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e3) {
                throw new InitializationException(e3);
            }
        }
    }

    // hashSet holds the classes currently being initialized, used to detect dependency cycles
    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean isEnabled = TraceUtil.isEnabled();
        Object obj;
        try {
            if (isEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class seen again while still in progress means a cycle. For example, if A depends
            // on B and B on A, initializing A adds A, recurses into B, and B's dependency A is
            // found here.
            if (hashSet.contains(cls)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", cls.getName());
                throw new IllegalStateException(message);
            }
            if (!this.initializedResults.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Needs a no-argument constructor. Any failure inside this try is wrapped in
                    // InitializationException. That includes a nested call's cycle error, so
                    // callers usually see the cycle as the wrapped cause.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!this.initializedResults.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    obj = initializer.create(this.appContext);
                    hashSet.remove(cls);
                    // Dependencies finish before their dependents, so their results are stored
                    // first.
                    this.initializedResults.put(cls, obj);
                } catch (Throwable e2) {
                    throw new InitializationException(e2);
                }
            } else {
                obj = this.initializedResults.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return obj;
    }
}
