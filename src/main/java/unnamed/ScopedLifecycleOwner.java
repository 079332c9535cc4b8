/*
 * Deprecated interface adding nothing to LifecycleEventObserver.
 */
package unnamed;

@Deprecated
public interface ScopedLifecycleOwner extends androidx.lifecycle.LifecycleEventObserver {}
