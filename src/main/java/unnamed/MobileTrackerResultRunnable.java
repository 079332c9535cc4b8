/*
 * Runnable that delivers one captured tracker result to its listener each time it runs, so the
 * delivery can be posted to another thread or queue.
 */
package unnamed;

import com.lanrovia.FraudEngine.Interfaces.iOnMobileTrackerResult;
import com.lanrovia.FraudEngine.Results.MobileTrackerResult;

public final class MobileTrackerResultRunnable implements Runnable {
    public final iOnMobileTrackerResult listener;
    public final MobileTrackerResult result;

    public MobileTrackerResultRunnable(iOnMobileTrackerResult iOnMobileTrackerResult, MobileTrackerResult mobileTrackerResult) {
        this.listener = iOnMobileTrackerResult;
        this.result = mobileTrackerResult;
    }

    @Override
    public final void run() {
        this.listener.onResult(this.result);
    }
}
