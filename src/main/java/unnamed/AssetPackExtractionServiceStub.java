/*
 * Decodes incoming binder calls for the interface token given to the base class and turns each
 * supported code into a call on notifyWithExtras or notifyStatus. Both handled codes read the same
 * layout: a Bundle first, then the callback binder. The binder is used directly when it is already
 * a local SplitInstallResultCallback; otherwise it is wrapped in a new one.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AssetPackExtractionServiceStub extends BaseBinderStub implements SplitInstallCallback {

    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    // Code 2 passes a bundle and a callback on, code 3 only the callback; other codes are not handled.
    @Override
    public final boolean onTransact(final int n, final Parcel parcel) {
        // Any code other than 2 or 3 returns false, which reports the transaction as not handled
        // here.
        if (n != 2) {
            if (n != 3) {
                return false;
            }
            // The bundle is read first so the parcel position follows the sender's write order,
            // and the next read returns the callback binder.
            final Bundle bundle = (Bundle) ParcelHelper.createFromParcel(parcel, Bundle.CREATOR);
            final IBinder strongBinder = parcel.readStrongBinder();
            SplitInstallResultCallback listener = null;
            // A null binder leaves the listener null, and that null is passed on unchanged.
            if (strongBinder != null) {
                // queryLocalInterface returns a local object only when the callback lives in this
                // process.
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof SplitInstallResultCallback) {
                    listener = (SplitInstallResultCallback)queryLocalInterface;
                }
                else {
                    listener = new SplitInstallResultCallback(strongBinder);
                }
            }
            this.notifyStatus(listener);
            return true;
        }
        final Bundle bundle2 = (Bundle) ParcelHelper.createFromParcel(parcel, Bundle.CREATOR);
        final IBinder strongBinder2 = parcel.readStrongBinder();
        SplitInstallResultCallback listener2;
        if (strongBinder2 == null) {
            listener2 = null;
        }
        else {
            final IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
            if (queryLocalInterface2 instanceof SplitInstallResultCallback) {
                listener2 = (SplitInstallResultCallback)queryLocalInterface2;
            }
            else {
                listener2 = new SplitInstallResultCallback(strongBinder2);
            }
        }
        // Unlike code 3, the decoded bundle is passed on together with the listener.
        this.notifyWithExtras(bundle2, listener2);
        return true;
    }
}
