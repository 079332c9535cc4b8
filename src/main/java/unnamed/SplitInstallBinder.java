/*
 * Singleton that turns an IBinder into a SplitInstallService. A null binder gives null, and a
 * same-process object already implementing the interface is returned as is. Any other binder is
 * wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SplitInstallBinder implements BinderConverter {
  public static final SplitInstallBinder INSTANCE = new SplitInstallBinder();

  @Override
  public final Object fromBinder(IBinder binder) {
    int stubState = SplitInstallServiceStub.DEFAULT_VALUE;
    SplitInstallService service;
    if (binder == null) {
      service = null;
    } else {
      // queryLocalInterface returns an object only when the binder lives in this process;
      // otherwise the proxy forwards calls across processes.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
      service = localInterface instanceof SplitInstallService ? (SplitInstallService) localInterface : new SplitInstallServiceProxy(binder);
    }
    return service;
  }
}
