package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A {@link Service} that reports its lifecycle events through a lifecycle dispatcher.
 */
public class LifecycleService extends Service implements OwnerMarker {

    public final androidx.lifecycle.i1 registry = new androidx.lifecycle.i1(this);

    @Override
    public final androidx.lifecycle.e0 getLifecycle() {
        return registry.a_4;
    }

    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before super.onCreate runs.
        registry.a(androidx.lifecycle.e0.b.ON_CREATE);
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding also reports ON_START; returning null gives clients no binder.
        registry.a(androidx.lifecycle.e0.b.ON_START);
        return null;
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // Starting and binding each report ON_START.
        registry.a(androidx.lifecycle.e0.b.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // ON_STOP must precede ON_DESTROY; both are sent before super.onDestroy.
        registry.a(androidx.lifecycle.e0.b.ON_STOP);
        registry.a(androidx.lifecycle.e0.b.ON_DESTROY);
        super.onDestroy();
    }


}
