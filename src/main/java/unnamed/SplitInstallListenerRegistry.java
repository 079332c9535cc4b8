/*
 * Holds split install state listeners and, under the instance lock, passes each session state to
 * every registered listener in HashSet iteration order, which is unspecified.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class SplitInstallListenerRegistry
{
    public final HashSet listeners = new HashSet();

    public final synchronized void dispatchState(com.google.android.play.core.splitinstall.a sessionState)
    {
        Iterator<StateListener> iterator = ((HashSet<StateListener>) this.listeners).iterator();
        while (iterator.hasNext())
        {
            ((StateListener) iterator.next()).onStateUpdated(sessionState);
        }
    }
}
