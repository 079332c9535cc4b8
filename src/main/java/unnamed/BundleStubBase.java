/*
 * Routes incoming transaction codes to listener callbacks. Code 2 reads a Bundle from the parcel
 * for onBundle, and code 3 reads one for onExtraBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleStubBase extends BinderStub implements BundleListener {
    @Override
    public final boolean dispatchTransaction(int i, Parcel data)
    {
        switch (i) {
            case 2:
                onBundle((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
            case 3:
                onExtraBundle((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
        }

        // Codes other than 2 and 3 are not handled here and yield false.
        return false;
    }

    protected BundleStubBase() {
        super(null);
    }
}
