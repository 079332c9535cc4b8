package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface that receives a bundle together with a callback.
 */
public interface SessionResultCallback extends IInterface {
    /**
     * @param resultData the data that is passed in.
     *
     * @param resultCallback the callback that is passed along.
     */
    void onResult(Bundle resultData, BundleCallback resultCallback)
            throws RemoteException;
}
