/*
 * Does no work of its own: doInBackground only passes null to the inherited jsonSource's
 * notifyCompletion and then returns null.
 */
package unnamed;

public class AsyncCallTask extends JsonAsyncTask {
    public AsyncCallTask(JsonAsyncTask.JsonCallback jsonCallback) {
        super(jsonCallback);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.jsonSource.notifyCompletion(null);
        return null;
    }
}
