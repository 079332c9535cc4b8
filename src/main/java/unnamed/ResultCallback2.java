package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Receives a {@code Bundle} result through a remote interface.
 */
public interface ResultCallback2 extends IInterface {
    /**
     * Receives the Bundle the remote side passed for this result.
     */
    void onResult(Bundle response);
}
