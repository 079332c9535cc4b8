/*
 * Holds an analytics subscriber and a breadcrumb handler, both starting as default
 * implementations, plus a list of pending events. The constructor registers a callback built
 * around this object with the deferred provider, so that provider can reach these fields later.
 */
package unnamed;

import java.util.ArrayList;

public class CrashlyticsAnalyticsBridge {
    /**
     * Volatile, so a replacement written by one thread is seen by readers on other threads without
     * locking.
     */
    public volatile AnalyticsSubscriber analyticsSubscriber;
    public final DeferredProvider analyticsProvider;
    public volatile BreadcrumbEventHandler eventLogger;
    public final ArrayList pendingEvents;

    public CrashlyticsAnalyticsBridge(DeferredProvider analyticsProvider) {
        DefaultBreadcrumbHandler defaultBreadcrumbHandler = new DefaultBreadcrumbHandler();
        DefaultAnalyticsSubscriber defaultAnalyticsSubscriber = new DefaultAnalyticsSubscriber();
        this.analyticsProvider = analyticsProvider;
        this.eventLogger = defaultBreadcrumbHandler;
        this.pendingEvents = new ArrayList();
        this.analyticsSubscriber = defaultAnalyticsSubscriber;
        analyticsProvider.register(new com.google.firebase.crashlytics.a(this));
    }
}
