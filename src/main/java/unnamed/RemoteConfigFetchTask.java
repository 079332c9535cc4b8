/*
 * Holds the remote-config collaborators handed in at construction and assembles a full snapshot of
 * config values. getAllValues gathers every key from the primary and secondary containers of
 * valueStore and resolves each key primary-first. For keys found in primary it schedules the
 * registered listeners on the store's executor. Each result is wrapped in a StringValue tagged by
 * where it came from. jsonArrayToMaps is a standalone helper that flattens a JSON array of objects
 * into string maps.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigFetchTask {
    public final Executor executor;
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient fetchedCache;
    public final com.google.firebase.remoteconfig.internal.ConfigCacheClient defaultsCache;
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler metadata;
    public final RemoteConfigClient config;
    public final ConfigRequestBuilder requestBuilder;
    public final com.google.firebase.remoteconfig.internal.ConfigMetadataClient rolloutStore;
    public final ConfigValueStore valueStore;

    public RemoteConfigFetchTask(
            RemoteConfigClient remoteConfigClient,
            ConfigRequestBuilder requestBuilder,
            ExecutorService executor,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient fetchedCache,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient defaultsCache,
            com.google.firebase.remoteconfig.internal.ConfigCacheClient unused, // not stored
            com.google.firebase.remoteconfig.internal.ConfigFetchHandler metadata,
            ConfigValueStore valueStore,
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient rolloutStore
    ) {
        this.config = remoteConfigClient;
        this.requestBuilder = requestBuilder;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.defaultsCache = defaultsCache;
        this.metadata = metadata;
        this.valueStore = valueStore;
        this.rolloutStore = rolloutStore;
    }

    /**
     * Each element must be a JSONObject, or getJSONObject throws JSONException. Values are read
     * with getString, so [{"a":1}] becomes a list with one map from a to "1".
     */
    public static ArrayList jsonArrayToMaps(JSONArray arr) throws JSONException {
        ArrayList maps = new ArrayList();

        for (int i = 0; i < arr.length(); i++) {
            HashMap map = new HashMap();
            JSONObject obj = arr.getJSONObject(i);

            Iterator keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String)keys.next();
                map.put(key, obj.getString(key));
            }

            maps.add(map);
        }

        return maps;
    }

    public final HashMap getAllValues() {
        ConfigValueStore valueStore = this.valueStore;
        // The HashSet merges both key lists, so a key present in both containers is resolved once,
        // with primary winning.
        HashSet keys = new HashSet();
        keys.addAll(ConfigValueStore.keysOf(valueStore.primary));
        keys.addAll(ConfigValueStore.keysOf(valueStore.secondary));
        HashMap out = new HashMap();


        Iterator keyIterator = keys.iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            String value = null;

            com.google.firebase.remoteconfig.internal.ConfigContainer dataHolder = ConfigValueStore.configOf(valueStore.primary);
            if (dataHolder != null) {
                // A missing key or a null container leaves value null, which sends the key to the
                // secondary lookup instead of failing.
                try {
                    value = dataHolder.getConfigs().getString(key);
                } catch (JSONException ignored) { }
            }

            StringValue valor;
            if (value != null) {
                com.google.firebase.remoteconfig.internal.ConfigContainer dataHolder2 = ConfigValueStore.configOf(valueStore.primary);

                if (dataHolder2 != null) {
                    // Iteration runs under the list's lock so listeners added or removed meanwhile
                    // cannot disturb it; the listeners are handed to the executor rather than
                    // called here.
                    synchronized (valueStore.listeners) {
                        Iterator listenerIterator = valueStore.listeners.iterator();

                        while (listenerIterator.hasNext()) {
                            BiConsumer listener = (BiConsumer) listenerIterator.next();
                            // Each scheduled task gets the key and the primary container it was
                            // resolved from.
                            valueStore.executor.execute(new TaskRunnable3(11, listener, key, dataHolder2));
                        }
                    }
                }

                // Tag 2 marks a primary hit, 1 a secondary hit and 0 a key found in neither.
                valor = new StringValue(value, 2);
            } else {
                com.google.firebase.remoteconfig.internal.ConfigContainer dataHolder3 = ConfigValueStore.configOf(valueStore.secondary);
                value = null;
                if (dataHolder3 != null) {
                    try {
                        value = dataHolder3.getConfigs().getString(key);
                    } catch (JSONException ignored) { }
                }

                if (value != null) {
                    valor = new StringValue(value, 1);
                } else {
                    Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                    "No value of type '%s' exists for parameter key '%s'.",
                                    "FirebaseRemoteConfigValue", key));

                    // A key with no value in either container still gets an entry, holding an
                    // empty string and tag 0, after the warning is logged.
                    valor = new StringValue("", 0);
                }
            }

            out.put(key, valor);
        }

        return out;
    }

}
