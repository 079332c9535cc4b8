/*
 * Holds a named, timestamped snapshot whose parameter and tag lists are read-only views; they wrap
 * the passed lists rather than copy them, so changes to those lists show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SnapshotData {
    public final String name;
    public final List parameters;
    public final List tags;
    public final long timestamp;

    public SnapshotData(String name, long timestamp, ArrayList parameters, List tags) {
        this.name = name;
        this.timestamp = timestamp;
        this.parameters = Collections.unmodifiableList(parameters);
        this.tags = Collections.unmodifiableList(tags);
    }
}
