/*
 * Holds one mutable static CoreComponent reference, null until something assigns it.
 */
package unnamed;

public final class SharedState {
    public static CoreComponent instance;
}
