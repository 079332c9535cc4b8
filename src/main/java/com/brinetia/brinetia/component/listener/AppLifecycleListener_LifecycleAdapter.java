/*
 * Forwards lifecycle events to an AppLifecycleListener: ON_START runs onForeground, ON_STOP runs
 * onBackground, and every other event does nothing. When a MethodCallsLogger is passed, the logger
 * must approve each call by method name before it runs.
 */
package com.brinetia.brinetia.component.listener;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleListener listener;

    public AppLifecycleListener_LifecycleAdapter(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The listener has no handler for any-event dispatch, so an onAny pass returns without
        // calling anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always goes ahead; otherwise the logger's answer decides.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                listener.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                listener.onBackground();
            }
            return;
        }
    }
}
