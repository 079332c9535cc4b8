/*
 * Outer class that holds only a nested Listener interface, which declares no methods.
 */
package unnamed;

public class Listeners {
    public interface Listener {
    }
}
