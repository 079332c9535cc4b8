/*
 * Binder stub that returns itself from asBinder and routes incoming transactions to the
 * overridable handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface 
{ 

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION, the last user transaction code, go to Binder's own
        // handling.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }

        // System codes that super handled return true without reaching handleTransaction;
        // unhandled system codes fall through to it, and so do all user codes, after
        // enforceInterface has checked the descriptor.
        return handled || handleTransaction(code, data, reply);
    }
}
