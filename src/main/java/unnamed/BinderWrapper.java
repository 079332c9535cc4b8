package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * asBinder returns the binder given at construction; it is final and never replaced.
 */
public class BinderWrapper implements IInterface {
    public final IBinder binder;

    /**
     * Creates a new BinderWrapper.
     *
     * @param binder The remote binder.
     */
    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
