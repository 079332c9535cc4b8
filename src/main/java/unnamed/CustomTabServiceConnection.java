/*
 * Keeps the bound custom tabs service: onServiceConnected wraps the binder with Stub.asInterface
 * and stores it, and onServiceDisconnected clears it, so customTabsClient is null whenever no
 * connection is held.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabServiceConnection implements ServiceBinding, ServiceConnection {
    public android.support.customtabs.ICustomTabsService customTabsClient;

    @Override

    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.customTabsClient = android.support.customtabs.ICustomTabsService.Stub.asInterface(service);
    }

    @Override

    public final void onServiceDisconnected(ComponentName name) {
        this.customTabsClient = null;
    }
}
