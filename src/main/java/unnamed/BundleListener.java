package unnamed;

import android.os.Parcel;

/**
 * Supertype of BundleStubBase, with the members BundleStubBase overrides.
 */
public interface BundleListener {
    boolean dispatchTransaction(int i, Parcel data);
}
