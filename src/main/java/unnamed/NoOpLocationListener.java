/*
 * Every LocationListener callback is an empty method and the class keeps no fields. One instance
 * can therefore be registered wherever a listener is required without reacting to updates or
 * provider changes.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * A {@link LocationListener} that ignores all callbacks.
 */
public class NoOpLocationListener implements LocationListener {

    @Override
    public final void onLocationChanged(Location location) {
        // no-op
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // no-op
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // no-op
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // no-op
    }
}
