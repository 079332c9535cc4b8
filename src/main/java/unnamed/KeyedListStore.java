/*
 * Holds one HashMap and one ArrayList, both created empty with each instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyedListStore {
    public final HashMap map = new HashMap<>();
    public final ArrayList list = new ArrayList<>();
}
