/*
 * Single-method callback that sends one event through a transport with its context.
 */
package unnamed;

public interface EventDispatcher {
    void dispatch(EventTransport transportFactory, com.google.android.datatransport.runtime.f transportContext, com.google.android.datatransport.runtime.l eventInternal);
}
