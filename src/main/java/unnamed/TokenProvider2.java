/*
 * Interface marked KeepForSdk for getting a token directly or as a Task and for setting a
 * listener; its nested callback receives a token string.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider2 {

    @KeepForSdk
    interface TokenCallback {
        void onToken(String str);
    }

    String getToken();

    Task getTokenTask();

    void setListener(TokenObserver callback);
}
