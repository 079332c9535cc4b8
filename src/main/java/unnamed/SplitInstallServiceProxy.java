/*
 * Client side of the split-install binder interface. Each method fills a parcel from obtainData in
 * a fixed order and sends it with its own transaction code: 6 for cancelInstall and 2 for
 * startInstall. The receiving side must read the fields in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class SplitInstallServiceProxy extends BaseBinderProxy implements SplitInstallServiceInterface {

    public SplitInstallServiceProxy(final IBinder remote) {
        super(remote, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    @Override
    public final void cancelInstall(final String packageName, final SplitInstallCallback2 callbacks) {
        final Parcel parcel = this.obtainData();
        parcel.writeString(packageName);
        int marker = ParcelHelper.sentinel;
        // The callback is cast to IBinder, so it must be a binder object or the cast throws.
        parcel.writeStrongBinder((IBinder) callbacks);
        this.transact(6, parcel);
    }

    @Override
    public final void startInstall(final String packageName, final ArrayList modules, final Bundle subject, final SplitInstallCallback2 callBacks) {
        final Parcel parcel = this.obtainData();
        parcel.writeString(packageName);
        parcel.writeTypedList(modules);
        int marker = ParcelHelper.sentinel;
        // The bundle is always written as present.
        parcel.writeInt(1);
        // subject must be non-null, because writeToParcel is called on it directly.
        subject.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callBacks);
        this.transact(2, parcel);
    }
}
