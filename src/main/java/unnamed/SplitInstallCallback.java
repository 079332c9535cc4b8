/*
 * A binder interface with two callbacks; one also carries a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface SplitInstallCallback extends IInterface {
    void notifyWithExtras(Bundle bundle, SplitInstallResultCallback callback);

    void notifyStatus(SplitInstallResultCallback callback);
}
