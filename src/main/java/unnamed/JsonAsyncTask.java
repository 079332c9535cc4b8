package unnamed;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Calls the completion callback on the UI thread once the background work ends.
 */
public abstract class JsonAsyncTask extends AsyncTask {
    public final JsonCallback jsonSource;
    public CompletionCallback callback;

    public JsonAsyncTask(final JsonCallback source) {
        jsonSource = source;
    }

    /**
     * The result string is not used. Only the callback, if one is set, is told.
     */
    public void notifyCompletion(String result) {
        if (callback != null) {
            callback.onDone();
        }
    }

    public interface CompletionCallback {
        void onDone();
    }

    public interface JsonCallback {
        JSONObject getJson();

        void onResult(final JSONObject json);
    }

    @Override
    public void onPostExecute(Object result) {
        // The background result must be a String or null, or this cast fails.
        notifyCompletion((String) result);
    }
}
