/*
 * Abstract base for JSON tasks built on a JsonHolder2: it keeps the JSON config and its own copy
 * of the caller's key set.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseJsonTask extends JsonAsyncTask
{
    public final JSONObject config;
    public final HashSet<String> keySet;
    
    public BaseJsonTask(final JsonHolder2 jsonHolder2, final HashSet<String> set, final JSONObject config, final double value) {
        super(jsonHolder2);
        // Copying the set means later changes to the caller's set do not reach this task.
        this.keySet = new HashSet<String>(set);
        this.config = config;
    }
}
