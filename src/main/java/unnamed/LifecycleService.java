/*
 * Each lifecycle callback notifies the dispatcher before calling the superclass, so observers
 * receive the event ahead of the service's own handling. getLifecycle exposes the dispatcher's
 * Lifecycle.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A {@link Service} that reports its lifecycle events through a lifecycle dispatcher.
 */
public class LifecycleService extends Service implements OwnerMarker {

    public final androidx.lifecycle.ServiceLifecycleDispatcher registry = new androidx.lifecycle.ServiceLifecycleDispatcher(this);

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return registry.getLifecycle();
    }

    @Override
    public void onCreate() {
        // The dispatcher is told before super.onCreate, so the create event comes before anything
        // the base class does.
        registry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is reported as a lifecycle event, but no binder is returned.
        registry.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        registry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No dispatcher call is made here; the start event is reported from onStart, which the
        // base onStartCommand calls.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Destroy is reported before super.onDestroy runs.
        registry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }


}
