/*
 * Process-wide counter with shared settings and monitor references. decrementCount stops at zero,
 * so count never falls below zero through it.
 */
package unnamed;

public class SessionCounter {
    public static int count = 0;
    public static volatile SessionSettings settings;
    public static volatile SessionMonitor monitor;

    public static void decrementCount() {
        int current = count;
        if (current > 0) {
            count = current - 1;
        }
    }
}
