package unnamed;

import android.os.IBinder;

/**
 * Supertype of SplitInstallBinder, with the members SplitInstallBinder overrides.
 */
public interface BinderConverter {
    Object fromBinder(IBinder binder);
}
