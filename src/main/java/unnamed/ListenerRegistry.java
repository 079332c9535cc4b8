/*
 * Shared singleton holding two raw lists, listeners and pending, both empty at start.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry {

    public static ListenerRegistry INSTANCE = new ListenerRegistry();
    public final ArrayList listeners = new ArrayList<>();
    public final ArrayList pending = new ArrayList<>();
}
