/*
 * Keeps entry in the shared list while its lifecycle is between ON_START and ON_STOP. The contains
 * check stops a repeated ON_START from adding a duplicate, and other events change nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class EntryVisibilityObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final List visibleList;
    public final NavBackStackEntry entry;

    public EntryVisibilityObserver(NavBackStackEntry entry, List list) {
        this.visibleList = list;
        this.entry = entry;
    }

    @Override
    public final void u(OwnerMarker source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && !visibleList.contains(entry)) {
            visibleList.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            visibleList.remove(entry);
        }
    }
}
