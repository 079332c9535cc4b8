/*
 * Client-side Binder proxy for a remote IIntegrityService. onResult writes the interface token, a
 * 1, the bundle and the callback's binder into a parcel. It then sends the parcel as transaction
 * code 2 with flag 1, one-way, so no reply parcel is used.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BaseBinderProxy implements SessionResultCallback {
    public IntegrityServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final void onResult(Bundle bundle, BundleCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
        // reading this field makes sure ParcelUtil is loaded before the bundle is written
        int marker = ParcelUtil.marker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        try {
            this.remote.transact(2, parcel, null, 1);
            return;
        } finally {
            // The parcel is recycled in finally, even when transact throws RemoteException.
            parcel.recycle();
        }
    }
}
