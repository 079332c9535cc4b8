package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Supertype of SplitInstallBinder, with the members SplitInstallBinder overrides.
 */
public interface BinderConverter {
    Object fromBinder(IBinder binder);
}
