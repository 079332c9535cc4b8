package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Supertype of CustomTabServiceConnection, with the members CustomTabServiceConnection overrides.
 */
public interface ServiceBinding {
    void onServiceConnected(ComponentName name, IBinder service);
    void onServiceDisconnected(ComponentName name);
}
