// Stand-in for the LanroVia FraudEngine debugger checks, which no registry serves: a tracer attached to
// this process (read by the SDK's ProcStatusChecker) or a debugger connected.
package com.lanrovia.FraudEngine.AntiEmulation.debugger;

import android.os.Debug;
import java.io.IOException;
import unnamed.ProcStatusChecker;

public final class FindDebugger {
    private FindDebugger() {
    }

    public static boolean hasTracerPid() throws IOException {
        return ProcStatusChecker.isTracerAttached();
    }

    public static boolean isBeingDebugged() {
        return Debug.isDebuggerConnected();
    }
}
