/*
 * Two-way lookup between Priority constants and small integers, filled once in the static
 * initializer. toValue reads the forward map and fromValue the reverse one. Both throw instead of
 * returning null for anything outside the three mapped entries.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    public static HashMap priorityToValue;
    public static SparseArray valueToPriority;

    public static int toValue(Priority priority) {
        Integer value = (Integer)priorityToValue.get(priority);
        if (value == null) {
            // Reaching here means a Priority was never added to the static table, so it is
            // reported as a state error rather than a bad argument.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority)valueToPriority.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }

    static {
        priorityToValue = new HashMap();
        valueToPriority = new SparseArray();
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward map, so the two stay consistent;
        // SparseArray.append still files keys correctly when HashMap yields them out of order.
        Iterator iterator = priorityToValue.keySet().iterator();

        while(iterator.hasNext()) {
            Priority priority = (Priority)iterator.next();
            valueToPriority.append((Integer)priorityToValue.get(priority), priority);
        }

    }
}
