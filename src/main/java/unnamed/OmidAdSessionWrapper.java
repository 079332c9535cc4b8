/*
 * ViewDataCollector that wraps a delegate. collect reports each view gathered into a local list to
 * the callback, together with the delegate and the caller's state. getViewState returns the result
 * of a.a called with four zero arguments.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class OmidAdSessionWrapper implements ViewDataCollector {
    public final ViewDataCollector delegate;

    public OmidAdSessionWrapper(TreeWalker delegate) {
        // A TreeWalker is stored as the delegate, so TreeWalker is a ViewDataCollector.
        this.delegate = delegate;
    }

    @Override
    public final void collect(View view, JSONObject state, ViewDataCollector.Callback callback, boolean z) {
        ArrayList list = new ArrayList<>();
        ListenerRegistry registry = ListenerRegistry.instance;
        // The registry is consulted only when its static instance is set; otherwise control goes
        // straight to the reporting loop.
        if (registry != null) {
            Collection collection = Collections.unmodifiableCollection(registry.sessions);
            new IdentityHashMap<>(collection.size() * 2 + 3);
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                ((RegisteredSession) iterator.next()).getClass();
                throw null;
            }
        }
        for (View child : (ArrayList<View>) list) {
            callback.onCollected(child, this.delegate, state);
        }
    }

    @Override
    public final JSONObject getViewState(View view) {
        return com.iab.omid.library.giphy.d.a.a(0, 0, 0, 0);
    }
}
