/*
 * Lazily created process-wide holder for four constraint trackers (battery, storage, network and
 * charging), all built from the application context and one task executor.
 */
package unnamed;

import android.content.Context;

public class TrackerRegistry {
    public static TrackerRegistry instance = null;

    public BatteryTracker batteryTracker;
    public StorageTracker storageTracker;
    public androidx.work.impl.constraints.trackers.ConstraintTracker networkTracker;
    public ChargingTracker chargingTracker;

    public TrackerRegistry(Context context, TaskExecutor taskExecutor) {
        // Every tracker gets the application context, not the context that was passed in.
        Context appContext = context.getApplicationContext();
        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        networkTracker = androidx.work.impl.constraints.trackers.NetworkStateTrackerKt.NetworkStateTracker(appContext, taskExecutor);
        chargingTracker = new ChargingTracker(appContext, taskExecutor);
    }

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        // Only the first call's context and executor are used; later arguments are ignored once
        // instance exists, and synchronization stops concurrent first calls from building two
        // registries.
        if (instance == null) {
            instance = new TrackerRegistry(context, taskExecutor);
        }
        return instance;
    }

}
