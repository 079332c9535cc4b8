package com.brinetia.brinetia.component.listener;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.kv9;
import unnamed.s6b;

public class AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleListener listener;

    public AppLifecycleListener_LifecycleAdapter(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callMethods(kv9 owner, Lifecycle.Event event, boolean onAny, s6b logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the listener method always runs; with one, it runs only when the
            // logger accepts the method name.
            if (!hasLogger || logger.a("onForeground")) {
                listener.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.a("onBackground")) {
                listener.onBackground();
            }
            return;
        }
    }
}
