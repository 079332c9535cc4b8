package unnamed;

import android.os.Bundle;
import java.util.ArrayList;

/**
 * Supertype of SplitInstallServiceProxy, with the members SplitInstallServiceProxy overrides.
 */
public interface SplitInstallServiceInterface {
    void cancelInstall(String packageName, SplitInstallCallback2 callbacks);
    void startInstall(String packageName, ArrayList modules, Bundle subject, SplitInstallCallback2 callBacks);
}
