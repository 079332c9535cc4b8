/*
 * Binder client for the Play Core app update service, naming its interface descriptor to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class AppUpdateServiceClient extends BinderProxyBase implements AppUpdateServiceApi {
    public AppUpdateServiceClient(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
