/*
 * JsonCallback that keeps the JSONObject passed to onResult and returns it from getJson, which
 * yields null until a result arrives.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHolder implements JsonAsyncTask.JsonCallback {
    /**
     * Overwritten by each onResult call, so only the latest result is kept.
     */
    public JSONObject json;
    public final SerialTaskExecutor owner;

    public JsonHolder(SerialTaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(JSONObject json) {
        this.json = json;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
