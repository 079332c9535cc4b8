/*
 * Background task step. doInBackground passes the stored config and the holder's JSON to an
 * external check. When that check returns false, it hands the config to the holder's onResult and
 * returns the config as a string; otherwise it returns null. onPostExecute passes that result to
 * notifyCompletion, which walks the registered listeners when the string is non-empty and then
 * always calls the parent's notifyCompletion.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class SessionTask extends BaseJsonTask
{
    public SessionTask(final JsonHolder2 jsonHolder2, final HashSet<String> set, final JSONObject jsonObject, final double value) {
        super(jsonHolder2, set, jsonObject, value);
    }
    
    @Override
    public final Object doInBackground(final Object[] params) {
        if (!com.iab.omid.library.giphy.d.a.b(super.config, super.jsonSource.getJson())) {
            super.jsonSource.onResult(super.config);
            return super.config.toString();
        }
        return null;
    }
    
    @Override
    public final void onPostExecute(final Object result) {
        this.notifyCompletion((String)result);
    }
    
    @Override
    public final void notifyCompletion(final String s) {
        // A null or empty result, as returned when the check passes, skips the listener walk.
        if (!TextUtils.isEmpty(s)) {
            final ListenerRegistry instance = ListenerRegistry.INSTANCE;
            // Without a registry instance no listeners are visited.
            if (instance != null) {
                // The walk goes over an unmodifiable view of the registry's listeners.
                final Iterator<DefaultBaseComponent> iterator = Collections.unmodifiableCollection(instance.listeners).iterator();
                while (iterator.hasNext()) {
                    iterator.next().getClass();
                    if (super.keySet.contains(null)) {
                        throw null;
                    }
                }
            }
        }
        super.notifyCompletion(s);
    }
}
