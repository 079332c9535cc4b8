/*
 * Binder-style interface whose single callback hands a Bundle to the implementer.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onBundleReceived(Bundle bundle);
}
